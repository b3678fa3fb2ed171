/*
 * Runs the signed-in app under Robolectric and checks, through taps on views a person sees, four
 * flows: the call history with its detail and rating, the beauty panel keeping a slider value, a
 * host saving prices and joining special offers, and a man calling from the special-offer zone.
 * Tests set up users by editing the backend's user maps before signing in, and they read those
 * maps back to check what a save sent. The static helpers find views, fragments and started
 * screens while moving the looper clock on, and CallJobsTest calls fragment from here. After each
 * test, closeScreens resets the screens and click gates that tests share.
 */
package com.jaldaro.app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.evaluate.activity.CallEvaluateActivity;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.dialog.IdentityDialog;
import com.jaldaro.app.ui.face.FaceSettingActivity;
import com.jaldaro.app.ui.home.fragment.HomeAllFragment;
import com.jaldaro.app.ui.home.fragment.SpecialOfferFragment;
import com.jaldaro.app.ui.me.activity.ChargeSettingActivity;
import com.jaldaro.app.ui.me.fragment.MyFragment;
import com.jaldaro.app.ui.me.activity.SpecialOfferSettingsActivity;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.message.activity.CallHistoriesDetailsActivity;
import com.jaldaro.app.ui.message.fragment.MessageNewFragment;
import com.jaldaro.app.ui.message.fragment.MsgCallFragment;
import com.jaldaro.app.ui.video.VideoCallActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.nimo.facebeauty.model.FBBeautyEnum;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Profile;

/** Call history and rating, beauty setting, a host's prices and the special-offer zone. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CallRecordsJobsTest {

    /**
     * Per AppRunner's contract, the backend must be running and set as the app's backend before
     * the Application is created.
     */
    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @After
    public void closeScreens() throws Exception {
        // Reuses CallJobsTest's reset, which finishes leftover screens and reopens the click and
        // bound-view gates, so each test here starts alike.
        new CallJobsTest().closeScreens();
    }

    /** The clickable view that shows this text (itself or a parent), or null. */
    static View clickable(View root, String text) {
        // A view matches only if it has a click listener and its visible texts include the text;
        // texts skips views that are not VISIBLE.
        if (root.hasOnClickListeners() && AppRunner.texts(root).contains(text)) {
            View inner = null;
            if (root instanceof ViewGroup) {
                // Children are tried first so the innermost clickable match wins: a clickable row
                // holding a clickable label with the text returns the label.
                for (int i = 0; i < ((ViewGroup) root).getChildCount() && inner == null; i++) {
                    inner = clickable(((ViewGroup) root).getChildAt(i), text);
                }
            }
            return inner != null ? inner : root;
        }
        // A non-clickable view passes the search on to its children in order and returns the first
        // match, or null when none matches.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Waits, with the device clock moving on, for the app to start a screen of this class and
     * starts it (replies come in on their own threads, and delayed steps may follow them).
     */
    static <T extends Activity> T launchLater(Class<T> cls) {
        return startedLater(cls).get();
    }

    /** As launchLater, keeping the screen's controller (to stop it when another screen covers it). */
    static <T extends Activity> ActivityController<T> startedLater(Class<T> cls) {
        Intent[] found = new Intent[1];
        // Ten seconds of real time; once they pass, the assert below fails with the screen's name.
        long end = System.currentTimeMillis() + 10_000;
        while (found[0] == null) {
            assertTrue("no " + cls.getSimpleName() + " started", System.currentTimeMillis() < end);
            // Moves the looper clock on by 100 ms each round, so posts delayed after a reply also
            // come due.
            CallJobsTest.advance(100);
            Intent i;
            // Drains every start request queued so far; when several match, the last one is kept.
            while ((i = AppRunner.nextStarted()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
        }
        // setup takes the screen through create, start and resume; the controller is returned so a
        // caller can later pause and stop it.
        return Robolectric.buildActivity(cls, found[0]).setup();
    }

    /** The fragment of this class among the screen's fragments and their children. */
    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> cls) {
        // The list is copied so child fragments can be appended; the loop reads the size on each
        // pass, so it visits the tree breadth first.
        List<Fragment> all = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (cls.isInstance(all.get(i))) return cls.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        // Fails the test instead of returning null.
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** The first view of this class in the tree, or null. */
    static <T extends View> T first(View root, Class<T> cls) {
        // Preorder and depth first: the root itself, then each child's subtree in order.
        if (cls.isInstance(root)) return cls.cast(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), cls);
            if (found != null) return found;
        }
        return null;
    }

    /** Row i of the list, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        // A fresh holder is created and bound for position i, so a row can be read even if the
        // list has not laid it out; the returned view is not attached to the list.
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    /** Opens the inbox's call tab and waits for its list to hold this many calls. */
    static RecyclerView history(MainActivity main, int calls) {
        // tab waits 600 ms of real time first, since the bar drops a tap within 500 ms of the last
        // one.
        CallJobsTest.tab(main, R.id.fl_message);
        View inbox = fragment(main, MessageNewFragment.class).getView();
        // Switches the inbox to its call tab by tapping the indicator entry that shows that label.
        AppRunner.tapSeen(clickable(inbox.findViewById(R.id.magic_indicator), "视频"));
        RecyclerView list = fragment(main, MsgCallFragment.class).getView().findViewById(R.id.rv_list);
        // Waits for the exact count, so extra or missing calls time out.
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == calls);
        CallJobsTest.advance(600);
        // the pager slides to the tab as the screen is drawn (the test host draws only for a shot)
        AppRunner.shot("call_history", list);
        return list;
    }

    @Test
    public void callHistoryDetailAndRating() {
        // Signs in with 1000 coins so the call is not refused for lack of coins.
        MainActivity main = CallJobsTest.signIn("13900000027", 1000);
        UserDetailNewActivity profile = CallJobsTest.profileFromHome(main, "Yue");
        AppRunner.tapSeen(profile.findViewById(R.id.fl_video));
        // launchLater is used because the call screen starts only after a reply and the delayed
        // steps that follow it.
        VideoCallActivity call = launchLater(VideoCallActivity.class);
        // Yue answers, so the call is filed under its channel
        MatchJobsTest.hostAnswers(true);
        // State 1 means the call is connected after the answer; it is 0 while ringing.
        assertEquals(1, AgoraProxy.getInstance().getCallState());
        CallJobsTest.hangUp(call, R.id.iv_calling_stop);
        profile.finish();

        RecyclerView list = history(main, 1);
        // Row 0 is read from a freshly bound holder, independent of what the list has drawn.
        View first = row(list, 0);
        List<String> shown = AppRunner.texts(first);
        assertTrue(shown.toString(), shown.contains("Yue") && shown.contains("视频通话 0分钟"));

        AppRunner.tapSeen(list.getChildAt(0));
        // The controller is kept so the detail screen can be paused and stopped when the rating
        // screen covers it.
        ActivityController<CallHistoriesDetailsActivity> detailRun = startedLater(CallHistoriesDetailsActivity.class);
        CallHistoriesDetailsActivity detail = detailRun.get();
        AppRunner.waitFor(() -> AppRunner.texts(detail.getWindow().getDecorView()).contains("Yue"));
        CallJobsTest.advance(600);
        AppRunner.shot("call_history_detail", detail.getWindow().getDecorView());
        AppRunner.tapSeen(detail.findViewById(R.id.tv_to_evaluate));
        CallEvaluateActivity rate = AppRunner.launchNext(CallEvaluateActivity.class);
        // the rating screen covers the detail screen, which Android then stops
        detailRun.pause().stop();
        RecyclerView tags = rate.findViewById(R.id.rv_list);
        // The rating screen is ready once its tag list holds four tags.
        AppRunner.waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 4);
        CallJobsTest.advance(600);
        AppRunner.tapSeen(rate.findViewById(R.id.rb_normal));
        assertEquals(R.id.rb_normal, ((RadioGroup) rate.findViewById(R.id.rg)).getCheckedRadioButtonId());
        // Picks the third tag; the text typed next is the comment that the detail screen is later
        // checked for.
        AppRunner.tapSeen(tags.getChildAt(2));
        ((EditText) rate.findViewById(R.id.ed_content)).setText("聊得不错");
        CallJobsTest.advance(600);
        AppRunner.shot("call_evaluate", rate.getWindow().getDecorView());
        AppRunner.tapSeen(rate.findViewById(R.id.tv_submit));
        // Submitting finishes the screen; the toast is read only after that.
        AppRunner.waitFor(rate::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        // the rating is filed on the call the detail screen showed
        AppRunner.tapSeen(list.getChildAt(0));
        CallHistoriesDetailsActivity again = AppRunner.launchNext(CallHistoriesDetailsActivity.class);
        AppRunner.waitFor(() -> AppRunner.texts(again.getWindow().getDecorView()).contains("聊得不错"));
        // Once the call is rated, the detail screen hides its rate button.
        assertEquals(View.GONE, again.findViewById(R.id.tv_to_evaluate).getVisibility());
        assertEquals(List.of("聊得开心"), AppRunner.texts(row(again.findViewById(R.id.rv_list), 0)));
    }

    /** Opens item i of the Me tab's menu list as a tap would. */
    static void meMenu(MainActivity main, int i) {
        RecyclerView menu = fragment(main, MyFragment.class).getView().findViewById(R.id.recycler_view);
        // Waits for the menu to hold item i, moves the clock on so the list lays it out, then
        // waits for a holder at i, which exists only for laid-out rows.
        AppRunner.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > i);
        CallJobsTest.advance(600);
        AppRunner.waitFor(() -> menu.findViewHolderForAdapterPosition(i) != null);
        AppRunner.tapSeen(menu.findViewHolderForAdapterPosition(i).itemView);
    }

    /** The beauty panel's rows: a name and a strength slider per effect. */
    static ViewGroup beautyRows(Activity face) {
        ViewGroup host = face.findViewById(R.id.layout_face);
        AppRunner.waitFor(() -> host.getChildCount() > 0);
        // The rows sit two levels down: the host's first child is the panel, and the panel's first
        // child holds the rows. Names and sliders alternate, so child 2n names an effect and child
        // 2n+1 is its slider.
        ViewGroup panel = (ViewGroup) host.getChildAt(0);
        return (ViewGroup) panel.getChildAt(0);
    }

    @Test
    public void beautySettingKept() {
        MainActivity main = CallJobsTest.signIn("13900000028", 0);
        CallJobsTest.advance(600);
        AppRunner.tapSeen(main.findViewById(R.id.ll_me));
        // Menu item 3 opens the face settings screen.
        meMenu(main, 3);
        FaceSettingActivity face = AppRunner.launchNext(FaceSettingActivity.class);
        ((SeekBar) beautyRows(face).getChildAt(3)).setProgress(60);
        // Leaving by the back button must keep the slider value: the screen is reopened and read
        // again below.
        AppRunner.tapSeen(face.findViewById(R.id.iv_back));
        assertTrue(face.isFinishing());

        meMenu(main, 3);
        FaceSettingActivity again = AppRunner.launchNext(FaceSettingActivity.class);
        ViewGroup rows = beautyRows(again);
        // Child 2 names the second effect, child 3 is its slider set to 60 above, and child 1 is
        // the first effect's slider, left untouched.
        assertEquals(FBBeautyEnum.FBBeautyClearSmoothing.name(), ((TextView) rows.getChildAt(2)).getText().toString());
        assertEquals(60, ((SeekBar) rows.getChildAt(3)).getProgress());
        assertEquals(0, ((SeekBar) rows.getChildAt(1)).getProgress());
    }

    /** A woman host (role 2, charm 300) with this phone, verified or not; the next sign-in is hers. */
    static Map<String, Object> host(String phone, boolean verified) {
        // signIn creates the backend user and user returns its map, so the edits below apply when
        // the app next signs in with this phone.
        AppRunner.backend().signIn(phone);
        Map<String, Object> me = AppRunner.backend().user(phone);
        me.put("gender", 0);
        me.put("role", 2);
        me.put("charm_value", "300");
        me.put("call_permit", 1);
        me.put("video_permit", 1);
        me.put("video_coin_setting", 100);
        // An unverified host has no id_card at all.
        if (verified) me.put("id_card", "110101199003071234");
        return me;
    }

    /** Opens the Me tab and taps the entry of its icon row that shows this title. */
    static void meIcon(MainActivity main, String title) {
        CallJobsTest.advance(600);
        AppRunner.tapSeen(main.findViewById(R.id.ll_me));
        // The Me tab's icon row fills in later, so this waits until an entry with this title is
        // clickable.
        AppRunner.waitFor(() -> clickable(main.findViewById(R.id.ll_normal), title) != null);
        CallJobsTest.advance(600);
        AppRunner.tapSeen(clickable(main.findViewById(R.id.ll_normal), title));
    }

    @Test
    public void hostSetsPricesAndJoinsSpecialOffers() {
        // The map is kept to read back what the settings screens save.
        Map<String, Object> me = host("13900000029", true);
        MainActivity main = CallJobsTest.signIn("13900000029", 0);
        View entry = fragment(main, HomeAllFragment.class).getView().findViewById(R.id.tv_special_offer_settings_entry);
        AppRunner.waitFor(() -> AppRunner.onScreen(entry));
        AppRunner.tapSeen(entry);
        SpecialOfferSettingsActivity offer = AppRunner.launchNext(SpecialOfferSettingsActivity.class);
        Switch join = offer.findViewById(R.id.switch_special_offer);
        // The switch is tapped only once it is enabled, after 300 ms more to settle.
        AppRunner.waitFor(join::isEnabled);
        CallJobsTest.advance(300);
        AppRunner.tapSeen(join);
        ((EditText) offer.findViewById(R.id.et_special_offer_price)).setText("45");
        AppRunner.shot("special_offer_settings", join);
        AppRunner.tapSeen(offer.findViewById(R.id.btn_special_offer_save));
        AppRunner.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // The save is checked on the backend map itself: enabled as 1 and the typed price as the
        // number 45.
        assertEquals(1, me.get("special_offer_enabled"));
        assertEquals(45, me.get("special_offer_price"));
        offer.finish();

        meIcon(main, "收费设置");
        ChargeSettingActivity prices = AppRunner.launchNext(ChargeSettingActivity.class);
        AppRunner.settle(500);
        AppRunner.shot("charge_setting", prices.getWindow().getDecorView());
        AppRunner.tapSeen(prices.findViewById(R.id.layout_video_money));
        Dialog picker = AppRunner.latestDialog();
        AppRunner.settle(300);
        AppRunner.shot("charge_picker", picker.getWindow().getDecorView());
        // Picks index 2 of the first NumberPicker; the checks below expect this to save 120 coins
        // per minute, up from the 100 that host() set.
        first(picker.getWindow().getDecorView(), NumberPicker.class).setValue(2);
        AppRunner.tapSeen(clickable(picker.getWindow().getDecorView(), "确定"));
        AppRunner.waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()) && ((Number) me.get("video_coin_setting")).intValue() == 120);
        // Then waits for the screen's video price to show the new value with the coin unit.
        AppRunner.waitFor(() -> ("120" + CoinUtil.getCoinUnit() + "/分钟").equals(((TextView) prices.findViewById(R.id.tv_video_money)).getText().toString()));
    }

    @Test
    public void unverifiedHostIsAskedToVerifyBeforePrices() {
        host("13900000030", false);
        MainActivity main = CallJobsTest.signIn("13900000030", 0);
        meIcon(main, "收费设置");
        // An unverified host gets the identity dialog instead of the price screen, and no screen
        // start is queued.
        AppRunner.waitFor(() -> AppRunner.shown(IdentityDialog.class) != null);
        assertTrue(AppRunner.texts(AppRunner.shown(IdentityDialog.class).getWindow().getDecorView()).contains("请先完成实名认证，再设置价格"));
        assertEquals(null, AppRunner.nextStarted());
    }

    @Test
    public void manCallsFromSpecialOfferZone() {
        // Edits user 10001 before signing in so the zone lists that host at 45.
        Map<String, Object> host = Profile.user(AppRunner.backend(), 10001);
        host.put("special_offer_enabled", 1);
        host.put("special_offer_price", 45);
        MainActivity main = CallJobsTest.signIn("13900000031", 1000);
        HomeAllFragment home = fragment(main, HomeAllFragment.class);
        AppRunner.tapSeen(clickable(home.getView(), "特惠专区"));
        CallJobsTest.advance(600);
        RecyclerView list = fragment(main, SpecialOfferFragment.class).getView().findViewById(R.id.rv_offer_list);
        // The zone must list exactly one host.
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 1);
        CallJobsTest.advance(600);
        View lina = list.getChildAt(0);
        assertTrue(AppRunner.texts(lina).containsAll(List.of("Lina", "45" + CoinUtil.getCoinUnit() + "/分钟")));
        AppRunner.shot("special_offer_zone", list);
        // Camera and microphone are granted up front so the call is not held at a permission
        // request.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        AppRunner.tapSeen(lina.findViewById(R.id.btn_offer_call));
        // Tapping call first shows a quote dialog; its positive button confirms the call.
        AppRunner.waitFor(() -> AppRunner.shown(AlertDialog.class) != null);
        AlertDialog quote = AppRunner.shown(AlertDialog.class);
        AppRunner.tapSeen(quote.getButton(AlertDialog.BUTTON_POSITIVE));
        VideoCallActivity call = launchLater(VideoCallActivity.class);
        AppRunner.waitFor(() -> AppRunner.texts(call.getWindow().getDecorView()).contains("特惠通话 45" + CoinUtil.getCoinUnit() + "/分钟"));
        assertEquals(10001, AgoraProxy.getInstance().getToUserId());
        // The special-offer badge must show along with the cancel control.
        CallJobsTest.seesPeer(call, "Lina", "video_call_special_offer", R.id.tv_special_offer_badge, R.id.fl_call_cancel);
        CallJobsTest.hangUp(call, R.id.fl_call_cancel);
    }
}
