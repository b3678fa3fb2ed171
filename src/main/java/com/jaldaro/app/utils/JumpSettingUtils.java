/*
 * Opens the system app-details screen for this app, using a package URI built from the context's
 * package name.
 */
package com.jaldaro.app.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public class JumpSettingUtils {

    /**
     * The system permission page of this app.
     */
    public static void goToSetting(Context context) {
        appSettingActivity(context);
    }

    public static void appSettingActivity(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // NEW_TASK lets a non-Activity context, such as the Application, start the settings
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
