/*
 * Makes an Activity draw under a transparent status bar and chooses dark or light status bar
 * icons. Both public setters go through setFull, which replaces the decor view's system UI flags.
 * A context that is not an Activity is ignored. hideStatusBar hides the bar with FLAG_FULLSCREEN
 * instead.
 */
package com.jaldaro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Layouts drawn under a transparent status bar, with dark or light status bar icons.
 */
public class StatusBarUtils {

    public static void setWindowStatusFullWithBlackFont(Context context) {
        setFull(context, true);
    }

    public static void setWindowStatusFullWithWhiteFont(Context context) {
        setFull(context, false);
    }

    /**
     * The fullscreen flag is only added, so the bar stays hidden until another call clears that
     * flag.
     */
    public static void hideStatusBar(Context context) {
        if (!(context instanceof Activity)) {
            return;
        }
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private static void setFull(Context context, boolean darkIcons) {
        if (!(context instanceof Activity)) {
            return;
        }
        Window window = ((Activity) context).getWindow();
        // A translucent status bar overrides setStatusBarColor, so that flag is cleared first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // The window must draw the system bar backgrounds itself for the transparent color to take
        // effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        // LAYOUT_FULLSCREEN puts content under the bar, and LAYOUT_STABLE keeps the insets steady
        // while bars change.
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (darkIcons) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // The whole flag set is replaced, so the white-font call clears a LIGHT_STATUS_BAR left
        // over from an earlier dark-font call.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
