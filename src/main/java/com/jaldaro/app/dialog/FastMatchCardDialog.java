/*
 * Prompt for voice or video quick matching, with the title chosen by callType. Confirm, when
 * ClickUtils.isFastClick allows it, opens IdentityCardActivity and then dismisses; cancel only
 * dismisses.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.identity.IdentityCardActivity;
import com.jaldaro.app.utils.ClickUtils;

/**
 * 快速配准弹窗
 */
public class FastMatchCardDialog extends BaseDialog {
    /**
     * Only 0 selects the voice title; any other value, for example 1 or 2, shows the video title.
     */
    private int callType; // 0语音 1 视频

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_sure)
    TextView mTvSure;

    public FastMatchCardDialog(@NonNull Context context, int callType) {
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
        return R.layout.dialog_fast_match_card;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_sure:
                // When isFastClick returns false the tap is ignored entirely: no navigation and
                // the dialog stays open.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toIdentify();
                dismiss();
                break;
        }
    }

    private void toIdentify() {
        // Starts the activity from mContext; with a non-Activity context Android requires
        // FLAG_ACTIVITY_NEW_TASK, which is not set here.
        Intent intent = new Intent(mContext, IdentityCardActivity.class);
        mContext.startActivity(intent);
    }
}
