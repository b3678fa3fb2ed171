/*
 * Gives the current date as text, building a new SimpleDateFormat on each call so that no
 * formatter is shared between threads.
 */
package com.jaldaro.app.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Today's date as yyyy-MM-dd.
     */
    public static String formatTime() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
    }
}
