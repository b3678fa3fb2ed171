/*
 * Throttles clicks through one static timestamp shared by every caller, so an accepted tap
 * anywhere blocks taps everywhere for one second.
 */
package com.jaldaro.app.utils;

import android.os.SystemClock;

/**
 * 防止连点：1 秒内只放行一次
 */
public class DoubleClickUtil {

    private static final int MIN_DELAY_TIME = 1000;
    /**
     * Starting at minus the delay lets the first call pass even when elapsedRealtime is still
     * below 1000 just after boot.
     */
    private static long lastClickTime = -MIN_DELAY_TIME;

    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_DELAY_TIME) {
            lastClickTime = now;
            return true;
        }
        return false;
    }
}
