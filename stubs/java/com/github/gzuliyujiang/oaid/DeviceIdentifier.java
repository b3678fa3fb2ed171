/** Stand-in for the Android_CN_OAID library (not served): no OAID provider here, so no OAID is found. */
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;

public class DeviceIdentifier {

    public static void register(Application application) {
    }

    public static String getOAID(Context context) {
        return "";
    }
}
