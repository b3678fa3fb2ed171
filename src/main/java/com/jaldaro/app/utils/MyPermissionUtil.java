/*
 * Reports whether runtime permissions are already granted, without requesting any. Each check goes
 * through ContextCompat.checkSelfPermission. The overlay check goes through Settings instead,
 * because drawing over other apps is a special permission that the user grants on a settings
 * screen.
 */
package com.jaldaro.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

public class MyPermissionUtil {

    public static boolean checkLocationPermission(Context context) {
        // Either precise or approximate location is enough to pass, so true does not imply precise
        // location.
        return granted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || granted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static boolean checkCameraPermission(Context context) {
        return granted(context, Manifest.permission.CAMERA);
    }

    public static boolean checkStorePermission(Context context) {
        // Only read access is checked; write access to external storage is not.
        return granted(context, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    public static boolean checkAudioPermission(Context context) {
        return granted(context, Manifest.permission.RECORD_AUDIO);
    }

    public static boolean checkOverlayPermission(Context context) {
        // Settings.canDrawOverlays exists from API 23.
        return Settings.canDrawOverlays(context);
    }

    private static boolean granted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
