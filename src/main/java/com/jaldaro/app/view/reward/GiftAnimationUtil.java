/*
 * Counts a TextView up from 1 to giftNum, then plays the NumAnim pop on it.
 */
package com.jaldaro.app.view.reward;

import android.animation.ValueAnimator;
import android.widget.TextView;

public class GiftAnimationUtil {

    /**
     * Counts the number shown up from 1 to giftNum, then pops it.
     */
    public static void scaleNum(final TextView view, final int giftNum) {
        // max keeps the range valid for a giftNum below 1; the count then stays at 1.
        ValueAnimator animator = ValueAnimator.ofInt(1, Math.max(1, giftNum));
        // 50 ms per step, capped at 1 s. Example: 10 gives 500 ms, and 30 gives 1000 ms.
        animator.setDuration(Math.min(1000, 50L * giftNum));
        animator.addUpdateListener(animation -> view.setText("" + animation.getAnimatedValue()));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // A new NumAnim each time, so a pop started here never cancels an earlier one.
                new NumAnim().start(view);
            }
        });
        animator.start();
    }
}
