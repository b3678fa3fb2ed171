package com.jaldaro.app.utils;

import android.os.SystemClock;

/**
 * 防止重复点击
 */
public class ClickUtils {

    // 两次点击的最小间隔
    public static final int MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime = -MIN_CLICK_DELAY_TIME;

    /**
     * true when this click may go ahead, false when it comes within 500 ms of the last one that
     * went ahead.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
