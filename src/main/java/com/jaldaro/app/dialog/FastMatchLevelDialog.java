/*
 * Notice dialog with a voice or video title chosen by callType and a single confirm action that
 * dismisses it. Confirm is ignored when ClickUtils.isFastClick returns false.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.utils.ClickUtils;

/**
 * 配准低阶弹窗
 */
public class FastMatchLevelDialog extends BaseDialog {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sure)
    TextView mtvSure;

    /**
     * Only 0 gives the voice title; every other value gives the video title.
     */
    private int callType; // 0语音 1 视频

    public FastMatchLevelDialog(@NonNull Context context, int callType) {
        super(context);
        this.callType = callType;
    }

    @Override
    protected void initView() {
        if (callType == 0) {
            mTvTitle.setText("语音速配");
        } else {
            mTvTitle.setText("视频速配");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_fast_match_level;
    }

    @OnClick(R.id.tv_sure)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                // A false result drops the tap, so the dialog stays open until a later tap passes
                // the check.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                dismiss();
                break;
        }
    }

}
