package com.jaldaro.app.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.utils.AppUtil;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.DoubleClickUtil;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowView;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/** Helpers of the messaging tests: the IM server's part and a person's taps. */
final class Chats {

    private Chats() {
    }

    /**
     * Starts the backend. The home screen's accost dialog pulses its button without end, which
     * Robolectric's own view animations would run to completion inside every idle: the real
     * animations are used instead.
     */
    static void backend() {
        ShadowView.setUseRealViewAnimations(true);
        AppRunner.backend();
        // Each test is a fresh install: OkGo's stored replies and the screens of an earlier test
        // (still subscribed to the event bus) go.
        try {
            Field cache = OkGo.class.getDeclaredField("cache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(OkGo.getInstance())).clear();
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        // and the IM client keeps no messages of an earlier test.
        if (ChatManager.Instance() != null) {
            ChatManager.Instance().disconnect(false, true);
        }
    }

    /** The tap guards remember the last tap of this test's clock: the next test starts afresh. */
    static void forgetTaps() {
        for (Class<?> guard : new Class<?>[]{ClickUtils.class, DoubleClickUtil.class, AppUtil.class}) {
            try {
                Field last = guard.getDeclaredField("lastClickTime");
                last.setAccessible(true);
                last.setLong(null, -1000);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** The IM server delivers a message from this user. */
    static void incoming(String from, MessageContent content) {
        Message m = new Message();
        m.conversation = single(from);
        m.sender = from;
        m.content = content;
        ChatManager.Instance().deliverIncomingMessage(m);
    }

    static void incoming(String from, String text) {
        incoming(from, new TextMessageContent(text));
    }

    static Conversation single(String target) {
        return new Conversation(Conversation.ConversationType.Single, target, 0);
    }

    static List<Message> stored(String target) {
        return ChatManager.Instance().getMessages(single(target), 0, true, 100, null);
    }

    /**
     * A tap as a person makes it: on a view they see, later than the last one (the app ignores
     * double taps).
     */
    static void tap(View v) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppRunner.tapSeen(v);
        AppRunner.settle(200);
    }

    /** The row that the list shows on screen with this text (waits for it). */
    static View shownRow(RecyclerView rv, String text) {
        View[] found = new View[1];
        try {
            until(() -> {
                for (int i = rv.getChildCount() - 1; i >= 0 && found[0] == null; i--) {
                    if (AppRunner.texts(rv.getChildAt(i)).contains(text) && AppRunner.onScreen(rv.getChildAt(i))) {
                        found[0] = rv.getChildAt(i);
                    }
                }
                return found[0] != null;
            });
        } catch (AssertionError e) {
            throw new AssertionError("no row on screen shows " + text + ": " + rows(rv));
        }
        return found[0];
    }

    /**
     * Waits (10 s at most) as time goes by on the device: the main looper's clock moves on, so the
     * app's delayed work runs too; network replies come in on their own threads.
     */
    static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The texts of every row of the list, each row bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static List<String> rows(RecyclerView rv) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; a != null && i < a.getItemCount(); i++) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            out.addAll(AppRunner.texts(h.itemView));
        }
        return out;
    }

    /** The row of the list that shows this text, bound as the list binds it. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, String text) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> a = (RecyclerView.Adapter<RecyclerView.ViewHolder>) rv.getAdapter();
        for (int i = a.getItemCount() - 1; i >= 0; i--) {
            RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(i));
            a.bindViewHolder(h, i);
            if (AppRunner.texts(h.itemView).contains(text)) {
                return h.itemView;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + rows(rv));
    }

    /** Scrolls the list as a person would until the view of the row showing this text is on screen. */
    static View reach(RecyclerView list, String text, int id) {
        for (int i = 0; i < 30; i++) {
            for (int c = 0; c < list.getChildCount(); c++) {
                View v = list.getChildAt(c).findViewById(id);
                if (AppRunner.texts(list.getChildAt(c)).contains(text) && v != null && AppRunner.onScreen(v)) return v;
            }
            list.scrollBy(0, list.getHeight() / 4);
            AppRunner.settle(100);
        }
        throw new AssertionError("never on screen: " + text);
    }

    /** Launched from the launcher (logged in), with the 消息 tab tapped: the inbox shows. */
    static MainActivity inbox() {
        MainActivity main = AppRunner.start(MainActivity.class);
        AppRunner.settle(300);
        tap(main.findViewById(R.id.fl_message));
        return main;
    }

    /**
     * Logged in as this phone, on the inbox after a message from this user came in: taps that
     * conversation and returns the chat screen it opens.
     */
    static ChatActivity openChat(String phone, String userId, String firstMessage) {
        AppRunner.signIn(phone);
        MainActivity main = inbox();
        incoming(userId, firstMessage);
        tap(shownRow(main.findViewById(R.id.rv_message), firstMessage));
        ChatActivity chat = AppRunner.launchNext(ChatActivity.class);
        TextView name = chat.findViewById(R.id.tv_username);
        until(() -> name.getText().length() > 0);
        AppRunner.settle(300);
        return chat;
    }
}
