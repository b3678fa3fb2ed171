package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;

import com.jaldaro.app.ui.identity.IdentityCenterActivity;

/**
 * Shown when a chat is refused until the user passes real-name verification.
 */
public class ChatGuideRealDialog extends CommonDialog {

    public ChatGuideRealDialog(Context context) {
        super(context, "实名认证");
        setShowHint("完成实名认证后才可以私信对方哦");
        setOkText("去认证");
        setOnSureListener(() -> context.startActivity(new Intent(context, IdentityCenterActivity.class)));
    }
}
