package com.jaldaro.app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.evaluate.activity.CallEvaluateActivity;
import com.jaldaro.app.ui.face.FaceSettingActivity;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.message.activity.CallHistoriesDetailsActivity;
import com.jaldaro.app.ui.message.fragment.MessageNewFragment;
import com.jaldaro.app.ui.message.fragment.MsgCallFragment;
import com.jaldaro.app.ui.video.VideoCallActivity;

import java.util.ArrayList;
import java.util.List;

import com.nimo.facebeauty.model.FBBeautyEnum;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Jobs 27-29: call history and rating, beauty setting, a host's prices and the special-offer zone. */
@RunWith(RobolectricTestRunner.class)
public class CallRecordsJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @After
    public void closeScreens() throws Exception {
        new CallJobsTest().closeScreens();
    }

    /** The clickable view that shows this text (itself or a parent), or null. */
    static View clickable(View root, String text) {
        if (root.hasOnClickListeners() && AppRunner.texts(root).contains(text)) {
            View inner = null;
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount() && inner == null; i++) {
                    inner = clickable(((ViewGroup) root).getChildAt(i), text);
                }
            }
            return inner != null ? inner : root;
        }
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
        Intent[] found = new Intent[1];
        long end = System.currentTimeMillis() + 10_000;
        while (found[0] == null) {
            assertTrue("no " + cls.getSimpleName() + " started", System.currentTimeMillis() < end);
            CallJobsTest.advance(100);
            Intent i;
            while ((i = AppRunner.nextStarted()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
        }
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** The fragment of this class among the screen's fragments and their children. */
    static <T extends Fragment> T fragment(FragmentActivity screen, Class<T> cls) {
        List<Fragment> all = new ArrayList<>(screen.getSupportFragmentManager().getFragments());
        for (int i = 0; i < all.size(); i++) {
            if (cls.isInstance(all.get(i))) return cls.cast(all.get(i));
            all.addAll(all.get(i).getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + cls.getSimpleName());
    }

    /** Row i of the list, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int i) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
        a.bindViewHolder(h, i);
        return h.itemView;
    }

    @Test
    public void callHistoryDetailAndRating() {
        MainActivity main = CallJobsTest.signIn("13900000027", 1000);
        UserDetailNewActivity.toActivity(main, 10003);
        UserDetailNewActivity profile = CallJobsTest.openUnlaid(UserDetailNewActivity.class);
        CallJobsTest.advance(600);
        profile.findViewById(R.id.fl_video).performClick();
        VideoCallActivity call = launchLater(VideoCallActivity.class);
        CallJobsTest.hangUp(call, R.id.iv_calling_stop);
        profile.finish();

        main.findViewById(R.id.fl_message).performClick();
        CallJobsTest.advance(600);
        View inbox = fragment(main, MessageNewFragment.class).getView();
        clickable(inbox.findViewById(R.id.magic_indicator), "视频").performClick();
        RecyclerView list = fragment(main, MsgCallFragment.class).getView().findViewById(R.id.rv_list);
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        View first = row(list, 0);
        List<String> shown = AppRunner.texts(first);
        assertTrue(shown.toString(), shown.contains("Yue") && shown.contains("视频未接通"));

        first.performClick();
        CallHistoriesDetailsActivity detail = AppRunner.launchNext(CallHistoriesDetailsActivity.class);
        AppRunner.waitFor(() -> AppRunner.texts(detail.getWindow().getDecorView()).contains("Yue"));
        CallJobsTest.advance(600);
        detail.findViewById(R.id.tv_to_evaluate).performClick();
        CallEvaluateActivity rate = AppRunner.launchNext(CallEvaluateActivity.class);
        RecyclerView tags = rate.findViewById(R.id.rv_list);
        AppRunner.waitFor(() -> tags.getAdapter() != null && tags.getAdapter().getItemCount() == 4);
        rate.findViewById(R.id.rb_normal).performClick();
        row(tags, 2).performClick();
        ((EditText) rate.findViewById(R.id.ed_content)).setText("聊得不错");
        CallJobsTest.advance(600);
        rate.findViewById(R.id.tv_submit).performClick();
        AppRunner.waitFor(rate::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());

        row(list, 0).performClick();
        CallHistoriesDetailsActivity again = AppRunner.launchNext(CallHistoriesDetailsActivity.class);
        AppRunner.waitFor(() -> AppRunner.texts(again.getWindow().getDecorView()).contains("聊得不错"));
        assertEquals(View.GONE, again.findViewById(R.id.tv_to_evaluate).getVisibility());
        assertEquals(List.of("聊得开心"), AppRunner.texts(row(again.findViewById(R.id.rv_list), 0)));
    }
    /** Opens item i of the Me tab's menu list as a tap would. */
    static void meMenu(MainActivity main, int i) {
        RecyclerView menu = main.findViewById(R.id.recycler_view);
        AppRunner.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > i);
        menu.measure(0, 0);
        menu.layout(0, 0, 1000, 5000);
        CallJobsTest.advance(600);
        menu.findViewHolderForAdapterPosition(i).itemView.performClick();
    }

    /** The beauty panel's rows: a name and a strength slider per effect. */
    static ViewGroup beautyRows(Activity face) {
        ViewGroup panel = (ViewGroup) ((ViewGroup) face.findViewById(R.id.layout_face)).getChildAt(0);
        return (ViewGroup) panel.getChildAt(0);
    }

    @Test
    public void beautySettingKept() {
        MainActivity main = CallJobsTest.signIn("13900000028", 0);
        main.findViewById(R.id.ll_me).performClick();
        meMenu(main, 3);
        FaceSettingActivity face = AppRunner.launchNext(FaceSettingActivity.class);
        ((SeekBar) beautyRows(face).getChildAt(3)).setProgress(60);
        face.findViewById(R.id.iv_back).performClick();
        assertTrue(face.isFinishing());

        meMenu(main, 3);
        FaceSettingActivity again = AppRunner.launchNext(FaceSettingActivity.class);
        ViewGroup rows = beautyRows(again);
        assertEquals(FBBeautyEnum.FBBeautyClearSmoothing.name(), ((TextView) rows.getChildAt(2)).getText().toString());
        assertEquals(60, ((SeekBar) rows.getChildAt(3)).getProgress());
        assertEquals(0, ((SeekBar) rows.getChildAt(1)).getProgress());
    }
}
