package com.jaldaro.app.engage;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.utils.ClickUtils;
import com.lzy.okgo.OkGo;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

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

    /** A person's tap: a moment passes first, as the app's double-tap guards expect. */
    static void tap(View v) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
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
