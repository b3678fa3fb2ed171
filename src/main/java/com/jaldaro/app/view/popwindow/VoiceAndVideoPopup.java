/*
 * Bottom sheet offering a voice call, a video call or cancel. Each choice first closes the sheet
 * and then calls the matching OnClickListener method; cancel only closes it.
 */
package com.jaldaro.app.view.popwindow;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jaldaro.app.R;
import com.jaldaro.app.databinding.PopupVoiceAndVideoBinding;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 选择语音通话或视频通话
 */
public class VoiceAndVideoPopup extends BottomPopupView {
    /**
     * Called without a null check, so it must not be null.
     */
    private final OnClickListener mListener;

    public interface OnClickListener {
        void onVoiceClick();

        void onVideoClick();
    }

    public VoiceAndVideoPopup(@NonNull Context context, OnClickListener listener) {
        super(context);
        mListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.popup_voice_and_video;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        PopupVoiceAndVideoBinding binding = PopupVoiceAndVideoBinding.bind(getPopupImplView());
        binding.voice.setOnClickListener(v -> {
            // The sheet starts closing before the listener acts, so a screen the listener opens is
            // not covered by the sheet.
            dismiss();
            mListener.onVoiceClick();
        });
        binding.video.setOnClickListener(v -> {
            dismiss();
            mListener.onVideoClick();
        });
        binding.cancel.setOnClickListener(v -> dismiss());
    }
}
