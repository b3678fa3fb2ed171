/*
 * Holds at most one floating voice window at a time in a lazily created singleton. Both entry
 * points reduce a bean to its avatar and user id and call show. show dismisses any current window
 * before building and showing a new one on the application context. The window's close button
 * stops the shared AudioUtil player and drops the window, and a tap elsewhere on it opens that
 * user's detail screen.
 */
package com.jaldaro.app.ui.voice;

import android.content.Context;
import android.view.LayoutInflater;

import com.jaldaro.app.bean.dynamic.DynamicListBean;
import com.jaldaro.app.bean.home.ItemUserInfoBean;
import com.jaldaro.app.databinding.RcVoiceFloatBoxBinding;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.utils.AudioUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.view.floatWindow.BaseFloatView;

/**
 * Keeps a voice intro playing in a small floating window with the speaker's avatar, so it goes on
 * when the screen that started it closes. Tapping the window opens the speaker's profile; its
 * close button stops the clip.
 */
public class VoiceProxy {

    private static volatile VoiceProxy instance;

    /**
     * Null whenever no window is up, since dismiss resets it; getIsShown and dismiss are therefore
     * safe to call at any time.
     */
    private VoiceFloatView mFloatView;

    public static VoiceProxy getInstance() {
        if (instance == null) {
            synchronized (VoiceProxy.class) {
                if (instance == null) {
                    instance = new VoiceProxy();
                }
            }
        }
        return instance;
    }

    public void startPlayVoiceInWindow(Context context, ItemUserInfoBean bean) {
        // Both bean types give the same two values, so both entry points end in show.
        show(context, bean.getAvatar(), bean.getUser_id());
    }

    public void startPlayVoiceInWindow2(Context context, DynamicListBean.ListBean bean) {
        show(context, bean.getAvatar(), bean.getUser_id());
    }

    public boolean getIsShown() {
        // False when there is no window, otherwise the window's own isShowing flag.
        return mFloatView != null && mFloatView.isShowing();
    }

    public void dismiss() {
        if (mFloatView != null) {
            mFloatView.dismiss();
            mFloatView = null;
        }
    }

    private void show(Context context, String avatar, int userId) {
        // Closes any earlier window first, so starting a second speaker replaces the first instead
        // of stacking.
        dismiss();
        // The application context keeps the window from holding on to the activity that started
        // it.
        mFloatView = new VoiceFloatView(context.getApplicationContext(), avatar, userId);
        mFloatView.show();
    }

    private class VoiceFloatView extends BaseFloatView {

        VoiceFloatView(Context context, String avatar, int userId) {
            super(context);
            RcVoiceFloatBoxBinding binding = RcVoiceFloatBoxBinding.inflate(LayoutInflater.from(context));
            mView = binding.getRoot();
            ImageLoadeUtils.loadImage(avatar, binding.ivHead);
            binding.ivVoiceClose.setOnClickListener(v -> {
                // Stops the clip before dropping the window; AudioUtil.stop also releases the
                // player and calls its listener's onStop.
                AudioUtil.getInstance().stop();
                VoiceProxy.this.dismiss();
            });
            // userId is captured per window, so a tap opens the speaker this window was built for;
            // mContext comes from BaseFloatView.
            setOnFloatClickListener(() -> UserDetailNewActivity.toActivity(mContext, userId));
        }

        boolean isShowing() {
            return isShowing;
        }
    }
}
