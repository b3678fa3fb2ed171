/*
 * Sends gifts from a chat against a stub backend that keeps each user's coin balance. The send
 * helper opens the gift dialog, finds the gift page's list inside the pager, taps the gift, picks
 * a count from the count popup when it is above one, and taps send. The first test pays 100 of 150
 * coins for ten roses and follows the gift into the stored messages, a parcel round trip, the chat
 * row and the inbox close-friends tab with its intimacy. The second runs without enough coins,
 * reaches the pay dialog and checks that nothing was sent or stored.
 */
package com.jaldaro.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.wildfire.WfGiftMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfSvgaMessageContent;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.PayDialog;
import com.jaldaro.app.ui.gift.fragment.GiftDialog;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.wildfirechat.message.Message;
import stub.backend.Gifts;

/** Gifts sent in a chat, paid from the coin balance the backend keeps. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GiftJobsTest {

    /**
     * Started once for the class, so both tests share one backend; they sign in with different
     * phones but both chat with 10001.
     */
    @BeforeClass
    public static void backend() {
        Chats.backend();
    }

    /**
     * Guards are reset both before and after each test so neither test inherits the other's last
     * tap time.
     */
    @Before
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

    /** The list of the gift page (inside the pager's own list). */
    private static RecyclerView list(View v) {
        // The pager itself is a RecyclerView with a FragmentStateAdapter; it is skipped so the
        // depth-first search returns the first list inside a page, or null while none is laid out
        // yet.
        if (v instanceof RecyclerView && !(((RecyclerView) v).getAdapter() instanceof FragmentStateAdapter)) return (RecyclerView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = list(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Opens the gift dialog from the chat's input bar, picks this gift and count, and sends. */
    private static GiftDialog send(ChatActivity chat, String gift, int count) {
        Chats.tap(chat.findViewById(R.id.btn_gifts));
        GiftDialog dialog = shown(GiftDialog.class);
        View pager = dialog.findViewById(R.id.vp_content);
        // The wait retries list(pager) until it exists and has bound the gift's row.
        Chats.until(() -> list(pager) != null && Chats.rows(list(pager)).contains(gift));
        Chats.tap(Chats.shownRow(list(pager), gift));
        // A count of 1 needs no popup; otherwise the first visible row whose texts include the
        // number is tapped, and the assertion checks that the dialog took it.
        if (count > 1) {
            Chats.tap(dialog.findViewById(R.id.tv_count));
            RecyclerView counts = ShadowDialog.getLatestDialog().findViewById(R.id.rv_num);
            Chats.until(() -> counts.getChildCount() > 0);
            for (int i = 0; i < counts.getChildCount(); i++) {
                if (AppRunner.texts(counts.getChildAt(i)).contains(String.valueOf(count))) {
                    Chats.tap(counts.getChildAt(i));
                    break;
                }
            }
            assertEquals(String.valueOf(count), ((TextView) dialog.findViewById(R.id.tv_count)).getText().toString());
        }
        AppRunner.shot("gift_" + count, dialog.findViewById(R.id.tv_send));
        Chats.tap(dialog.findViewById(R.id.tv_send));
        return dialog;
    }

    @Test
    public void giftWithEnoughCoinsIsPaidAndSentInTheChat() {
        AppRunner.signIn("13800000211");
        // The balance is set in the backend's record for this user after sign-in; 150 is enough
        // for ten roses.
        AppRunner.backend().user("13800000211").put("total_coin", 150);
        ChatActivity chat = Chats.openChat("13800000211", "10001", "send me roses?");
        GiftDialog dialog = send(chat, "玫瑰", 10);
        // The dialog shows the balance it read before the send, still 150.
        assertEquals("150", ((TextView) dialog.findViewById(R.id.tv_jinbi_count)).getText().toString());

        Chats.until(() -> !dialog.isShowing());
        assertEquals("赠送成功", ShadowToast.getTextOfLatestToast());
        // 150 minus ten roses leaves 50, so each rose costs 10 here.
        assertEquals(50, ((Number) AppRunner.backend().user("13800000211").get("total_coin")).intValue());
        List<Message> stored = Chats.stored("10001");
        assertEquals("WfGiftMessageContent", stored.get(stored.size() - 1).content.getClass().getSimpleName());
        // the sent gift comes back whole from a parcel, as it crosses to the chat service
        Parcel parcel = Parcel.obtain();
        stored.get(stored.size() - 1).content.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("玫瑰", WfGiftMessageContent.CREATOR.createFromParcel(parcel).getGiftInfo().giftName);
        // A car content carrying only a name has to survive the same round trip.
        WfSvgaMessageContent.SvgaInfo car = new WfSvgaMessageContent.SvgaInfo();
        car.name = "跑车";
        parcel = Parcel.obtain();
        new WfSvgaMessageContent(car).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        assertEquals("跑车", WfSvgaMessageContent.CREATOR.createFromParcel(parcel).getSvgaInfo().name);
        assertTrue(Chats.rows(chat.findViewById(R.id.rv_chat_list)).toString(),
                Chats.rows(chat.findViewById(R.id.rv_chat_list)).contains("玫瑰 x10"));
        AppRunner.shot("chat_gift", Chats.shownRow(chat.findViewById(R.id.rv_chat_list), "玫瑰 x10"));

        // the gift makes Lina a close friend: the inbox's 密友 tab lists her with its intimacy, her heart opens its detail
        MainActivity main = Chats.inbox();
        // The tab is found by its label text; its parent is what is tapped.
        ArrayList<View> tab = new ArrayList<>();
        main.getWindow().getDecorView().findViewsWithText(tab, "密友", View.FIND_VIEWS_WITH_TEXT);
        Chats.tap((View) tab.get(0).getParent());
        View window = main.getWindow().getDecorView();
        int[] at = new int[2];
        // Drawing the whole window moves the pager's slide on; at[0] == 0 means the friends list
        // sits at the left edge, fully in view, with ten roses showing as intimacy 10.0.
        Chats.until(() -> {
            // the pager slides to the tab as it is drawn
            window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
            View friends = main.findViewById(R.id.rv_content);
            if (friends != null) friends.getLocationInWindow(at);
            return friends != null && at[0] == 0 && Chats.rows((RecyclerView) friends).contains("亲密度10.0°C");
        });
        AppRunner.shot("close_friends", main.findViewById(R.id.rv_content));
        // The heart on Lina's row opens a dialog, and the wait polls its texts for the same
        // intimacy value.
        Chats.tap(Chats.shownRow(main.findViewById(R.id.rv_content), "Lina").findViewById(R.id.iv_heart_value));
        Chats.until(() -> AppRunner.texts(AppRunner.latestDialog().getWindow().getDecorView()).contains("亲密值:10.0°C"));
    }

    @Test
    public void giftWithTooFewCoinsLeadsToThePayDialog() {
        // signIn returns the user id, which Gifts.sent uses to look up this user's gifts.
        int me = AppRunner.signIn("13800000212");
        ChatActivity chat = Chats.openChat("13800000212", "10001", "a car for me?");
        // Taken as a baseline because the shared backend may already hold messages to 10001 from
        // the other test.
        int before = Chats.stored("10001").size();
        send(chat, "跑车", 1);

        // Without enough coins a tip dialog appears instead of a send, and its ok button leads to
        // the pay dialog.
        CommonDialog tip = shown(CommonDialog.class);
        assertTrue(AppRunner.texts(tip.getWindow().getDecorView()).contains("金币余额不足，请充值"));
        Chats.tap(tip.findViewById(R.id.tv_ok));
        shown(PayDialog.class);
        // Nothing was sent for this user and no message was added to the chat.
        assertEquals(List.of(), Gifts.sent(me));
        assertEquals(before, Chats.stored("10001").size());
    }
}
