/*
 * Tracks activity lifecycle events to tell whether the app is in the foreground and which activity
 * was resumed last. init registers the single instance with the Application. A resume marks the
 * app foreground at once, while a pause schedules a check 500 ms later that marks it background
 * only if no activity resumed in between, so moving from one activity to another does not change
 * the state. It also records each created activity in ActivityTask and keeps a count of started
 * minus stopped activities.
 */
package com.jaldaro.app.utils;

import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.jaldaro.app.MyApplication;
import com.socks.library.KLog;

public class Foreground implements Application.ActivityLifecycleCallbacks {
    private static Foreground instance = new Foreground();
    private static String TAG = "Foreground";
    private final int CHECK_DELAY = 500;
    /**
     * paused becomes true on every pause and false on every resume; foreground becomes false only
     * through the delayed check.
     */
    private boolean foreground = false, paused = true;
    /**
     * A Handler built without a Looper binds to the Looper of the thread that first loads this
     * class, because the instance is created in a static field.
     */
    private Handler handler = new Handler();
    /**
     * Holds the latest pending check so that a later pause or a resume can cancel it.
     */
    private Runnable check;
    private Activity curActivity;
    /**
     * Goes up on start and down on stop; for example, A starts, B starts, then A stops leaves 1.
     */
    private int activityNumber =0;


    private Foreground() {
    }

    public static void init(Application app) {
        app.registerActivityLifecycleCallbacks(instance);
    }

    public static Foreground get() {
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityTask.getInstance().add(activity.getClass().getSimpleName(), activity);
        KLog.d(" Created -->> " + activity.getClass().getName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++activityNumber;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        curActivity = activity;
        paused = false;
        foreground = true;

        // Cancelling the pending check here keeps a quick pause followed by a resume from
        // reporting background.
        if (check != null)
            handler.removeCallbacks(check);

        KLog.d(" Resumed -->> " + activity.getClass().getName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        paused = true;
        KLog.d(" Paused -->> " + activity.getClass().getName());

        if (check != null)
            handler.removeCallbacks(check);

        // Only report background if no activity resumes within the delay
        handler.postDelayed(check = new Runnable() {
            @Override
            public void run() {
                if (foreground && paused) {
                    foreground = false;
                    Log.i(TAG, "went background");
                } else {
                    Log.i(TAG, "still foreground");
                }
            }
        }, CHECK_DELAY);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        --activityNumber;
        KLog.d(" Stopped -->> " + activity.getClass().getName());
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        KLog.d(" Destroyed -->> " + activity.getClass().getName());
    }

    /**
     * Reports whether the keyguard is currently restricting input, which this code treats as the
     * screen being locked.
     */
    public boolean isLockScreenOn() {
        KeyguardManager km = (KeyguardManager) MyApplication.getInstance().getSystemService(Context.KEYGUARD_SERVICE);
        //判断是否锁屏
        boolean isLock = km.inKeyguardRestrictedInputMode();
        if (isLock) {
            return true;
        } else {
            return false;
        }
    }

    public Activity getCurActivity() {
        return curActivity;
    }

    public String getCurActivityClassName() {
        if (curActivity != null) {
            return curActivity.getClass().getName();
        } else {
            // When no activity has resumed yet, this returns the string "null", not a null
            // reference.
            return "null";
        }

    }

    public boolean isForeground() {
        return foreground;
    }

}
