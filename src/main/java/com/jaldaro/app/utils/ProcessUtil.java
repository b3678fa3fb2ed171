/*
 * Finds the name of the running process by trying three sources in turn.
 * Application.getProcessName comes first, then a pid match in the running processes from
 * ActivityManager, and finally the package name.
 */
package com.jaldaro.app.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

import java.util.List;

public class ProcessUtil {

    public static String getCurrentProcessName(Context context) {
        // Application.getProcessName exists only from API 28.
        String name = Application.getProcessName();
        if (name != null) {
            return name;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        if (processes != null) {
            int pid = Process.myPid();
            // The entry whose pid equals this process's pid names this process.
            for (ActivityManager.RunningAppProcessInfo info : processes) {
                if (info.pid == pid) {
                    return info.processName;
                }
            }
        }
        // The package name is also the default name of the app's main process.
        return context.getPackageName();
    }
}
