/*
 * Tells the user a phone number must be bound before fast match. The title names voice or video
 * from callType. The bind button, which works only when ClickUtils.isFastClick() returns true,
 * opens the bind-phone route and closes the dialog. Cancel just closes.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldaro.app.R;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.RouterUtilKt;

/**
 * 速配前需绑定手机号 (server code 100010).
 */
public class FastMatchPhoneDialog extends BaseDialog {
    private int callType; // 0语音 1 视频

    public FastMatchPhoneDialog(@NonNull Context context, int callType) {
        super(context);
        this.callType = callType;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        TextView tvSure = findViewById(R.id.tv_sure);
        // callType 0 gives the voice text, and every other value gives the video text.
        tvTitle.setText((callType == 0 ? "语音速配" : "视频速配") + "需先绑定手机号");
        tvSure.setText("去绑定");
        tvSure.setOnClickListener(v -> {
            // The bind tap is ignored unless ClickUtils.isFastClick() returns true.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            RouterUtilKt.navBindPhone(mContext, "");
            // The route is started before dismiss, using the dialog's context.
            dismiss();
        });
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fast_match_card;
    }
}
