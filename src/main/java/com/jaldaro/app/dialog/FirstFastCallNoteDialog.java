package com.jaldaro.app.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldaro.app.R;
import com.jaldaro.app.utils.SpUtils;

/**
 * Note shown to a woman on her first outgoing call; once confirmed it is not shown again.
 */
public class FirstFastCallNoteDialog extends BaseDialog {

    public FirstFastCallNoteDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("通话接通后按分钟计费，请文明通话");
        TextView tvSure = findViewById(R.id.tv_sure);
        tvSure.setText("我知道了");
        tvSure.setOnClickListener(v -> {
            SpUtils.put("show_first_fast_call_dialog", true);
            dismiss();
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fast_match_level;
    }
}
