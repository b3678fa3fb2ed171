package com.jaldaro.app.dialog;

import android.content.Context;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.ui.message.activity.SayHelloSettingActivity;

/**
 * Shown when an accost is refused because no greeting has been set yet.
 */
public class ChatGuideAccostDialog extends CommonDialog {

    public ChatGuideAccostDialog(Context context) {
        super(context, "温馨提示");
        setShowHint("请先设置您的搭讪招呼语");
        setOkText("去设置");
        setOnSureListener(() -> ActivityUtils.startActivity(SayHelloSettingActivity.class));
    }
}
