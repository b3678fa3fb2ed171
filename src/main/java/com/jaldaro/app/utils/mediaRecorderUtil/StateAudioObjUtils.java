/*
 * Lazily creates and returns one shared MediaRecorderUtilsAmr built on the application context, so
 * it can outlive any screen. Synchronization makes concurrent first calls create just one.
 */
package com.jaldaro.app.utils.mediaRecorderUtil;

import android.content.Context;

/**
 * Holds the one voice recorder of the app.
 */
public class StateAudioObjUtils {

    private static MediaRecorderUtilsAmr sRecorder;

    public static synchronized MediaRecorderUtilsAmr getRecorderUtilsAmr(Context context) {
        if (sRecorder == null) {
            sRecorder = new MediaRecorderUtilsAmr(context.getApplicationContext());
        }
        return sRecorder;
    }
}
