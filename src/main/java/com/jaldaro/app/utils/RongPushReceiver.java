/*
 * Receives Rong push callbacks. A tap on a push notification opens MainActivity with the push data
 * and extra, and suppresses Rong's own follow-up. Arrivals are left to Rong's default display. A
 * Huawei push state report with one particular result code sets the static needUpdate flag for
 * other code to read.
 */
package com.jaldaro.app.utils;

import android.content.Context;
import android.content.Intent;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.ui.main.MainActivity;
import com.socks.library.KLog;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * 融云推送回调
 */
public class RongPushReceiver extends PushMessageReceiver {

    private final String TAG = "RongPushReceiver";

    /**
     * 点击通知时回调
     *
     * @param context
     * @param pushType
     * @param pushNotificationMessage
     * @return true 代表不执行融云默认后续处理 false:融云会继续执行后续操作
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {

        KLog.d(TAG,
                " onNotificationMessageClicked -->  PushData = " + pushNotificationMessage.getPushData()
                        + ", PushContent = " + pushNotificationMessage.getPushContent()
                        + ", getExtra = " + pushNotificationMessage.getExtra());

        // Marks the intent with scheme "rong"; the intents built by PushUtil carry push_message or
        // identify instead.
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        intent.putExtra("scheme", "rong");
        intent.putExtra("pushData", pushNotificationMessage.getPushData());
        intent.putExtra("extra", pushNotificationMessage.getExtra());
        // NEW_TASK is required because the receiver's context is not an activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }

    /**
     * 收到消息时回调
     *
     * @param context                 上下文
     * @param pushType                推送标识
     * @param pushNotificationMessage 消息内容
     * @return true 代表不打开通知内容 false:融云会根据pushData设值打开通知
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }


    @Override
    public void onThirdPartyPushState(PushType pushType, String action, long resultCode) {
        // The parent handling runs first; this class only ever sets the flag and never clears it.
        super.onThirdPartyPushState(pushType, action, resultCode);
        if (pushType.equals(PushType.HUAWEI)) {
            // 华为推送上报该状态码时标记需要更新
            if (resultCode == 907135003) {
                needUpdate = true;
            }
        }
    }

    /**
     * Static, so it can be read without a receiver instance; it starts as false in each process.
     */
    public static boolean needUpdate = false;

}
