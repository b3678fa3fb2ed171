/*
 * Shows centered toasts from any thread: each public method posts its work to a main-looper
 * Handler, where the single shared mToast is cancelled and replaced, so only the latest message
 * stays on screen. The int overloads show a string resource, the String overloads show text, and
 * showToast2 with its wrapper showToastCp also recolors the default message text. The one-argument
 * forms default to LENGTH_SHORT, and every toast is built on the MyApplication instance.
 */
package com.jaldaro.app.utils;

import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.jaldaro.app.MyApplication;

/**
 * Toast统一管理类
 */
public class ToastUtil {
    /**
     * Holds the last toast shown; it is read and replaced only inside runnables on the main
     * thread, which keeps access in order without locking.
     */
    private static Toast mToast;


    /**
     * 空实现，不显示任何内容
     *
     * @param message Toast 消息
     */
    public static void showDebugToast(String message) {


    }


    /**
     * Bound to the main looper, so posts from background threads run on the UI thread, where
     * toasts are created and shown.
     */
    static Handler mHandler = new Handler(Looper.getMainLooper());


    public static void showToast(final int resourceId, final int duration) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Cancelling the previous toast before making the next stops rapid calls from
                // queueing one after another; on the first call mToast is still null.
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(MyApplication.getInstance(), resourceId, duration);
                // Centered with zero offsets instead of the default bottom position.
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });
    }

    public static void showToast(final String content, final int duration) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(MyApplication.getInstance(), content, duration);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });
    }

    public static void showToast2(final String content, final int duration) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }
                mToast = Toast.makeText(MyApplication.getInstance(), content, duration);
                // Keeps the default toast layout and, where that layout is available, changes only
                // its message text to white.
                View view = mToast.getView();
                if (view != null) {
                    TextView message = view.findViewById(android.R.id.message);
                    message.setTextColor(Color.parseColor("#FFFFFF"));
                    mToast.setView(view);
                }
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });
    }

    /**
     * Shorthand that fixes the duration at LENGTH_SHORT; the String overload and showToastCp below
     * do the same.
     */
    public static void showToast(int resourceId) {
        showToast(resourceId, Toast.LENGTH_SHORT);
    }


    public static void showToast(String content) {
        showToast(content, Toast.LENGTH_SHORT);
    }

    public static void showToastCp(String content) {
        showToast2(content, Toast.LENGTH_SHORT);
    }
}
