/*
 * Shows a fixed message about a free gift earned in a video call, with a sure button that only
 * closes the dialog.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jaldaro.app.R;
import com.jaldaro.app.event.VideoCallGiftEvent;

/**
 * Tip of a free gift during a video call (IM msg_video_gift_tip).
 */
public class VideoFreeGiftDialog extends BaseDialog {
    private VideoCallGiftEvent event;

    public VideoFreeGiftDialog(@NonNull Context context, VideoCallGiftEvent event) {
        super(context);
        this.event = event;
    }

    @Override
    protected void initView() {
        TextView tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("本次视频通话获得免费礼物，可在礼物面板中赠送");
        findViewById(R.id.tv_sure).setOnClickListener(v -> dismiss());
    }

    @Override
    protected int getLayout() {
        // This layout must hold tv_title and tv_sure, the only views initView looks up.
        return R.layout.dialog_fast_match_level;
    }
}
