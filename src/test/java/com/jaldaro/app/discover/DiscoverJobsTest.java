package com.jaldaro.app.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.dynamic.activity.DynamicDetailNewActivity;
import com.jaldaro.app.ui.dynamic.activity.UserDynamicActivity;
import com.jaldaro.app.ui.home.RankingListActivity;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.home.UserDynamicListFragment;
import com.jaldaro.app.ui.home.UserGiftWallActivity;
import com.jaldaro.app.ui.home.fragment.HomeAllFragment;
import com.jaldaro.app.ui.home.fragment.HomeItemFragment;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.me.activity.MyAttentionActivity;
import com.jaldaro.app.ui.me.activity.MyFansActivity;
import com.jaldaro.app.ui.me.activity.MyVisitorActivity;
import com.jaldaro.app.ui.message.fragment.MsgListFragment;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** Jobs 9-14: home feed, search, profiles, rankings, moments, follows, fans and visitors. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    /**
     * The list layouts hold their MaterialHeader beside the SmartRefreshLayout rather than in it, so
     * the refresh layouts get the same header by default: without one autoRefresh never loads.
     */
    @Before
    public void header() {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> new MaterialHeader(context));
    }

    @Test
    public void homeListsUsersWithTabsAndEntrances() {
        Activity main = home("13900000001");
        List<String> seen = AppRunner.texts(main.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.containsAll(List.of("推荐", "特惠专区", "排行榜", "周星榜")));
        View list = frag(main, HomeItemFragment.class).getView();
        assertTrue(AppRunner.texts(list).containsAll(List.of("Lina", "Mei", "Yue")));
        assertTrue(!AppRunner.texts(list).contains("Hao"));
    }

    @Test
    public void searchFiltersFindUsersAndNoMatchShowsEmptyState() {
        Activity main = home("13900000002");
        View list = frag(main, HomeItemFragment.class).getView();
        filter(main, "26-35");
        assertEquals(List.of("Mei"), names(AppRunner.texts(list)));
        filter(main, "36-45");
        assertEquals(View.VISIBLE, list.findViewById(R.id.tv_null).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.rv_list).getVisibility());
    }

    @Test
    public void searchByKeywordWithoutMatchKeepsDrawerAndSays() {
        Activity main = home("13900000003");
        main.findViewById(R.id.iv_search).performClick();
        pass(1000);
        Dialog drawer = AppRunner.latestDialog();
        ((EditText) drawer.findViewById(R.id.ed_account)).setText("nobody");
        drawer.findViewById(R.id.tv_search).performClick();
        pass(1000);
        assertEquals("未找到符合条件的用户", ShadowToast.getTextOfLatestToast());
        assertTrue(drawer.isShowing());
    }

    @Test
    public void profileFollowRemarkGiftWallAndMoments() {
        Activity main = home("13900000004");
        Activity profile = openProfile(main, "Lina");
        assertTrue(AppRunner.texts(profile.getWindow().getDecorView()).contains("Evening chats, slow songs."));
        TextView follow = profile.findViewById(R.id.tv_attention);
        follow.performClick();
        pass(1000);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关注", follow.getText().toString());
        follow.performClick();
        pass(1000);
        assertEquals("关注", follow.getText().toString());

        profile.findViewById(R.id.iv_more).performClick();
        pass(500);
        AlertDialog remark = (AlertDialog) AppRunner.latestDialog();
        EditText input = findEdit(remark.getWindow().getDecorView());
        input.setText("Lake girl");
        remark.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        pass(1000);
        assertTrue(!remark.isShowing());
        assertTrue(AppRunner.texts(profile.getWindow().getDecorView()).contains("Lake girl"));

        profile.findViewById(R.id.more_gift).performClick();
        Activity wall = AppRunner.launchNext(UserGiftWallActivity.class);
        pass(1000);
        assertTrue(AppRunner.texts(wall.getWindow().getDecorView()).contains("Rose"));

        pass(1000);
        profile.findViewById(R.id.user_detail_trends).performClick();
        Activity moments = AppRunner.launchNext(UserDynamicActivity.class);
        pass(1500);
        assertTrue(AppRunner.texts(moments.getWindow().getDecorView()).contains("Rain on the lake tonight."));
    }

    @Test
    public void rankingsListAndSwitchTab() {
        Activity main = home("13900000005");
        click(main.findViewById(R.id.rv_top_list), "排行榜");
        Activity rank = AppRunner.launchNext(RankingListActivity.class);
        pass(1500);
        List<String> charm = names(AppRunner.texts(rank.getWindow().getDecorView()));
        assertEquals("Mei", charm.get(0));
        click(rank.getWindow().getDecorView(), "富豪榜");
        pass(1500);
        List<String> all = names(AppRunner.texts(rank.getWindow().getDecorView()));
        assertTrue(all.toString(), all.containsAll(List.of("Jun", "Hao")));
    }

    @Test
    public void momentDetailLikeAndReport() {
        Activity main = home("13900000006");
        View moments = frag(main, UserDynamicListFragment.class).getView();
        click(moments, "Hotpot with friends.");
        Activity detail = AppRunner.launchNext(DynamicDetailNewActivity.class);
        pass(1500);
        assertTrue(AppRunner.texts(detail.getWindow().getDecorView()).contains("Mei"));
        detail.findViewById(R.id.tv_zan).performClick();
        pass(1000);
        assertTrue(AppRunner.texts(detail.getWindow().getDecorView()).contains("1"));
        detail.findViewById(R.id.more).performClick();
        pass(1000);
        AppRunner.latestDialog().findViewById(R.id.report).performClick();
        pass(500);
        AppRunner.latestDialog().findViewById(R.id.tv_report_one).performClick();
        pass(1000);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followsFansAndVisitorsLists() {
        AppRunner.signIn("13900000017");
        Activity main = home("13900000007");
        Activity profile = openProfile(main, "user" + AppRunner.signIn("13900000017"));
        AppRunner.signIn("13900000007");
        profile.findViewById(R.id.tv_attention).performClick();
        pass(1000);
        assertEquals("关注成功", ShadowToast.getTextOfLatestToast());
        View msgs = frag(main, MsgListFragment.class).getView();
        msgs.findViewById(R.id.iv_guanzhu).performClick();
        Activity follows = AppRunner.launchNext(MyAttentionActivity.class);
        pass(1500);
        List<String> followed = AppRunner.texts(follows.getWindow().getDecorView());
        assertTrue(followed.toString(), followed.stream().anyMatch(t -> t.startsWith("user")));

        pass(1000);
        main = home("13900000017");
        msgs = frag(main, MsgListFragment.class).getView();
        msgs.findViewById(R.id.iv_fensi).performClick();
        Activity fans = AppRunner.launchNext(MyFansActivity.class);
        pass(1500);
        assertTrue(AppRunner.texts(fans.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("user")));
        pass(1000);
        msgs.findViewById(R.id.iv_lookme).performClick();
        Activity visitors = AppRunner.launchNext(MyVisitorActivity.class);
        pass(1500);
        assertTrue(AppRunner.texts(visitors.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("user")));
    }

    private static Activity home(String phone) {
        AppRunner.signIn(phone);
        Activity main = AppRunner.start(MainActivity.class);
        pass(3000);
        return main;
    }

    /** Opens a profile as a person would: the home search drawer, by name or ID. */
    private static Activity openProfile(Activity main, String keyword) {
        main.findViewById(R.id.iv_search).performClick();
        pass(1000);
        Dialog drawer = AppRunner.latestDialog();
        ((EditText) drawer.findViewById(R.id.ed_account)).setText(keyword);
        drawer.findViewById(R.id.tv_search).performClick();
        Activity profile = AppRunner.launchNext(UserDetailNewActivity.class);
        pass(1500);
        return profile;
    }

    private static void filter(Activity main, String option) {
        main.findViewById(R.id.iv_search).performClick();
        pass(1000);
        Dialog drawer = AppRunner.latestDialog();
        click(drawer.getWindow().getDecorView(), option);
        pass(200);
        drawer.findViewById(R.id.tv_sure).performClick();
        pass(2500);
    }

    /** The seeded users' names among these texts. */
    private static List<String> names(List<String> texts) {
        return texts.stream().filter(List.of("Lina", "Mei", "Yue", "Hao", "Jun")::contains).distinct().collect(java.util.stream.Collectors.toList());
    }

    /** Clicks the view that shows this text, or the nearest parent that takes clicks. */
    private static void click(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view shows " + text + " in " + AppRunner.texts(root), v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        v.performClick();
        pass(300);
    }

    private static View findText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static EditText findEdit(View v) {
        if (v instanceof EditText) return (EditText) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText found = findEdit(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T extends Fragment> T frag(Activity activity, Class<T> cls) {
        T found = frag(((FragmentActivity) activity).getSupportFragmentManager().getFragments(), cls);
        assertNotNull(cls.getSimpleName(), found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T frag(List<Fragment> fragments, Class<T> cls) {
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return (T) f;
            T inner = frag(f.getChildFragmentManager().getFragments(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Lets time pass on the main looper's clock too (animations, delayed posts) and replies arrive. */
    static void pass(long millis) {
        for (long t = 0; t < millis; t += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
