package com.jaldaro.app.utils;

import android.util.Log;

/**
 * Call log upload. The app has no log server here, so the request is only noted in logcat.
 */
public class LogFileUtils {

    public static void putLogFile() {
        Log.d("LogFileUtils", "putLogFile: no log server configured");
    }
}
