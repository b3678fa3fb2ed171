/**
 * Stand-in for Tencent Bugly crash reporting (the served 4.1.9.3 sends to Bugly's servers, which no
 * run may reach): there is no crash server here, so starting it is accepted and nothing is sent.
 */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean debug) {
    }
}
