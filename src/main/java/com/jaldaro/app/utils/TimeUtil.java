/*
 * Formats a duration given in seconds as a clock-style string.
 */
package com.jaldaro.app.utils;

import java.util.Locale;

public class TimeUtil {

    /**
     * Seconds as mm:ss, or h:mm:ss from one hour on, e.g. 65 -> "01:05", 3725 -> "1:02:05".
     */
    public static String getTime(int seconds) {
        if (seconds < 0) {
            seconds = 0;
        }
        int h = seconds / 3600;
        // Minutes come from the remainder left after whole hours, e.g. 3725 % 3600 = 125 and 125 /
        // 60 = 2.
        int m = seconds % 3600 / 60;
        int s = seconds % 60;
        if (h > 0) {
            // Locale.US keeps the digits ASCII whatever the device language is.
            return String.format(Locale.US, "%d:%02d:%02d", h, m, s);
        }
        return String.format(Locale.US, "%02d:%02d", m, s);
    }
}
