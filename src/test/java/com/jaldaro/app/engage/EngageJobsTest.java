package com.jaldaro.app.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.bean.home.HomeTopTabBean;
import com.jaldaro.app.dialog.AuchorInviteDialog;
import com.jaldaro.app.dialog.GuideCompleteIdentityDialog;
import com.jaldaro.app.dialog.GuideCompletePhotoDialog;
import com.jaldaro.app.dialog.MoonActionDialog;
import com.jaldaro.app.dialog.NewUserFreeCouponsDialog;
import com.jaldaro.app.dialog.NewUserPayFirstDialog;
import com.jaldaro.app.dialog.TaskDoneDialog;
import com.jaldaro.app.dialog.TaskRewardReceiverDialog;
import com.jaldaro.app.dialog.UpdateGuildDialog;
import com.jaldaro.app.dialog.WelfareDialog;
import com.jaldaro.app.dialog.tree.TreeActionDialog;
import com.jaldaro.app.dialog.userGuide.GuideWomanUserDialog;
import com.jaldaro.app.ui.home.adapter.HomeEntryTabAdapter;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.ui.moon.activity.MoonActionMainActivity;
import com.jaldaro.app.ui.moon.activity.MoonIntimateActivity;
import com.jaldaro.app.ui.redPack.EveryRedPackActivity;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.Shareds;

import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Task centre, home pop-up queue, campaign, wish tree, welfare and invite. */
@RunWith(RobolectricTestRunner.class)
public class EngageJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    public void fresh() throws Exception {
        Jobs.freshApp();
    }

    @After
    public void leave() throws Exception {
        Jobs.clearClicks();
    }

    /** Waits for a showing dialog with a text that holds this one (home pop-ups may come in between) and returns it. */
    private static Dialog withText(String text) {
        Dialog[] found = new Dialog[1];
        AppRunner.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && texts(d).stream().anyMatch(t -> t.contains(text))) {
                    found[0] = d;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    private static List<String> texts(Dialog d) {
        return AppRunner.texts(d.getWindow().getDecorView());
    }

    /** The row at this position, scrolled into view. */
    private static View row(RecyclerView list, int position) {
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the cell of this type in the home entrance grid (the cells show only an image). */
    private static void entrance(MainActivity main, String type) {
        RecyclerView grid = main.findViewById(R.id.rv_top_list);
        AppRunner.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        List<HomeTopTabBean> cells = ((HomeEntryTabAdapter) grid.getAdapter()).getDatas();
        for (int i = 0; i < cells.size(); i++) {
            if (type.equals(cells.get(i).getType())) {
                grid.scrollToPosition(i);
                int at = i;
                AppRunner.waitFor(() -> grid.getLayoutManager().findViewByPosition(at) != null);
                Jobs.tap(grid.getLayoutManager().findViewByPosition(i));
                return;
            }
        }
        throw new AssertionError("no entrance " + type);
    }

    /** Waits for the pop-up of this class, checks it shows this text (if any) and closes it with this view. */
    private static void closePopUp(Class<? extends Dialog> cls, String text, int close) {
        if (cls == MoonActionDialog.class) {
            // the campaign pop-up waits some seconds on the home page
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        }
        AppRunner.waitFor(() -> AppRunner.shown(cls) != null);
        Dialog d = AppRunner.shown(cls);
        assertTrue(texts(d).toString(), text == null || texts(d).contains(text));
        Jobs.tap(d.findViewById(close));
        assertFalse(d.isShowing());
    }

    /** The home pop-ups shown so far, in the order they came. */
    private static List<Class<?>> popUpsShown() {
        List<Class<?>> queue = List.of(NewUserFreeCouponsDialog.class, NewUserPayFirstDialog.class,
                GuideCompleteIdentityDialog.class, GuideCompletePhotoDialog.class, GuideWomanUserDialog.class,
                UpdateGuildDialog.class, AuchorInviteDialog.class, MoonActionDialog.class);
        return ShadowDialog.getShownDialogs().stream().<Class<?>>map(Object::getClass).filter(queue::contains)
                .collect(Collectors.toList());
    }

    /** Closes the home pop-ups a new user gets, up to the campaign one, and returns that. */
    private static MoonActionDialog popUpsToCampaign() {
        closePopUp(NewUserFreeCouponsDialog.class, "送你3张1分钟免费通话券", R.id.tv_sure);
        closePopUp(NewUserPayFirstDialog.class, "6元得600金币（原价12元）", R.id.iv_close);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        AppRunner.waitFor(() -> AppRunner.shown(MoonActionDialog.class) != null);
        return AppRunner.shown(MoonActionDialog.class);
    }

    @Test
    public void homePopUpQueueShowsEachTypeInOrder() {
        AppRunner.signIn("13800004501");
        AppRunner.start(MainActivity.class);
        C.showSignDialog = false;
        closePopUp(NewUserFreeCouponsDialog.class, "送你3张1分钟免费通话券", R.id.tv_sure);
        closePopUp(NewUserPayFirstDialog.class, "6元得600金币（原价12元）", R.id.iv_close);
        closePopUp(MoonActionDialog.class, null, R.id.iv_close);
        // sign_in, last, only marks the sign-in dialog as due
        AppRunner.waitFor(() -> C.showSignDialog);
        assertEquals(List.of(NewUserFreeCouponsDialog.class, NewUserPayFirstDialog.class, MoonActionDialog.class), popUpsShown());
    }

    @Test
    public void hostPopUpQueueShowsEachTypeInOrder() {
        Jobs.user("13800004502").put("gender", 0);
        AppRunner.signIn("13800004502");
        AppRunner.start(MainActivity.class);
        C.showSignDialog = false;
        closePopUp(GuideCompleteIdentityDialog.class, null, R.id.iv_del);
        closePopUp(GuideCompletePhotoDialog.class, "完善照片", R.id.iv_del);
        AppRunner.waitFor(() -> AppRunner.shown(GuideWomanUserDialog.class) != null);
        RecyclerView steps = AppRunner.shown(GuideWomanUserDialog.class).findViewById(R.id.rv_list);
        assertTrue(AppRunner.texts(row(steps, 1)).contains("完成实名认证"));
        closePopUp(GuideWomanUserDialog.class, null, R.id.iv_del);
        closePopUp(UpdateGuildDialog.class, "邀请码", R.id.iv_del);
        closePopUp(AuchorInviteDialog.class, "10%", R.id.iv_del);
        closePopUp(MoonActionDialog.class, null, R.id.iv_close);
        AppRunner.waitFor(() -> C.showSignDialog);
        assertEquals(List.of(GuideCompleteIdentityDialog.class, GuideCompletePhotoDialog.class, GuideWomanUserDialog.class,
                UpdateGuildDialog.class, AuchorInviteDialog.class, MoonActionDialog.class), popUpsShown());
    }

    @Test
    public void campaignOpensWithRanksAndSwitch() {
        AppRunner.signIn("13800004301");
        AppRunner.start(MainActivity.class);
        MoonActionDialog pop = popUpsToCampaign();
        Jobs.tap(pop.findViewById(R.id.iv_bg));
        MoonActionMainActivity main = AppRunner.launchNext(MoonActionMainActivity.class);
        AppRunner.waitFor(() -> AppRunner.texts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.startsWith("活动时间：")));
        Jobs.tap(main.findViewById(R.id.tv_intimacy_more));
        MoonIntimateActivity rank = AppRunner.launchNext(MoonIntimateActivity.class);
        AppRunner.waitFor(() -> AppRunner.texts(rank.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("\n&")));
        View hide = rank.findViewById(R.id.iv_rank_hide);
        assertFalse(hide.isSelected());
        Jobs.tap(hide);
        AppRunner.waitFor(() -> "设置成功".equals(ShadowToast.getTextOfLatestToast()));
        AppRunner.waitFor(hide::isSelected);
    }

    @Test
    public void taskCentreListsTasksAndRewardIsTaken() {
        AppRunner.signIn("13800004202");
        MainActivity main = AppRunner.start(MainActivity.class);
        entrance(main, "daily_task");
        EveryRedPackActivity centre = AppRunner.launchNext(EveryRedPackActivity.class);
        RecyclerView newly = centre.findViewById(R.id.rv_new_reward);
        assertTrue(AppRunner.texts(row(centre.findViewById(R.id.rv_old_reward), 1)).contains("回复3条消息"));
        TextView status = row(newly, 0).findViewById(R.id.tv_status);
        assertEquals("领取", status.getText().toString());
        Jobs.tap(status);
        AppRunner.waitFor(() -> AppRunner.shown(TaskDoneDialog.class) != null);
        Jobs.tap(AppRunner.latestDialog().findViewById(R.id.svg_open));
        AppRunner.waitFor(() -> AppRunner.shown(TaskRewardReceiverDialog.class) != null);
        assertTrue(texts(AppRunner.latestDialog()).contains("50金币"));
        assertEquals(50, Jobs.coins("13800004202"));
        assertEquals("已领取", ((TextView) row(newly, 0).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void unfinishedTaskSendsItsActionInsteadOfAReward() {
        AppRunner.signIn("13800004203");
        MainActivity main = AppRunner.start(MainActivity.class);
        Jobs.tap(SignInJobsTest.openSignDialog(main).findViewById(R.id.to_red_pack));
        EveryRedPackActivity centre = AppRunner.launchNext(EveryRedPackActivity.class);
        RecyclerView daily = centre.findViewById(R.id.rv_old_reward);
        TextView status = row(daily, 1).findViewById(R.id.tv_status);
        assertEquals("去完成", status.getText().toString());
        Jobs.tap(status);
        // "msg_back" closes the centre to go and reply
        assertTrue(centre.isFinishing());
        assertEquals(0, Jobs.coins("13800004203"));
    }

    @Test
    public void wishTreeFromChatWishesWithCoinsOrIsRefused() {
        AppRunner.signIn("13800004302");
        MainActivity main = AppRunner.start(MainActivity.class);
        // the chat screen's tree button is the app's only way into the wish tree
        ChatActivity chat = Jobs.chatWith(main, "10001", "hi");
        Jobs.tap(chat.findViewById(R.id.iv_tree_entry));
        AppRunner.waitFor(() -> AppRunner.shown(TreeActionDialog.class) != null);
        Dialog tree = AppRunner.shown(TreeActionDialog.class);
        RecyclerView choices = tree.findViewById(R.id.rv_choice);
        // no coins yet: the wish is refused with the stand-in's message
        Jobs.tap(row(choices, 0));
        AppRunner.waitFor(() -> "金币不足".equals(ShadowToast.getTextOfLatestToast()));
        Jobs.user("13800004302").put("total_coin", 10);
        Jobs.tap(row(choices, 0));
        // the wish is made for the chat partner
        Dialog won = withText("许愿，获得");
        TextView partner = chat.findViewById(R.id.tv_username);
        AppRunner.waitFor(() -> partner.getText().length() > 0);
        assertTrue(texts(won).toString(), texts(won).contains("为" + partner.getText() + "许愿，获得"));
        assertEquals(0, Jobs.coins("13800004302"));
        Jobs.tap(won.findViewById(R.id.tv_sure));
        Jobs.tap(tree.findViewById(R.id.iv_rank));
        assertTrue(texts(withText("许愿榜")).stream().anyMatch(t -> t.contains("获得1个愿望")));
    }

    @Test
    public void welfareDialogFromHomeShowsFreeCalls() {
        AppRunner.signIn("13800004401");
        MainActivity main = AppRunner.start(MainActivity.class);
        // the free_call entrance is shown as the floating button instead of a grid cell
        View free = main.findViewById(R.id.iv_free_call);
        AppRunner.waitFor(() -> free.getVisibility() == View.VISIBLE);
        Jobs.tap(free);
        AppRunner.waitFor(() -> AppRunner.shown(WelfareDialog.class) != null);
        Dialog welfare = AppRunner.shown(WelfareDialog.class);
        assertTrue(texts(welfare).contains("免费视频 x1"));
        assertTrue(texts(welfare).contains("免费语音 x2"));
        Jobs.tap(welfare.findViewById(R.id.tv_note));
        withText("新用户可获得免费通话次数，每次免费通话1分钟");
    }

    @Test
    public void inviteEntranceOpensWebWithInviteLink() {
        int id = AppRunner.signIn("13800004601");
        MainActivity main = AppRunner.start(MainActivity.class);
        // the home tab refreshes the profile, which carries the invite link
        AppRunner.waitFor(() -> Shareds.getInstance().getMyInfo().getInvite_link() != null);
        entrance(main, "invite");
        CommonWebViewActivity web = AppRunner.launchNext(CommonWebViewActivity.class);
        assertEquals("https://h5.app.example/invite?code=" + id, web.getIntent().getStringExtra("url"));
        assertEquals("邀请有奖", web.getIntent().getStringExtra("title"));
    }
}
