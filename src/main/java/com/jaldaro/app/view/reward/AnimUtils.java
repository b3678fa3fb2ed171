/*
 * Builds two view animations: an entrance that slides in from the left and an exit that moves up
 * while fading. Each call returns a new instance, so animations running at the same time never
 * share state.
 */
package com.jaldaro.app.view.reward;

import android.content.Context;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

public class AnimUtils {

    /**
     * Slides in from the left edge.
     */
    public static Animation getInAnimation(Context context) {
        // Offsets are fractions of the view's own size; -1 starts one full width to the left of
        // its place.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(300);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    /**
     * Moves up while fading out.
     */
    public static AnimationSet getOutAnimation(Context context) {
        // true makes the children share the set's interpolator.
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f));
        set.addAnimation(new AlphaAnimation(1f, 0f));
        set.setDuration(400);
        // fillAfter keeps the end state, moved up and transparent, so the view does not flash back
        // before its owner removes it.
        set.setFillAfter(true);
        return set;
    }
}
