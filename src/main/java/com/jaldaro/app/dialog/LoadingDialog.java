/*
 * Shows a spinning progress image with an optional message as a dialog fragment. Callers use
 * showDialog, which stores the text and cancelable flag and then shows the fragment. initView
 * reads those two fields, sets the cancel behaviour, hides the message when it is empty and starts
 * the rotation. The animation object is built once, reused on later view builds, and cancelled in
 * onDestroyView.
 */
package com.jaldaro.app.dialog;

import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.view.BaseDialogFragment;
import com.socks.library.KLog;

public class LoadingDialog extends BaseDialogFragment {


    @BindView(R.id.progress_wheel)
    ImageView progressWheel;
    @BindView(R.id.progress_msg)
    TextView tvMsg;

    private RotateAnimation animation;

    private String showTxt;
    /**
     * Boxed, and null until showDialog assigns it.
     */
    private Boolean isCancelable;

    public static LoadingDialog newInstance() {
        KLog.d("newInstance");
        LoadingDialog dialog = new LoadingDialog();
        return dialog;
    }

    @Override
    public int setUpLayoutId() {
        return R.layout.dialog_loading_progress;
    }

    @Override
    public void initView() {
        // Kept across view rebuilds; the settings below are reapplied each time.
        if (animation == null) {
            // 旋转两圈（0 到 720 度），以自身中心为旋转点
            animation = new RotateAnimation(
                    0f, 2 * 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        }
        // 设置匀速旋转， 匀速插值器
        LinearInterpolator lin = new LinearInterpolator();
        animation.setInterpolator(lin);
        // Rotating 720 degrees in 800 ms with a linear interpolator and infinite repeats gives a
        // constant 2.5 turns per second until cancelled.
        animation.setDuration(800);// 设置动画持续时间
        animation.setFillAfter(false);
        animation.setRepeatCount(Animation.INFINITE);//动画的反复次数

        setOutCancel(isCancelable);
        // A null or empty message hides the text view, so only the spinner shows.
        if (TextUtils.isEmpty(showTxt)) {
            tvMsg.setText("");
            tvMsg.setVisibility(View.GONE);
        } else {
            tvMsg.setText(showTxt);
            tvMsg.setVisibility(View.VISIBLE);
        }
        progressWheel.startAnimation(animation);
    }

    public void showDialog(FragmentManager manager, String showTxt, boolean cancelable) {
        this.showTxt = showTxt;
        this.isCancelable = cancelable;
        show(manager);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the endlessly repeating rotation once the view is torn down.
        if (animation != null) {
            animation.cancel();
        }
    }
}
