package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;

import com.jaldaro.app.ui.identity.IdentityHeadActivity;

/**
 * Shown when a chat is refused until the user passes the real-person (face) check of the avatar.
 */
public class ChatGuidetureManDialog extends CommonDialog {

    public ChatGuidetureManDialog(Context context) {
        super(context, "真人认证");
        setShowHint("完成真人认证后才可以私信对方哦");
        setOkText("去认证");
        setOnSureListener(() -> context.startActivity(new Intent(context, IdentityHeadActivity.class)));
    }
}
