package com.jaldaro.app.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StringUtils {

    /**
     * Today's date as yyyy-MM-dd, used to remember "once a day" prompts.
     */
    public static String formatTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }

    /**
     * The text, or the fallback when it is null or empty.
     */
    public static String show(String text, String fallback) {
        return TextUtils.isEmpty(text) ? fallback : text;
    }

    /**
     * Server switches come as "1"/"0" or "true"/"false".
     */
    public static boolean isTrue(String value) {
        if (value == null) {
            return false;
        }
        String v = value.trim();
        return "1".equals(v) || "true".equalsIgnoreCase(v);
    }
}
