/*
 * Drives the discover side of the app against the backend from AppRunner: the home feed and its
 * paging, the search drawer, profiles with follow, remark, gift wall and moments, a gift sent from
 * a chat, the follow, fan and visitor counters, the ranking lists with hiding, and moment likes,
 * comments and reports. Screens are found by fragment class, searching nested fragment managers
 * depth-first. Lists are checked by serialising every List field of each RecyclerView adapter to
 * JSON with Gson, then finding which seeded names appear and in what order. Time is moved on by
 * pass(), which advances the main looper in 50 ms steps and sleeps a little in each, so replies
 * from other threads can arrive.
 */
package com.jaldaro.app.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.dynamic.activity.DynamicDetailNewActivity;
import com.jaldaro.app.ui.dynamic.activity.UserDynamicActivity;
import com.jaldaro.app.ui.dynamic.fragment.DynamicLikesFragment;
import com.jaldaro.app.ui.home.RankingListActivity;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.home.UserDynamicListFragment;
import com.jaldaro.app.ui.home.UserGiftWallActivity;
import com.jaldaro.app.ui.home.VideoCallRankingActivity;
import com.jaldaro.app.ui.home.fragment.HomeAllFragment;
import com.jaldaro.app.ui.home.fragment.HomeItemFragment;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.me.activity.MyAttentionActivity;
import com.jaldaro.app.ui.me.activity.MyFansActivity;
import com.jaldaro.app.ui.me.activity.MyVisitorActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.ui.message.fragment.MsgListFragment;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Home feed, search, profiles, rankings, moments, follows, fans and visitors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DiscoverJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    /**
     * The click throttle keeps the last click time of the previous test, whose clock ran further,
     * and the event bus keeps the previous tests' screens, which are never destroyed.
     */
    @Before
    public void clicks() throws ReflectiveOperationException {
        // lastClickTime is a static field, so setting it to 0 lets the first tap of a test pass
        // the throttle whatever the previous test's clock reached.
        java.lang.reflect.Field last = com.jaldaro.app.utils.ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        // Clearing EventBus's static defaultInstance makes the next getDefault() build a new bus,
        // so subscribers registered by earlier tests' screens no longer receive this test's
        // events.
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @Test
    public void homeListsUsersWithTabsAndEntrances() {
        Activity main = home("13900000001");
        List<String> seen = AppRunner.texts(main.getWindow().getDecorView());
        assertTrue(seen.toString(), seen.containsAll(List.of("推荐", "特惠专区")));
        StringBuilder entrances = new StringBuilder();
        // The entrance tiles are matched by their adapter data rather than by their on-screen
        // text.
        adapters(frag(main, HomeAllFragment.class).getView().findViewById(R.id.rv_top_list), entrances);
        assertTrue(entrances.toString(), entrances.indexOf("排行榜") >= 0 && entrances.indexOf("周星榜") >= 0);
        RecyclerView tiles = frag(main, HomeAllFragment.class).getView().findViewById(R.id.rv_top_list);
        // Waits until every tile on screen has its image drawable set.
        AppRunner.waitFor(() -> java.util.stream.IntStream.range(0, tiles.getChildCount()).allMatch(
                i -> ((android.widget.ImageView) tiles.getChildAt(i).findViewById(R.id.iv_img)).getDrawable() != null));
        View list = frag(main, HomeItemFragment.class).getView();
        // listed returns only the seeded names that the feed's adapters hold, in the order they
        // appear.
        assertEquals(List.of("Lina", "Mei", "Yue"), listed(list));
    }

    @Test
    public void homeFeedLoadsASecondPageByScrolling() {
        // Eighteen more users, with phones ending 10 to 27, are signed in and given role 2 and the
        // names Host10 to Host27. Together with the three seeded hosts that is 21, one more than
        // the first page.
        for (int i = 10; i < 28; i++) {
            AppRunner.signIn("139000009" + i);
            Map<String, Object> host = AppRunner.backend().user("139000009" + i);
            host.put("role", 2);
            host.put("nick_name", "Host" + i);
        }
        Activity main = home("13900000010");
        RecyclerView rows = frag(main, HomeItemFragment.class).getView().findViewById(R.id.rv_list);
        // The first page holds 20 rows.
        AppRunner.waitFor(() -> rows.getAdapter().getItemCount() == 20);
        AppRunner.shot("home_feed", main.getWindow().getDecorView());
        // At most eight drags are made, each followed by a second of time, and they stop as soon
        // as the count is no longer 20.
        for (int i = 0; i < 8 && rows.getAdapter().getItemCount() == 20; i++) {
            dragUp(frag(main, HomeItemFragment.class).getView().findViewById(R.id.refreshLayout));
            pass(1000);
        }
        // The second page adds the one remaining row: 20 + 1 = 21.
        assertEquals(21, rows.getAdapter().getItemCount());
        AppRunner.shot("home_feed_more", main.getWindow().getDecorView());
    }

    @Test
    public void searchFiltersFindUsersAndNoMatchShowsEmptyState() {
        Activity main = home("13900000002");
        View list = frag(main, HomeItemFragment.class).getView();
        // The 26-35 option leaves one seeded user in the feed.
        filter(main, "26-35");
        assertEquals(List.of("Mei"), listed(list));
        // The 36-45 option matches nobody, so the empty view is shown and the list is GONE.
        filter(main, "36-45");
        assertTrue(AppRunner.onScreen(list.findViewById(R.id.tv_null)));
        assertEquals(View.GONE, list.findViewById(R.id.rv_list).getVisibility());
        AppRunner.shot("search_nobody", main.getWindow().getDecorView());
    }

    @Test
    public void searchByKeywordWithoutMatchKeepsDrawerAndSays() {
        Activity main = home("13900000003");
        AppRunner.tapSeen(frag(main, HomeAllFragment.class).getView().findViewById(R.id.iv_search));
        pass(1000);
        Dialog drawer = AppRunner.latestDialog();
        ((EditText) drawer.findViewById(R.id.ed_account)).setText("nobody");
        AppRunner.shot("search_drawer", drawer.getWindow().getDecorView());
        AppRunner.tapSeen(drawer.findViewById(R.id.tv_search));
        pass(1000);
        // A keyword with no match gives a toast and leaves the drawer open for another try.
        assertEquals("未找到符合条件的用户", ShadowToast.getTextOfLatestToast());
        assertTrue(drawer.isShowing());

        // A newly signed-in user is named user followed by its id, so the keyword user now has a
        // match.
        AppRunner.signIn("13900000013");
        ((EditText) drawer.findViewById(R.id.ed_account)).setText("user");
        AppRunner.tapSeen(drawer.findViewById(R.id.tv_search));
        pass(1000);
        Dialog found = AppRunner.latestDialog();
        // The match opens a new dialog showing one line with the number of users found.
        assertTrue(AppRunner.texts(found.getWindow().getDecorView()).stream().anyMatch(t -> t.matches("找到 \\d+ 位用户")));
        AppRunner.shot("search_found", found.getWindow().getDecorView());
    }

    @Test
    public void profileFollowRemarkGiftWallAndMoments() {
        Activity main = home("13900000004");
        Activity profile = openProfile(main, "Lina");
        assertTrue(AppRunner.texts(profile.getWindow().getDecorView()).contains("Evening chats, slow songs."));
        // The message, video and accost buttons must all be on screen.
        for (int id : new int[]{R.id.view_msg, R.id.fl_video, R.id.view_chat_accost2}) {
            assertTrue(AppRunner.onScreen(profile.findViewById(id)));
        }
        TextView follow = profile.findViewById(R.id.tv_attention);
        // The first tap follows: the toast begins with the success text and the label changes.
        AppRunner.tapSeen(follow);
        pass(1000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("关注成功"));
        assertEquals("已关注", follow.getText().toString());
        AppRunner.shot("profile", profile.getWindow().getDecorView());
        // A second tap unfollows, and the label returns to its plain text.
        AppRunner.tapSeen(follow);
        pass(1000);
        assertEquals("关注", follow.getText().toString());

        AppRunner.tapSeen(profile.findViewById(R.id.iv_more));
        pass(500);
        AlertDialog remark = AppRunner.shown(AlertDialog.class);
        // The remark dialog is searched depth-first, and its first EditText receives the remark.
        EditText input = findEdit(remark.getWindow().getDecorView());
        input.setText("Lake girl");
        AppRunner.tapSeen(remark.getButton(DialogInterface.BUTTON_POSITIVE));
        pass(1000);
        assertTrue(!remark.isShowing());
        // Confirming closes the dialog, and the remark then appears among the profile's texts.
        assertTrue(AppRunner.texts(profile.getWindow().getDecorView()).contains("Lake girl"));

        AppRunner.tapSeen(profile.findViewById(R.id.more_gift));
        AppRunner.shot("profile_lower", profile.getWindow().getDecorView());
        Activity wall = AppRunner.launchNext(UserGiftWallActivity.class);
        pass(1000);
        List<String> walled = AppRunner.texts(wall.getWindow().getDecorView());
        // The seeded gift wall shows the Rose gift and a total of three gifts worth 30.
        assertTrue(walled.toString(), walled.contains("Rose") && walled.stream().anyMatch(t -> t.startsWith("共获得3个礼物,价值30")));
        AppRunner.shot("gift_wall", wall.getWindow().getDecorView());

        // A second passes before the next tap.
        pass(1000);
        AppRunner.tapSeen(profile.findViewById(R.id.user_detail_trends));
        Activity moments = AppRunner.launchNext(UserDynamicActivity.class);
        pass(1500);
        assertTrue(AppRunner.texts(moments.getWindow().getDecorView()).contains("Rain on the lake tonight."));
        AppRunner.shot("user_moments", moments.getWindow().getDecorView());
    }

    @Test
    public void profileMessageOpensTheChatAndAGiftThereShowsOnHerWallAndTheTvWall() {
        AppRunner.signIn("13700002101");
        // The user is given 100 coins before the gift is sent; its wall entry later reads value
        // 10.
        AppRunner.backend().user("13700002101").put("total_coin", 100);
        Activity profile = openProfile(home("13700002101"), "Yue");
        View msg = profile.findViewById(R.id.view_msg);
        // a person scrolls the profile down to its 私信 button
        msg.requestRectangleOnScreen(new android.graphics.Rect(0, 0, msg.getWidth(), msg.getHeight()), true);
        AppRunner.tapSeen(msg);
        ChatActivity chat = AppRunner.launchNext(ChatActivity.class);
        assertEquals("10003", chat.getIntent().getStringExtra("im_account"));

        pass(1000);
        // The gift button opens a GiftDialog, where the rose is picked by its label and then sent.
        AppRunner.tapSeen(chat.findViewById(R.id.btn_gifts));
        pass(1000);
        Dialog gifts = AppRunner.shown(com.jaldaro.app.ui.gift.fragment.GiftDialog.class);
        click(gifts.getWindow().getDecorView(), "玫瑰");
        AppRunner.tapSeen(gifts.findViewById(R.id.tv_send));
        pass(1500);
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        // Finishing the chat and building a new home page makes the TV wall load again, now with
        // the new gift.
        chat.finish();
        pass(1000);
        // a new home page shows the gift on its TV wall, and her profile on her gift wall
        Activity main = home("13700002101");
        View tv = frag(main, HomeAllFragment.class).getView().findViewById(R.id.dy_banner);
        // Waits until the banner is on screen and one of its lines ends with the gift text for
        // Yue.
        AppRunner.waitFor(() -> AppRunner.onScreen(tv) && AppRunner.texts(tv).stream().anyMatch(t -> t.endsWith("送给 Yue 玫瑰×1")));
        AppRunner.shot("home_tv_wall", main.getWindow().getDecorView());
        AppRunner.tapSeen(openProfile(main, "Yue").findViewById(R.id.more_gift));
        Activity wall = AppRunner.launchNext(UserGiftWallActivity.class);
        pass(1000);
        List<String> walled = AppRunner.texts(wall.getWindow().getDecorView());
        // Only the gift sent here is on her wall: one gift worth 10.
        assertTrue(walled.toString(), walled.contains("玫瑰") && walled.stream().anyMatch(t -> t.startsWith("共获得1个礼物,价值10")));
        AppRunner.shot("gift_wall_received", wall.getWindow().getDecorView());
    }

    @Test
    public void followsFansAndVisitorsLists() {
        // signIn returns the new user's id, and that user is found from the home search as user
        // plus the id.
        int fan = AppRunner.signIn("13900000017");
        Activity main = home("13900000505");
        Activity profile = openProfile(main, "user" + fan);
        AppRunner.tapSeen(profile.findViewById(R.id.tv_attention));
        pass(1000);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("关注成功"));
        profile.finish();
        pass(500);
        // the Me tab counts the follow, and Jun's wealth of 1300 is level 13
        assertEquals(List.of("1", "关注", "0", "粉丝", "0", "访客", "0", "动态"), meCounters(main));
        assertEquals("13", ((TextView) main.findViewById(R.id.tv_level)).getText().toString());
        AppRunner.tapSeen(main.findViewById(R.id.fl_message));
        pass(1000);
        View msgs = frag(main, MsgListFragment.class).getView();
        AppRunner.tapSeen(msgs.findViewById(R.id.iv_guanzhu));
        Activity follows = AppRunner.launchNext(MyAttentionActivity.class);
        pass(1500);
        List<String> followed = AppRunner.texts(follows.getWindow().getDecorView());
        assertTrue(followed.toString(), followed.stream().anyMatch(t -> t.startsWith("user")));

        pass(1000);
        main = home("13900000017");
        // Seen from the followed user: no follows, one fan, and one visitor, the visit coming from
        // the profile being opened.
        assertEquals(List.of("0", "关注", "1", "粉丝", "1", "访客", "0", "动态"), meCounters(main));
        AppRunner.tapSeen(main.findViewById(R.id.fl_message));
        pass(1000);
        msgs = frag(main, MsgListFragment.class).getView();
        AppRunner.tapSeen(msgs.findViewById(R.id.iv_fensi));
        Activity fans = AppRunner.launchNext(MyFansActivity.class);
        pass(1500);
        assertTrue(AppRunner.texts(fans.getWindow().getDecorView()).contains("Jun"));
        fans.finish();
        pass(1000);
        // The fans screen is finished before the visitors entry is tapped, so launchNext finds the
        // visitors screen.
        AppRunner.tapSeen(msgs.findViewById(R.id.iv_lookme));
        Activity visitors = AppRunner.launchNext(MyVisitorActivity.class);
        pass(1500);
        assertTrue(AppRunner.texts(visitors.getWindow().getDecorView()).contains("Jun"));
    }

    @Test
    public void rankingsListByValueSwitchTabAndHideMe() {
        Activity main = home("13900000505");
        RecyclerView cells = frag(main, HomeAllFragment.class).getView().findViewById(R.id.rv_top_list);
        AppRunner.tapSeen(cells.getChildAt(0));
        Activity rank = AppRunner.launchNext(RankingListActivity.class);
        pass(1500);
        // The first tile opens the rankings. Page 0 lists the five seeded users in the order the
        // backend ranks them.
        assertEquals(List.of("Mei", "Lina", "Yue", "Hao", "Jun"), listed(page(rank, 0)));
        click(rank.getWindow().getDecorView(), "富豪榜");
        pass(1000);
        AppRunner.shot("rich_list", rank.getWindow().getDecorView());
        assertEquals(1, ((ViewPager) rank.findViewById(R.id.view_pager)).getCurrentItem());
        View rich = page(rank, 1);
        assertEquals(List.of("Jun", "Hao"), listed(rich));
        // settled draws the window until the button is on screen, because the page slides into
        // place as it is drawn.
        AppRunner.tapSeen(settled(rich.findViewById(R.id.tv_hide_rank)));
        pass(1500);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertTrue(rich.findViewById(R.id.tv_hide_rank).isSelected());
        // The backend records the hide as rich_rank_hidden = 1 on the signed-in user, and the list
        // then leaves only Hao.
        assertEquals(1, AppRunner.backend().user("13900000505").get("rich_rank_hidden"));
        assertEquals(List.of("Hao"), listed(rich));
        AppRunner.shot("rich_list_hidden", rank.getWindow().getDecorView());
        // the system rebuilds the screen, as on a turn of the phone, while its lists still load (the
        // backend answers only after the rebuild): each page keeps its own list
        RankingListActivity turned;
        // The rebuild holds the backend's monitor through build, setup and recreate, so the lists'
        // replies arrive only on the rebuilt activity.
        synchronized (AppRunner.backend()) {
            turned = Robolectric.buildActivity(RankingListActivity.class, rank.getIntent()).setup().recreate().get();
        }
        pass(1500);
        // After the rebuild, page 1 must still show the hidden-rank list, not page 0's list.
        assertEquals(List.of("Hao"), listed(page(turned, 1)));
        turned.finish();

        rank.finish();
        pass(1000);
        // The second tile opens the video call ranking, which lists three seeded users.
        AppRunner.tapSeen(cells.getChildAt(1));
        Activity stars = AppRunner.launchNext(VideoCallRankingActivity.class);
        pass(1500);
        assertEquals(List.of("Mei", "Lina", "Yue"), listed(stars.getWindow().getDecorView()));
    }

    @Test
    public void hidingFromTheRichListWithoutARankIsRefused() {
        Activity main = home("13900000506");
        RecyclerView cells = frag(main, HomeAllFragment.class).getView().findViewById(R.id.rv_top_list);
        AppRunner.tapSeen(cells.getChildAt(0));
        Activity rank = AppRunner.launchNext(RankingListActivity.class);
        pass(1500);
        click(rank.getWindow().getDecorView(), "富豪榜");
        pass(1000);
        // The number of set_config calls so far is recorded, so the refusal can be shown to send
        // none.
        int sent = AppRunner.backend().hits("/index/user/set_config");
        AppRunner.tapSeen(settled(page(rank, 1).findViewById(R.id.tv_hide_rank)));
        pass(1000);
        assertEquals("您未上榜", ShadowToast.getTextOfLatestToast());
        // The count is unchanged, so the refusal came from the app with no request to the backend.
        assertEquals(sent, AppRunner.backend().hits("/index/user/set_config"));
        assertTrue(!page(rank, 1).findViewById(R.id.tv_hide_rank).isSelected());
    }

    @Test
    public void aWomanHidesFromTheCharmListWithoutARichRank() {
        AppRunner.signIn("13900000507");
        // With gender 0 and charm_value 10, the user hides from page 0 and the backend records
        // charm_rank_hidden.
        AppRunner.backend().user("13900000507").put("gender", 0);
        AppRunner.backend().user("13900000507").put("charm_value", 10);
        Activity main = home("13900000507");
        RecyclerView cells = frag(main, HomeAllFragment.class).getView().findViewById(R.id.rv_top_list);
        AppRunner.tapSeen(cells.getChildAt(0));
        Activity rank = AppRunner.launchNext(RankingListActivity.class);
        pass(1500);
        // Page 0's button is used here, not the rich list's.
        AppRunner.tapSeen(settled(page(rank, 0).findViewById(R.id.tv_hide_rank)));
        pass(1500);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, AppRunner.backend().user("13900000507").get("charm_rank_hidden"));
    }

    @Test
    public void momentLikedCommentedAndReported() {
        int me = AppRunner.signIn("13900000008");
        Activity main = home("13900000008");
        AppRunner.tapSeen(main.findViewById(R.id.ll_dynamic));
        pass(500);
        RecyclerView moments = frag(main, UserDynamicListFragment.class).getView().findViewById(R.id.rv_list);
        // The moments tab lists two seeded moments, in this order.
        assertEquals(List.of("Mei", "Lina"), listed(moments));
        AppRunner.shot("moments_tab", main.getWindow().getDecorView());
        AppRunner.tapSeen(moments.getChildAt(0));
        Activity detail = AppRunner.launchNext(DynamicDetailNewActivity.class);
        pass(1500);
        View head = detail.findViewById(R.id.dynamic_content);
        assertTrue(AppRunner.texts(head).contains("Hotpot with friends."));
        TextView zan = head.findViewById(R.id.tv_zan);
        // The like count goes from 0 to 1 after the tap.
        assertEquals("0", zan.getText().toString());
        AppRunner.tapSeen(zan);
        pass(1000);
        assertEquals("1", zan.getText().toString());

        ((EditText) detail.findViewById(R.id.edit_commit)).setText("Looks tasty!");
        AppRunner.tapSeen(detail.findViewById(R.id.tv_send));
        pass(1500);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        List<String> seen = AppRunner.texts(detail.getWindow().getDecorView());
        // The comment appears with the count line (1), its text, and the commenter named user plus
        // id.
        assertTrue(seen.toString(), seen.containsAll(List.of("全部评论(1)", "Looks tasty!", "user" + me)));
        AppRunner.shot("moment_detail", detail.getWindow().getDecorView());

        AppRunner.tapSeen(head.findViewById(R.id.more));
        pass(500);
        // The more menu's report item opens DynamicMoreDialog. Its first reason is sent for the
        // moment with id 2.
        click(AppRunner.latestDialog().getWindow().getDecorView(), "举报");
        pass(500);
        Dialog reasons = AppRunner.shown(com.jaldaro.app.dialog.DynamicMoreDialog.class);
        AppRunner.tapSeen(reasons.findViewById(R.id.tv_report_one));
        pass(1000);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        assertTrue(!reasons.isShowing());
        // The backend keeps reports on the reporting user, and this is that list as a string.
        assertEquals("[{report_moment_id=2, reason=色情低俗}]", String.valueOf(AppRunner.backend().user("13900000008").get("reports")));

        detail.finish();
        pass(1000);
        // Reopening the same moment must show the like made before as a count of 1.
        AppRunner.tapSeen(moments.getChildAt(0));
        detail = AppRunner.launchNext(DynamicDetailNewActivity.class);
        pass(1500);
        assertTrue(AppRunner.texts(detail.getWindow().getDecorView()).contains("点赞(1)"));
        // The likes count opens DynamicLikesFragment, which must list the signed-in user on
        // screen.
        AppRunner.tapSeen(detail.findViewById(R.id.tv_likes_num));
        pass(500);
        View likes = frag(detail, DynamicLikesFragment.class).getView();
        View liker = findText(likes, "user" + me);
        assertNotNull(AppRunner.texts(likes).toString(), liker);
        assertTrue(AppRunner.onScreen(settled(liker)));
        AppRunner.shot("moment_likes", detail.getWindow().getDecorView());
    }

    @Test
    public void likingAMomentTwiceFromTheListTakesTheLikeBack() {
        Activity main = home("13900000009");
        AppRunner.tapSeen(main.findViewById(R.id.ll_dynamic));
        pass(500);
        RecyclerView moments = frag(main, UserDynamicListFragment.class).getView().findViewById(R.id.rv_list);
        // The first row's like count is read rather than assumed, because an earlier test may have
        // liked this moment.
        TextView zan = moments.getChildAt(0).findViewById(R.id.tv_zan);
        int before = Integer.parseInt(zan.getText().toString());
        AppRunner.tapSeen(zan);
        pass(1000);
        assertEquals(String.valueOf(before + 1), zan.getText().toString());
        // The extra second keeps the two taps a second apart.
        pass(1000);
        AppRunner.tapSeen(zan);
        pass(1000);
        assertEquals(String.valueOf(before), zan.getText().toString());
        AppRunner.tapSeen(moments.getChildAt(0));
        Activity detail = AppRunner.launchNext(DynamicDetailNewActivity.class);
        pass(1500);
        // The detail screen shows the same count as the list after the like is taken back.
        assertTrue(AppRunner.texts(detail.getWindow().getDecorView()).contains("点赞(" + before + ")"));
    }

    /**
     * Lets the screen settle until the view shows; returns the view. A pager slides on as its
     * window is drawn, so each step draws the window as the screen would.
     */
    private static View settled(View v) {
        // The whole window is drawn, not only the view, because the pager that moves it belongs to
        // that window.
        View root = v.getRootView();
        // A root that has not been laid out has width or height 0, and createBitmap throws for
        // that.
        android.graphics.Canvas screen = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        // At most 20 rounds of a draw and 200 ms, about four seconds of clock. The view is
        // returned whether or not it ever shows.
        for (int i = 0; i < 20 && !AppRunner.onScreen(v); i++) {
            root.draw(screen);
            pass(200);
        }
        return v;
    }

    /** A person's finger drawn up across the view, from near its bottom to near its top. */
    private static void dragUp(View v) {
        long t = android.os.SystemClock.uptimeMillis();
        // The drag runs down the middle of the view.
        float x = v.getWidth() / 2f;
        float from = v.getHeight() * 0.9f;
        float to = v.getHeight() * 0.1f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        // Twenty moves, each after 16 ms of looper time, about one frame apart. On a 1000-pixel
        // view the finger goes from 900 to 100 in steps of (100 - 900) / 20 = -40.
        for (int i = 1; i <= 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            v.dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE,
                    x, from + (to - from) * i / 20, 0));
        }
        // The finger lifts where the last move ended, and every event shares the down time t.
        v.dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, to, 0));
    }

    /** The page of a FragmentPagerAdapter at this position, as the pager tags it. */
    private static View page(Activity activity, int position) {
        // FragmentPagerAdapter tags each page "android:switcher:<pager id>:<position>". A page
        // that has not been created gives null here, and getView then throws.
        return ((FragmentActivity) activity).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.view_pager + ":" + position).getView();
    }

    /** The Me tab's counter row as a person reads it: each number over its title. */
    private static List<String> meCounters(Activity main) {
        // The Me tab is opened first, so the counters are shown and reloaded.
        AppRunner.tapSeen(main.findViewById(R.id.ll_me));
        pass(1500);
        View counters = main.findViewById(R.id.ll_attention_about);
        assertTrue(AppRunner.onScreen(counters));
        AppRunner.shot("me_counters", main.getWindow().getDecorView());
        return AppRunner.texts(counters);
    }

    private static Activity home(String phone) {
        AppRunner.signIn(phone);
        Activity main = AppRunner.start(MainActivity.class);
        // Three seconds for the main screen's first loads.
        pass(3000);
        return main;
    }

    /** Opens a profile as a person would: the home search drawer, by name or ID. */
    private static Activity openProfile(Activity main, String keyword) {
        AppRunner.tapSeen(frag(main, HomeAllFragment.class).getView().findViewById(R.id.iv_search));
        pass(1000);
        Dialog drawer = AppRunner.latestDialog();
        ((EditText) drawer.findViewById(R.id.ed_account)).setText(keyword);
        AppRunner.tapSeen(drawer.findViewById(R.id.tv_search));
        // launchNext expects the search to open a profile. The test then waits for the profile's
        // name to fill in, and gives it another 1.5 s.
        Activity profile = AppRunner.launchNext(UserDetailNewActivity.class);
        AppRunner.waitFor(() -> ((TextView) profile.findViewById(R.id.tv_username)).length() > 0);
        pass(1500);
        return profile;
    }

    private static void filter(Activity main, String option) {
        AppRunner.tapSeen(frag(main, HomeAllFragment.class).getView().findViewById(R.id.iv_search));
        pass(1000);
        Dialog drawer = AppRunner.latestDialog();
        click(drawer.getWindow().getDecorView(), option);
        pass(200);
        AppRunner.tapSeen(drawer.findViewById(R.id.tv_sure));
        // After confirming, the list gets 2.5 s to reload.
        pass(2500);
    }

    /** The seeded users' names that the lists under this view hold, in their order. */
    private static List<String> listed(View root) {
        StringBuilder json = new StringBuilder();
        adapters(root, json);
        // Each seeded name is searched for as a quoted JSON string, so a longer name that contains
        // it does not match. The names are ordered by where they first appear in the joined JSON.
        // For example, [{"n":"Mei"},{"n":"Lina"}] gives [Mei, Lina].
        return java.util.stream.Stream.of("Lina", "Mei", "Yue", "Hao", "Jun")
                .filter(n -> json.indexOf("\"" + n + "\"") >= 0)
                .sorted(java.util.Comparator.comparingInt(n -> json.indexOf("\"" + n + "\"")))
                .collect(java.util.stream.Collectors.toList());
    }

    private static void adapters(View v, StringBuilder json) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            Object a = ((androidx.recyclerview.widget.RecyclerView) v).getAdapter();
            // The adapter's class and all its superclasses are walked, so a List field declared in
            // a base adapter is found too. A RecyclerView without an adapter adds nothing.
            for (Class<?> c = a == null ? null : a.getClass(); c != null; c = c.getSuperclass()) {
                for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                    if (List.class.isAssignableFrom(f.getType())) {
                        try {
                            f.setAccessible(true);
                            // A field that cannot be read or serialised is skipped by the catch.
                            json.append(new com.google.gson.Gson().toJson(f.get(a)));
                        } catch (Exception e) {
                            // not a data list
                        }
                    }
                }
            }
        }
        // Recursion reaches every child, so adapters inside pages and rows are added in
        // depth-first order.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) adapters(((ViewGroup) v).getChildAt(i), json);
        }
    }

    /** Clicks the view that shows this text, or the nearest parent that takes clicks. */
    private static void click(View root, String text) {
        View v = findText(root, text);
        assertNotNull("no view shows " + text + " in " + AppRunner.texts(root), v);
        // Climbs to the first ancestor with a click listener. If none has one, the top of the view
        // tree is tapped.
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) {
            v = (View) v.getParent();
        }
        AppRunner.tapSeen(v);
        pass(300);
    }

    private static View findText(View v, String text) {
        // Views that are not VISIBLE, and everything under them, are skipped, so a hidden copy of
        // the text is never returned.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The whole text must be equal, and the first match in depth-first order is returned.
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
        // Returns the first EditText in depth-first order, or null.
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
        // Fails with the class name when no fragment of that class is attached at any depth.
        assertNotNull(cls.getSimpleName(), found);
        return found;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T frag(List<Fragment> fragments, Class<T> cls) {
        // Each fragment is checked before its child fragments, and those children before the next
        // sibling.
        for (Fragment f : fragments) {
            if (cls.isInstance(f)) return (T) f;
            T inner = frag(f.getChildFragmentManager().getFragments(), cls);
            if (inner != null) return inner;
        }
        return null;
    }

    /** Lets time pass on the main looper's clock too (animations, delayed posts) and replies arrive. */
    static void pass(long millis) {
        // Runs in 50 ms steps of looper time, each with a 15 ms real sleep. pass(1000) is 20
        // steps, about 300 ms of real time. A remainder under 50 still takes a whole step:
        // pass(1030) runs 21.
        for (long t = 0; t < millis; t += 50) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                // The real sleep gives threads outside the looper time to deliver replies.
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
