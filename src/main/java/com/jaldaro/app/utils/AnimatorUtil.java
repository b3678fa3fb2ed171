/*
 * Starts an endless up-and-down bob on an image view and returns the running animator, so the
 * caller can cancel it.
 */
package com.jaldaro.app.utils;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.widget.ImageView;

public class AnimatorUtil {

    /**
     * Floats the view up and down without end.
     */
    public static ObjectAnimator floatAnim(ImageView view) {
        float distance = ScreenUtils.dip2px(view.getContext(), 8);
        // One 2-second cycle rises 8 dp and comes back to rest, repeated forever.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationY", 0f, -distance, 0f);
        animator.setDuration(2000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
        return animator;
    }
}
