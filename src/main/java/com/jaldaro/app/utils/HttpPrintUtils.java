package com.jaldaro.app.utils;

import android.util.Log;

import java.util.List;

/**
 * Prints the HTTP log lines of one call as a block, so calls from several threads do not mix.
 */
public class HttpPrintUtils {

    private static final String TAG = "HttpLog";
    private static HttpPrintUtils instance;

    public static synchronized HttpPrintUtils getInstance() {
        if (instance == null) {
            instance = new HttpPrintUtils();
        }
        return instance;
    }

    public synchronized void printLog(List<String> lines, boolean isRequest) {
        for (String line : lines) {
            if (isRequest) {
                Log.d(TAG, line);
            } else {
                Log.e(TAG, line);
            }
        }
    }
}
