/*
 * Pop-up on GuidePopupDialog that uses layout dialog_guide_identify_real. iv_del only closes the
 * dialog. tv_tobind, when ClickUtils.isFastClick() returns true, starts IdentityCardActivity and
 * then closes the dialog.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.identity.IdentityCardActivity;
import com.jaldaro.app.utils.ClickUtils;

/**
 * Home pop-up (host_fix_profile1) asking a host to finish real-name identification.
 */
public class GuideCompleteIdentityDialog extends GuidePopupDialog {

    public GuideCompleteIdentityDialog(Context context) {
        super(context);
    }

    @Override
    protected int getLayout() {
        // Overrides the layout, unlike GuideCompletePhotoDialog, so its view ids come from
        // dialog_guide_identify_real.
        return R.layout.dialog_guide_identify_real;
    }

    @Override
    protected void initView() {
        findViewById(R.id.iv_del).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_tobind).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores the tap unless ClickUtils.isFastClick() returns true, so it opens
                // neither the screen nor the dismiss.
                if (!ClickUtils.isFastClick()) return;
                mContext.startActivity(new Intent(mContext, IdentityCardActivity.class));
                dismiss();
            }
        });
    }
}
