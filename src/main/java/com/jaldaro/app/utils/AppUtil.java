/*
 * Holds two helpers. One checks whether a given activity class is on top, first from the tracked
 * top activity and otherwise from the system's running tasks. The other throttles clicks to one
 * per second using a static timestamp.
 */
package com.jaldaro.app.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.SystemClock;

import com.blankj.utilcode.util.ActivityUtils;

import java.util.List;

public class AppUtil {

    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Starts at minus one second, so the very first click passes even when elapsedRealtime is
     * still small.
     */
    private static long lastClickTime = -MIN_DELAY_TIME;

    /**
     * Whether the top activity of the app is of the given class.
     */
    public static boolean isActivityTop(Context context, Class<?> cls) {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            return top.getClass() == cls;
        }
        // Fallback when no top activity is known; on newer Android getRunningTasks reports only
        // the caller's own tasks.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> tasks = am == null ? null : am.getRunningTasks(1);
        if (tasks == null || tasks.isEmpty()) {
            return false;
        }
        ComponentName topActivity = tasks.get(0).topActivity;
        // Compares full class names, matching the exact-class check above.
        return topActivity != null && cls.getName().equals(topActivity.getClassName());
    }

    /**
     * true when at least 1 s has passed since the last click that went ahead.
     */
    public static synchronized boolean noFastClick2() {
        long now = SystemClock.elapsedRealtime();
        // Example: with the last accepted click at 5000 ms, a click at 5600 is refused and does
        // not move the timestamp, while one at 6000 passes.
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
