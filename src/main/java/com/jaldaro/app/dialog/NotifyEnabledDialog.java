package com.jaldaro.app.dialog;

import android.content.Context;

import com.jaldaro.app.utils.NotifyUtils;

/**
 * Asks to turn on notifications and opens the system setting for them.
 */
public class NotifyEnabledDialog extends CommonDialog {

    public NotifyEnabledDialog(Context context) {
        super(context, "开启消息通知");
        setShowHint("开启通知后，不会错过对方的消息和来电");
        setOkText("去开启");
        setCancelText("暂不");
        setOnSureListener(() -> NotifyUtils.toSettingActivity(context));
    }
}
