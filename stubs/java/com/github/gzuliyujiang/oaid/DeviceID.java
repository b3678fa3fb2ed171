/** Stand-in for the Android_CN_OAID library (not served): no OAID provider here. */
package com.github.gzuliyujiang.oaid;

import android.content.Context;

public class DeviceID {

    public static boolean supportedOAID(Context context) {
        return false;
    }
}
