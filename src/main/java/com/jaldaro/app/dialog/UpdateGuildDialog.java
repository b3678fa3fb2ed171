/*
 * Shows a guild invite code with a title, a message and a button, and falls back to built-in texts
 * when the bean leaves them empty. The button copies the bare code to the clipboard, shows a toast
 * and closes the dialog, and the delete icon only closes it.
 */
package com.jaldaro.app.dialog;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.guide.DialogGuildBean;
import com.jaldaro.app.utils.ToastUtil;

/**
 * Home pop-up (update_guild): shows the guild invite code and copies it.
 */
public class UpdateGuildDialog extends GuidePopupDialog {

    /**
     * Must be non-null by the time initView runs, which dereferences it without a check.
     */
    private DialogGuildBean bean;

    public UpdateGuildDialog(Context context, DialogGuildBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        // The content is the text plus a newline, then the code: text "Join" with code "AB12"
        // gives "Join\nAB12". A null text gives "AB12" alone, while an empty text still adds the
        // newline.
        TextView tvSure = findViewById(R.id.tv_sure);
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(bean.getTitle()) ? "邀请码" : bean.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText((bean.getText() == null ? "" : bean.getText() + "\n") + bean.getInvite_code());
        tvSure.setText(TextUtils.isEmpty(bean.getButton_text()) ? "复制邀请码" : bean.getButton_text());
        tvSure.setOnClickListener(v -> {
            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
            // Only the invite code goes on the clipboard, not the message text shown above it.
            cm.setPrimaryClip(ClipData.newPlainText("invite_code", bean.getInvite_code()));
            ToastUtil.showToast("已复制");
            dismiss();
        });
        findViewById(R.id.iv_del).setOnClickListener(v -> dismiss());
    }
}
