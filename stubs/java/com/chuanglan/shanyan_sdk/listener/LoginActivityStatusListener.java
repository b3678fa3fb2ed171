/** Stand-in for the Chuanglan (Shanyan) one-key login SDK (not served): callback interface; no auth page ever opens here. */
package com.chuanglan.shanyan_sdk.listener;

import android.app.Activity;

public interface LoginActivityStatusListener {
    void onActivityCreated(Activity activity);

    void onActivityDestroyed(Activity activity);
}
