/** Stand-in for Hume channel reading (not served): the package carries no channel block, so no channel is found. */
package com.bytedance.hume.readapk;

import android.content.Context;

public class HumeSDK {

    public static String getChannel(Context context) {
        return "";
    }
}
