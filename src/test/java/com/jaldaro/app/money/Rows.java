package com.jaldaro.app.money;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.utils.ClickUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Map;

import butterknife.internal.DebouncingOnClickListener;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

/** Helpers for the money tests: rows of lists that the small test screen doesn't lay out. */
final class Rows {

    private Rows() {
    }

    /**
     * Robolectric gives each test a fresh app, but the screens of earlier tests stay subscribed to the
     * default EventBus (a library singleton), and ButterKnife's
     * click debounce and the app's ClickUtils time keep state in statics too (the debounce waits on a main-looper post that the end of a test drops): start them afresh,
     * as a new app process would have them.
     */
    static void freshProcess() {
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        try {
            Field subscribers = EventBus.class.getDeclaredField("typesBySubscriber");
            subscribers.setAccessible(true);
            for (Object o : new ArrayList<>(((Map<?, ?>) subscribers.get(EventBus.getDefault())).keySet())) {
                if (o instanceof Activity || o instanceof Fragment || o instanceof Dialog) EventBus.getDefault().unregister(o);
            }
            Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
            debounce.setAccessible(true);
            debounce.set(null, true);
            Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
            lastClick.setAccessible(true);
            lastClick.set(null, (long) -ClickUtils.MIN_CLICK_DELAY_TIME);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A person's tap, a second after the last one (the app and ButterKnife drop taps too close together). */
    static void tap(View view) {
        AppRunner.settle(0);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        AppRunner.settle(0);
        AppRunner.tapSeen(view);
    }

    /** Waits until the list holds this many rows. */
    static void await(RecyclerView list, int count) {
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == count);
    }

    /** The row at this position as the screen lays it out, scrolled to as a person would. */
    static View seen(RecyclerView list, int position) {
        list.scrollToPosition(position);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row " + position);
        return holder.itemView;
    }

    /** Saves the screen as AppRunner.shot does, once its last taps and scrolls are drawn. */
    static void shot(String name, View view) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        AppRunner.shot(name, view);
    }

    /** The child of this group that shows the text. */
    static View child(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (AppRunner.texts(group.getChildAt(i)).contains(text)) return group.getChildAt(i);
        }
        throw new AssertionError(text + " not in " + AppRunner.texts(group));
    }

    /** Like AppRunner.launchNext, but hands back the controller, so a test can bring the screen back to the front. */
    static <T extends Activity> ActivityController<T> launch(Class<T> cls) {
        Intent[] found = new Intent[1];
        AppRunner.waitFor(() -> {
            Intent i;
            while ((i = AppRunner.nextStarted()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(cls, found[0]).setup();
    }

    /** The screen goes behind another one and later comes back to the front. */
    static void backTo(ActivityController<?> screen) {
        screen.pause().stop().restart().start().resume();
    }
}
