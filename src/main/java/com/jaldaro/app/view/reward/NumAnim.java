package com.jaldaro.app.view.reward;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.widget.TextView;

/**
 * The pop of the combo number: it grows, shrinks and settles at its normal size.
 */
public class NumAnim {

    private AnimatorSet lastSet;

    public void start(TextView view) {
        if (lastSet != null) {
            lastSet.cancel();
        }
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1.7f, 0.8f, 1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1.7f, 0.8f, 1f);
        lastSet = new AnimatorSet();
        lastSet.playTogether(scaleX, scaleY);
        lastSet.setDuration(400);
        lastSet.start();
    }
}
