package com.jaldaro.app.engage;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

/** Helpers of the engage tests. */
final class Jobs {

    private Jobs() {
    }

    /**
     * Each test is a fresh install: no cached replies, and the click guard, which keeps its last
     * time across tests while the clock starts anew, is cleared.
     */
    static void freshApp() throws Exception {
        // the first test's Application may be made before the backend's address is set
        if (System.getProperty("jaldaro.backend") == null) {
            AppRunner.backend();
            MyApplication.getInstance().initOkGo();
        }
        clearClicks();
        Field cache = OkGo.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(OkGo.getInstance())).clear();
        // the screens and subscribers of earlier tests are gone with their Application
        Class<?> lifecycle = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl");
        Field instance = lifecycle.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        Field activities = lifecycle.getDeclaredField("mActivityList");
        activities.setAccessible(true);
        ((List<?>) activities.get(instance.get(null))).clear();
        for (String name : new String[]{"subscriptionsByEventType", "typesBySubscriber"}) {
            Field f = EventBus.class.getDeclaredField(name);
            f.setAccessible(true);
            ((Map<?, ?>) f.get(EventBus.getDefault())).clear();
        }
    }

    /** Puts the click guard back to its first value (also after each test, for the tests that follow). */
    static void clearClicks() throws Exception {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -ClickUtils.MIN_CLICK_DELAY_TIME);
    }

    /** A person's tap on a view they see: a moment passes first, as the app's double-tap guards expect. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        AppRunner.tapSeen(seen(v));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Scrolls the screen until this view shows, as a person would, and returns it. */
    static View seen(View v) {
        v.requestRectangleOnScreen(new Rect(0, 0, v.getWidth(), v.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    /**
     * From the home screen: the inbox tab is opened, a message from this user comes in, and the
     * user's conversation is opened from the inbox. Returns the chat screen.
     */
    static ChatActivity chatWith(MainActivity main, String userId, String text) {
        SignInJobsTest.tab(main, R.id.fl_message);
        Message m = new Message();
        m.conversation = new Conversation(Conversation.ConversationType.Single, userId, 0);
        m.sender = userId;
        m.content = new TextMessageContent(text);
        ChatManager.Instance().deliverIncomingMessage(m);
        RecyclerView inbox = main.findViewById(R.id.rv_message);
        View[] row = new View[1];
        AppRunner.waitFor(() -> {
            // the inbox refreshes after a delay; a moment passes before each look, as before a tap
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            for (int i = 0; i < inbox.getChildCount(); i++) {
                if (AppRunner.texts(inbox.getChildAt(i)).contains(text) && AppRunner.onScreen(inbox.getChildAt(i))) {
                    row[0] = inbox.getChildAt(i);
                    return true;
                }
            }
            return false;
        });
        AppRunner.tapSeen(row[0]);
        return AppRunner.launchNext(ChatActivity.class);
    }

    /** The user as the backend stand-in stores it. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> user(String phone) {
        return (Map<String, Object>) AppRunner.backend().signIn(phone).get("user_info");
    }

    static int coins(String phone) {
        return ((Number) user(phone).get("total_coin")).intValue();
    }
}
