package com.jaldaro.app.utils;

import android.util.Log;

/**
 * Attribution points. The attribution SDK is a plain stand-in here, so a point is only logged.
 */
public class OpenInstallUtils {

    public static void reportPoint(String pointId) {
        Log.d("OpenInstallUtils", "reportPoint " + pointId);
    }
}
