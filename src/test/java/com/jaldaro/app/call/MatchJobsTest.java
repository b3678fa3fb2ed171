/*
 * Covers the speed match and the quick call. signIn sets the backend user's gender, signs in with
 * the given coins and grants camera and microphone. tapEntrance finds a home grid cell by its data
 * type and taps it. hostAnswers plays the host's reply to the proxy's current local invitation.
 * matched reads the host name out of the match note. The tests follow each flow from the waiting
 * screen to the call screen and the call history, and also cover refusals: an unbound phone, no
 * coins, and a host who turns the call down and is replaced.
 */
package com.jaldaro.app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.dialog.FastMatchPhoneDialog;
import com.jaldaro.app.dialog.WelfareDialog;
import com.jaldaro.app.ui.login.BindPhoneActivity;
import com.jaldaro.app.ui.fastMatch.FastMatchActivity;
import com.jaldaro.app.ui.fllowCall.FllowHeartCallActivity;
import com.jaldaro.app.ui.home.adapter.HomeEntryTabAdapter;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.ui.voice.SoundCallActivity;

import java.util.Map;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The speed match and the quick call ("随心聊"), each waiting for a host to answer. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@SuppressWarnings("unchecked")
public class MatchJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @After
    public void closeScreens() throws Exception {
        new CallJobsTest().closeScreens();
    }

    /** Logged in as a user of this gender holding these coins, with camera and microphone allowed. */
    static MainActivity signIn(String phone, int gender, int coins) {
        ((Map<String, Object>) AppRunner.backend().signIn(phone).get("user_info")).put("gender", gender);
        // The gender was written into the backend's sign-in record just above, before this
        // sign-in, so the app receives it at login.
        MainActivity main = CallJobsTest.signIn(phone, coins);
        org.robolectric.Shadows.shadowOf(main.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        return main;
    }

    /** The host's side: the invitation now ringing is answered, as the signalling server reports it. */
    static void hostAnswers(boolean accept) {
        // It acts on the invitation the proxy holds now, so it only makes sense while a call is
        // ringing.
        AgoraProxy proxy = AgoraProxy.getInstance();
        if (accept) {
            proxy.onLocalInvitationAccepted(proxy.getLocalInvitation(), "");
        } else {
            proxy.onLocalInvitationRefused(proxy.getLocalInvitation(), "");
        }
        // Gives the app time to react, by opening the call screen or picking a new callee.
        CallJobsTest.advance(1500);
    }

    /** Taps the home entrance cell of this type, as laid out in the grid (the cells show only a picture). */
    static void tapEntrance(MainActivity main, String type) {
        RecyclerView grid = main.findViewById(R.id.rv_top_list);
        // The grid is filled after the home data loads, so the test waits until it has at least
        // one cell.
        AppRunner.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);
        HomeEntryTabAdapter cells = (HomeEntryTabAdapter) grid.getAdapter();
        int[] at = {-1};
        // There is no break, so if several cells share the type, the last one wins.
        for (int i = 0; i < cells.getDataSize(); i++) {
            if (type.equals(cells.getDatas().get(i).getType())) at[0] = i;
        }
        // Fails with the type in the message when the home data offers no such cell.
        assertTrue("no " + type + " entrance offered", at[0] >= 0);
        // findViewByPosition returns null for a position not laid out, so the cell is scrolled
        // into view first.
        grid.scrollToPosition(at[0]);
        CallJobsTest.advance(600);
        AppRunner.tapSeen(grid.getLayoutManager().findViewByPosition(at[0]));
        CallJobsTest.advance(1500);
    }

    @Test
    public void voiceMatchFromHomeEntrance() {
        MainActivity main = signIn("13900000054", 0, 0);
        tapEntrance(main, "voice_match");
        FastMatchActivity match = AppRunner.launchNext(FastMatchActivity.class);
        // The voice_match cell sets a sound call marked as coming from the fast match.
        assertEquals(AgoraConstant.CALL_SOUND, AgoraProxy.getInstance().getCallType());
        assertEquals(AgoraConstant.CALL_FROM_FAST_MATCH, AgoraProxy.getInstance().getCallFrom());
        TextView note = match.findViewById(R.id.tv_note);
        assertTrue(note.getText().toString(), note.getText().toString().startsWith("已为你匹配到"));
        assertTrue(AppRunner.onScreen(note) && AppRunner.onScreen(match.findViewById(R.id.tv_cancel)));
        AppRunner.shot("fast_match", note);
        // The host name is taken from the note so it can be checked on the call screen and in the
        // history.
        String host = matched(note);

        hostAnswers(true);
        SoundCallActivity call = AppRunner.launchNext(SoundCallActivity.class);
        assertTrue(match.isFinishing());
        CallJobsTest.seesPeer(call, host, "voice_call_in_call", R.id.iv_calling_stop, R.id.iv_small, R.id.iv_sound,
                R.id.iv_speaker, R.id.iv_gift);
        CallJobsTest.hangUp(call, R.id.iv_calling_stop);
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
        // the matched call is filed in the call history
        assertTrue(AppRunner.texts(CallRecordsJobsTest.row(CallRecordsJobsTest.history(main, 1), 0)).contains(host));
    }

    /** The host that the match note names ("已为你匹配到NAME，等待接听..."). */
    static String matched(TextView note) {
        // For "已为你匹配到Lina，等待接听...", the prefix is 6 characters and the full-width comma is at
        // index 10, so the result is "Lina". A note without that comma makes indexOf return -1,
        // and substring then throws.
        String text = note.getText().toString();
        return text.substring("已为你匹配到".length(), text.indexOf('，'));
    }

    @Test
    public void matchWithoutBoundPhoneAsksToBindIt() {
        MainActivity main = signIn("13900000055", 0, 0);
        // The phone is removed from the backend user after sign-in, so only the match entrance
        // sees it missing.
        AppRunner.backend().user("13900000055").remove("phone");
        tapEntrance(main, "video_match");
        FastMatchPhoneDialog dialog = AppRunner.shown(FastMatchPhoneDialog.class);
        assertTrue(AppRunner.texts(dialog.getWindow().getDecorView()).contains("视频速配需先绑定手机号"));
        // No call is placed while the phone is unbound.
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
        // Confirming the dialog leads to the bind-phone screen.
        AppRunner.tapSeen(dialog.findViewById(R.id.tv_sure));
        AppRunner.launchNext(BindPhoneActivity.class);
    }

    @Test
    public void freeVideoMatchFromWelfareRefusedThenAnswered() {
        MainActivity main = signIn("13900000051", 1, 0);
        // The free-call button opens the welfare dialog; its video cell then opens a confirmation
        // whose iv_sure starts the match.
        AppRunner.tapSeen(main.findViewById(R.id.iv_free_call));
        AppRunner.waitFor(() -> AppRunner.shown(WelfareDialog.class) != null);
        CallJobsTest.advance(600);
        AppRunner.tapSeen(AppRunner.shown(WelfareDialog.class).findViewById(R.id.fl_call_video));
        CallJobsTest.advance(300);
        AppRunner.tapSeen(AppRunner.latestDialog().findViewById(R.id.iv_sure));
        CallJobsTest.advance(1500);
        FastMatchActivity match = AppRunner.launchNext(FastMatchActivity.class);
        TextView note = match.findViewById(R.id.tv_note);
        // The first callee and host name are kept so the replacement can be compared against them.
        int first = AgoraProxy.getInstance().getToUserId();
        String firstHost = matched(note);

        hostAnswers(false);
        int second = AgoraProxy.getInstance().getToUserId();
        assertNotEquals(first, second);
        // After a refusal the call is still ringing at state 0, now to the new callee.
        assertEquals(0, AgoraProxy.getInstance().getCallState());
        // the note names the new match, not the host who refused
        assertNotEquals(firstHost, matched(note));

        hostAnswers(true);
        VideoCallActivity call = AppRunner.launchNext(VideoCallActivity.class);
        assertTrue(match.isFinishing());
        assertEquals(1, AgoraProxy.getInstance().getCallState());
        // The peer is checked against the note as it reads after the refusal.
        CallJobsTest.seesPeer(call, matched(note), "video_call_matched", R.id.iv_calling_stop);
        CallJobsTest.hangUp(call, R.id.iv_calling_stop);
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
    }

    @Test
    public void quickVoiceCallFromInbox() {
        // With 1000 coins, the quick voice call can start.
        MainActivity main = signIn("13900000052", 1, 1000);
        CallJobsTest.tab(main, R.id.fl_message);
        AppRunner.shot("inbox_quick_call", main.findViewById(R.id.ll_fllow_heart));
        AppRunner.tapSeen(main.findViewById(R.id.ll_fllow_call_voice));
        FllowHeartCallActivity waiting = AppRunner.launchNext(FllowHeartCallActivity.class);
        CallJobsTest.advance(1500);
        TextView note = waiting.findViewById(R.id.tv_note);
        // The note is expected to open with the quick voice call price of 60.
        assertTrue(note.getText().toString(), note.getText().toString().startsWith("语音随心聊价格 60"));
        // The quick call goes to user 10001.
        assertEquals(10001, AgoraProxy.getInstance().getToUserId());
        assertTrue(AppRunner.onScreen(note) && AppRunner.onScreen(waiting.findViewById(R.id.tv_cancel)));
        AppRunner.shot("quick_call", note);

        hostAnswers(true);
        SoundCallActivity call = AppRunner.launchNext(SoundCallActivity.class);
        assertTrue(waiting.isFinishing());
        CallJobsTest.seesPeer(call, "Lina", "voice_call_quick", R.id.iv_calling_stop);
        CallJobsTest.hangUp(call, R.id.iv_calling_stop);
        assertTrue(call.isFinishing());
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
        // the quick call is filed in the call history
        assertTrue(AppRunner.texts(CallRecordsJobsTest.row(CallRecordsJobsTest.history(main, 1), 0)).contains("Lina"));
    }

    @Test
    public void quickCallWithoutCoinsAsksToPay() {
        MainActivity main = signIn("13900000053", 1, 0);
        CallJobsTest.tab(main, R.id.fl_message);
        // With 0 coins, the video quick-call cell still opens the waiting screen, and the refusal
        // shows there.
        AppRunner.tapSeen(main.findViewById(R.id.cl_fllow_call_video));
        AppRunner.launchNext(FllowHeartCallActivity.class);
        CallJobsTest.advance(1500);
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
        Dialog pay = AppRunner.latestDialog();
        // A payment dialog is left showing after the toast.
        assertTrue(pay != null && pay.isShowing());
    }
}
