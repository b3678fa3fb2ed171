/*
 * Pop-up on GuidePopupDialog that keeps the superclass layout, since getLayout is not overridden,
 * and fills its title, content and button text with a photo-upload prompt. The button, when
 * ClickUtils.isFastClick() returns true, opens UserEditInfoActivity through toActivity and closes
 * the dialog. iv_del only closes it.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.home.UserEditInfoActivity;
import com.jaldaro.app.utils.ClickUtils;

/**
 * Home pop-up (host_fix_profile2) asking a host to upload more photos.
 */
public class GuideCompletePhotoDialog extends GuidePopupDialog {

    public GuideCompletePhotoDialog(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        ((TextView) findViewById(R.id.tv_title)).setText("完善照片");
        ((TextView) findViewById(R.id.tv_content)).setText("上传多张照片，让更多人认识你");
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setText("去上传");
        tvSure.setOnClickListener(v -> {
            // Ignores the tap unless ClickUtils.isFastClick() returns true; the dialog then stays
            // open.
            if (!ClickUtils.isFastClick()) return;
            UserEditInfoActivity.toActivity(mContext);
            dismiss();
        });
        findViewById(R.id.iv_del).setOnClickListener(v -> dismiss());
    }
}
