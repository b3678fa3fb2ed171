/*
 * Asks for identity verification before prices can be set, reusing the dialog_fast_match_card
 * layout with its own title and button text. The confirm button opens IdentityCenterActivity and
 * closes the dialog; cancel only closes it.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.identity.IdentityCenterActivity;
import com.jaldaro.app.utils.ClickUtils;

/**
 * Price settings need a verified identity (server codes 400005/400006): offers the verification.
 */
public class IdentityDialog extends BaseDialog {

    public IdentityDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvSure = findViewById(R.id.tv_sure);
        tvTitle.setText("请先完成实名认证，再设置价格");
        tvSure.setText("去认证");
        tvSure.setOnClickListener(v -> {
            // Continues only when ClickUtils.isFastClick() returns true, so a rejected tap leaves
            // the dialog open and starts nothing.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            mContext.startActivity(new Intent(mContext, IdentityCenterActivity.class));
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fast_match_card;
    }
}
