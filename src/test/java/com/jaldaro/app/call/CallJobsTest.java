package com.jaldaro.app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.callhelper.RtcLeaveRecoveryGate;
import com.jaldaro.app.dialog.NormalDialog;
import com.jaldaro.app.entry.EntryJobsTest;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.home.fragment.HomeItemFragment;
import com.jaldaro.app.ui.login.BindPhoneActivity;
import com.jaldaro.app.ui.voice.SoundCallActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.Shareds;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Placing, receiving and ending voice and video calls. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("unchecked")
public class CallJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    /**
     * Screens of earlier tests stay in the activity list of utilcode, and the click gate keeps the
     * last click time of the earlier test's clock: the next test starts as on a fresh device.
     */
    @After
    public void closeScreens() throws Exception {
        for (Activity a : ActivityUtils.getActivityList()) {
            a.finish();
        }
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -ClickUtils.MIN_CLICK_DELAY_TIME);
        // a bound view's tap shuts the taps of every bound view until the looper runs again
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Logged in as a man holding these coins, with the RTM token a login stores. utilcode is bound
     * to this test's Application, as in a fresh process (it would keep the first test's).
     */
    @SuppressWarnings("unchecked")
    static MainActivity signIn(String phone, int coins) {
        Utils.init(RuntimeEnvironment.getApplication());
        AppRunner.signIn(phone);
        Map<String, Object> reply = AppRunner.backend().signIn(phone);
        ((Map<String, Object>) reply.get("user_info")).put("total_coin", coins);
        return AppRunner.start(MainActivity.class);
    }

    /** Runs the main looper with its clock moving on (delayed posts and the click gate need it). */
    static void advance(long millis) {
        for (long t = 0; t < millis; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            AppRunner.settle(20);
        }
    }

    /** Taps this tab of the main bar where it shows; the bar drops a tap within 500 ms (real time) of the last. */
    static void tab(MainActivity main, int id) {
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        AppRunner.tapSeen(main.findViewById(id));
        advance(600);
    }

    /** Opens this user's profile by tapping the row of the home list that names her, where it shows. */
    static UserDetailNewActivity profileFromHome(MainActivity main, String name) {
        RecyclerView list = CallRecordsJobsTest.fragment(main, HomeItemFragment.class).getView().findViewById(R.id.rv_list);
        View[] row = new View[1];
        AppRunner.waitFor(() -> {
            advance(100);
            for (int i = 0; i < list.getChildCount() && row[0] == null; i++) {
                if (AppRunner.texts(list.getChildAt(i)).contains(name)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        AppRunner.tapSeen(row[0]);
        UserDetailNewActivity profile = AppRunner.launchNext(UserDetailNewActivity.class);
        advance(600);
        return profile;
    }

    /** Hangs up from the call screen's own button, confirming as a person would. */
    static void hangUp(Activity call, int stopId) {
        advance(600);
        AppRunner.tapSeen(call.findViewById(stopId));
        advance(300);
        Dialog confirm = AppRunner.shown(NormalDialog.class);
        if (confirm != null) {
            AppRunner.tapSeen(confirm.findViewById(R.id.tv_yes));
        }
        advance(500);
        // the call is let go once the backend has answered the hang-up
        AppRunner.waitFor(() -> AgoraProxy.getInstance().getCallState() == -1);
    }

    /**
     * The call screen names its peer (from calling_info) and shows these controls to a person;
     * a PNG of it is saved as target/shots/NAME.
     */
    static void seesPeer(Activity call, String name, String shot, int... controls) {
        TextView peer = call.findViewById(R.id.tv_name);
        AppRunner.waitFor(() -> peer.getText().toString().equals(name));
        advance(300);
        assertTrue(AppRunner.onScreen(peer));
        for (int id : controls) {
            assertTrue(call.getResources().getResourceEntryName(id), AppRunner.onScreen(call.findViewById(id)));
        }
        AppRunner.shot(shot, call.getWindow().getDecorView());
    }

    @Test
    public void videoCallFromProfile() throws Exception {
        // an account with 1000 coins logs in by phone and SMS code
        ((Map<String, Object>) AppRunner.backend().signIn("13900000021").get("user_info")).put("total_coin", 1000);
        EntryJobsTest.smsLogin("13900000021");
        MainActivity main = AppRunner.launchNext(MainActivity.class);
        UserDetailNewActivity profile = profileFromHome(main, "Lina");
        AppRunner.tapSeen(profile.findViewById(R.id.fl_video));
        advance(1500);
        VideoCallActivity call = AppRunner.launchNext(VideoCallActivity.class);
        seesPeer(call, "Lina", "video_call_ringing", R.id.fl_call_cancel);
        List<String> shown = AppRunner.texts(call.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("视频邀请中") && shown.contains("120金币/分钟") && shown.contains("24岁"));
        assertEquals(0, AgoraProxy.getInstance().getCallState());
        assertEquals(10001, AgoraProxy.getInstance().getToUserId());
        String channel = AgoraProxy.getInstance().getChannelId();
        assertTrue(channel, channel.matches(Shareds.getInstance().getUserId() + "\\|10001\\|[0-9a-f]{8}\\|1"));

        hangUp(call, R.id.fl_call_cancel);
        assertTrue(call.isFinishing());
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
    }

    @Test
    public void videoCallWithoutPhoneAsksToBindIt() {
        MainActivity main = signIn("13900000025", 1000);
        AppRunner.backend().user("13900000025").remove("phone");
        refusedCallLeadsTo(main, "请先绑定手机号", BindPhoneActivity.class);
    }

    @Test
    public void tooFewCoinsLeadToTopUp() {
        refusedCallLeadsTo(signIn("13900000024", 10), "余额不足，请先充值", TopUpMoneyActivity.class);
    }

    /** A video call from a profile is refused: no call starts, and the notice's button opens the fix. */
    private static void refusedCallLeadsTo(MainActivity main, String notice, Class<? extends Activity> fix) {
        UserDetailNewActivity.toActivity(main, 10002);
        UserDetailNewActivity profile = AppRunner.launchNext(UserDetailNewActivity.class);
        advance(600);
        AppRunner.tapSeen(profile.findViewById(R.id.fl_video));
        advance(800);
        Dialog shown = AppRunner.latestDialog();
        assertTrue(AppRunner.texts(shown.getWindow().getDecorView()).contains(notice));
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
        AppRunner.tapSeen(shown.findViewById(R.id.tv_ok));
        AppRunner.launchNext(fix);
    }

    /** A late callback of a finished leave on the same engine does not end the leave after it. */
    @Test
    public void lateLeaveCallbackKeepsTheNextLeavePending() {
        RtcLeaveRecoveryGate gate = new RtcLeaveRecoveryGate();
        long engine = gate.beginEngine();
        long first = gate.beginLeave(engine);
        assertTrue(gate.completeFromCallback(engine, first));
        long second = gate.beginLeave(engine);
        assertFalse(gate.completeFromCallback(engine, first));
        assertTrue(gate.isBlocked());
        assertTrue(gate.completeFromCallback(engine, second));
    }
}
