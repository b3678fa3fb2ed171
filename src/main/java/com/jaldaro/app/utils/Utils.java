/*
 * Gathers static helpers that keep no state. They show an error toast and a full-screen image
 * viewer that loads through Glide into a Dialog. They also read an asset as text, give the current
 * time in seconds and the app version name, and move the app's task to the front. Each call works
 * only from its arguments and the Context it is given.
 */
package com.jaldaro.app.utils;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.blankj.utilcode.util.AppUtils;
import com.bumptech.glide.Glide;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class Utils {

    /**
     * Third-party sign-in or share failed: the reason is shown to the user.
     */
    public static void showUMShareError(Throwable throwable) {
        // A null throwable, or a null or empty message, falls back to the fixed text, so the toast
        // is never blank.
        String msg = throwable == null ? null : throwable.getMessage();
        ToastUtil.showToast(msg == null || msg.isEmpty() ? "授权失败" : msg);
    }

    /**
     * Shows images.get(index) full screen; a tap closes it.
     */
    public static void lookImage(Context context, int index, List<String> images) {
        // A null list or an out-of-range index does nothing, so no dialog opens and get() cannot
        // throw.
        if (images == null || index < 0 || index >= images.size()) {
            return;
        }
        showImage(context, images.get(index));
    }

    public static void lookImage_havedown(Context context, String url) {
        showImage(context, url);
    }

    private static void showImage(Context context, String url) {
        // Each call builds a new black full-screen Dialog holding one ImageView, and nothing is
        // reused between calls.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView imageView = new ImageView(context);
        // FIT_CENTER scales the whole image to fit inside the screen without cropping.
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(imageView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.BLACK));
        }
        Glide.with(context).load(url).into(imageView);
        dialog.show();
    }

    /**
     * Text of a file in assets, "" when it cannot be read.
     */
    public static String getJson(Context context, String fileName) {
        // Lines are appended without their line breaks, so the result is the file joined into one
        // line. This suits JSON, where the breaks carry no meaning.
        StringBuilder sb = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            // On a read failure the text read so far is returned, and "" if opening the file
            // already failed.
            e.printStackTrace();
        }
        return sb.toString();
    }

    /**
     * Seconds since the epoch.
     */
    public static long currentTimeStamp() {
        // Integer division drops the milliseconds, e.g. 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }

    public static String getVersionName() {
        return AppUtils.getAppVersionName();
    }

    /**
     * Reads versionName for this app's own package. The not-found case gives "" instead of
     * throwing.
     */
    public static String getVerName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * Brings the app's task to the front.
     */
    public static void setTopApp(Context context) {
        // getAppTasks lists only this app's tasks. The first one is moved to the front, and
        // nothing happens when there is no service or no task.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return;
        }
        List<ActivityManager.AppTask> tasks = am.getAppTasks();
        if (tasks != null && !tasks.isEmpty()) {
            tasks.get(0).moveToFront();
        }
    }
}
