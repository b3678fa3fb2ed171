/** Stand-in for the Alipay pay SDK (see PayTask): registering the app id is accepted. */
package com.alipay.sdk.app;

import android.content.Context;

public class AlipayApi {
    public static void registerApp(Context context, String appId) {
    }
}
