package com.jaldaro.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.GsonUtils;
import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.accost.ManAccostShowBean;
import com.jaldaro.app.dialog.AccostNoteDialog;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.LuckPiPeiDialog;
import com.jaldaro.app.dialog.ManAccostDialog;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.utils.DateUtils;
import com.jaldaro.app.utils.SpUtils;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Messages;

/**
 * Checks the greetings a man sends from the home screen's dialogs. The batch accost dialog greets
 * all three hosts it lists; the match dialog that follows greets only the users still selected.
 * The stub backend records each greet per sender as "target:text". The other test shows the
 * super-chat price dialog, turns it down at 30 coins and charges the host's price once the balance
 * is 200. Each test starts from a fresh backend with the tap guards reset.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GreetJobsTest {

    /** Each test is a fresh install (the screens of the other test leave the event bus). */
    @Before
    public void freshInstall() {
        Chats.backend();
        Chats.forgetTaps();
    }

    @After
    public void forgetTaps() {
        Chats.forgetTaps();
    }

    /**
     * Waits, for 10 s at most, until a dialog of this class is showing and returns it.
     */
    private static <T extends Dialog> T shown(Class<T> cls) {
        Chats.until(() -> AppRunner.shown(cls) != null);
        return AppRunner.shown(cls);
    }

    @Test
    public void manGreetsManyUsersFromTheHomeAccostDialogs() {
        // A fresh install: SpUtils outlives the Application of an earlier test in this JVM.
        SpUtils.INSTANCE.put("man_accost_show_dialog", "");
        int me = AppRunner.signIn("13800000501");
        AppRunner.start(MainActivity.class);

        // With the preference cleared, the accost dialog shows on the home screen without any tap.
        ManAccostDialog hosts = shown(ManAccostDialog.class);
        RecyclerView list = hosts.findViewById(R.id.rv_list);
        assertTrue(Chats.rows(list).containsAll(List.of("Lina", "Mei", "Yue")));
        AppRunner.settle(300);
        Chats.shownRow(list, "Yue");
        AppRunner.shot("man_accost", list);
        // The text shown in the dialog is what each host must receive, in list order 10001, 10002,
        // 10003.
        String words = ((TextView) hosts.findViewById(R.id.tv_text)).getText().toString();
        Chats.tap(hosts.findViewById(R.id.view_accost));
        Chats.until(() -> "一键打招呼成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(List.of("10001:" + words, "10002:" + words, "10003:" + words), Messages.greets(me));

        // Both dialogs show the same success toast, so the old one is cleared to keep the later
        // wait from passing early.
        ShadowToast.reset();
        LuckPiPeiDialog luck = shown(LuckPiPeiDialog.class);
        RecyclerView users = luck.findViewById(R.id.rv_list);
        // The users start out selected: tapping all three clears them, which the following submit
        // answers with a toast.
        for (String name : List.of("Lina", "Mei", "Yue")) {
            Chats.tap(Chats.shownRow(users, name));
        }
        AppRunner.shot("luck_pipei", users);
        Chats.tap(luck.findViewById(R.id.view_accost));
        assertEquals("至少要选择一位网友", ShadowToast.getTextOfLatestToast());
        // Only Mei is selected again, so the fourth greet goes to 10002 with the text this dialog
        // shows.
        Chats.tap(Chats.shownRow(users, "Mei"));
        words = ((TextView) luck.findViewById(R.id.tv_text)).getText().toString();
        Chats.tap(luck.findViewById(R.id.view_accost));
        Chats.until(() -> "一键打招呼成功~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10002:" + words, Messages.greets(me).get(3));
    }

    @Test
    public void superChatIsRefusedWithoutCoinsAndChargedAtTheHostsPrice() {
        // Another man on this device saw the prices today; this one still gets them.
        SpUtils.INSTANCE.put("accost_paytips_show_dialog", GsonUtils.toJson(new ManAccostShowBean(10005, DateUtils.formatTime(), true)));
        SpUtils.INSTANCE.put("man_accost_show_dialog", "{\"remind\":true}");
        AppRunner.signIn("13800000502");
        Map<String, Object> me = AppRunner.backend().user("13800000502");
        me.put("total_coin", 30);
        MainActivity main = AppRunner.start(MainActivity.class);
        RecyclerView feed = main.findViewById(R.id.rv_list);
        Chats.until(() -> Chats.rows(feed).contains("Lina"));
        // Scrolls until the chat button on Lina's feed row is on screen and taps it.
        Chats.tap(Chats.reach(feed, "Lina", R.id.ll_chat));

        CommonDialog price = shown(CommonDialog.class);
        String tips = AppRunner.texts(price.getWindow().getDecorView()).toString();
        // The tip lists the super-chat, voice and video prices together.
        assertTrue(tips, tips.contains("超级搭讪60金币") && tips.contains("语音通话60金币/分钟") && tips.contains("视频通话120金币/分钟"));
        AppRunner.shot("super_chat_price", price.findViewById(R.id.tv_ok));
        Chats.tap(price.findViewById(R.id.tv_ok));
        // With 30 coins, confirming leads to the note dialog instead of a chat, and the balance
        // stays at 30.
        AppRunner.shot("accost_note", shown(AccostNoteDialog.class).getWindow().getDecorView());
        assertEquals(30, ((Number) me.get("total_coin")).intValue());

        // With 200 coins the same tap opens the chat directly and charges 60, leaving 140.
        me.put("total_coin", 200);
        Chats.tap(Chats.reach(feed, "Lina", R.id.ll_chat));
        TextView name = AppRunner.launchNext(ChatActivity.class).findViewById(R.id.tv_username);
        Chats.until(() -> "Lina".contentEquals(name.getText()));
        assertEquals(140, ((Number) me.get("total_coin")).intValue());
    }
}
