package com.jaldaro.app.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.jaldaro.app.base.data.Constants;
import com.jaldaro.app.ui.message.activity.ChatActivity;

/**
 * Customer service. The 53KF SDK is not available, so service opens the IM chat with the service
 * account, as RouterUtil.navHelpChat does without an Activity.
 */
public class Kf53CustomerServiceManager {

    public static void preInit(Context context) {
    }

    public static void openCustomerService(Context context) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra("im_account", Constants.SERVICE_IM_ID);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
