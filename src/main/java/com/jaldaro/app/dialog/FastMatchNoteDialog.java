/*
 * Shows a fast-match notice whose title is the server's tip, or a default text when the tip is
 * empty. Its only button closes the dialog.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldaro.app.R;

/**
 * 速配提示 (server code 400015): shows the server's tip.
 */
public class FastMatchNoteDialog extends BaseDialog {
    private int callType; // 0语音 1 视频
    private String tip;

    public FastMatchNoteDialog(@NonNull Context context, int callType, String tip) {
        super(context);
        this.callType = callType;
        this.tip = tip;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        // An empty or null tip falls back to a default: callType 1 gives 视频速配暂不可用; any callType
        // other than 0 counts as video.
        tvTitle.setText(!TextUtils.isEmpty(tip) ? tip : (callType == 0 ? "语音速配" : "视频速配") + "暂不可用");
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fast_match_level;
    }
}
