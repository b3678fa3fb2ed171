/**
 * Stand-in for SVGAPlayer (not served): nothing is drawn. startAnimation runs the given number of
 * loops (0 = until stopped) of one second each and reports them through SVGACallback.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {
    private static final long LOOP_MS = 1000;

    private int loops;
    private int played;
    private boolean animating;
    private SVGACallback callback;

    private final Runnable loopEnd = new Runnable() {
        @Override
        public void run() {
            played++;
            if (loops > 0 && played >= loops) {
                animating = false;
                if (callback != null) callback.onFinished();
                return;
            }
            if (callback != null) callback.onRepeat();
            postDelayed(this, LOOP_MS);
        }
    };

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SVGAImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setVideoItem(SVGAVideoEntity videoItem) {
        setImageDrawable(videoItem == null ? null : new SVGADrawable(videoItem));
    }

    public void startAnimation() {
        removeCallbacks(loopEnd);
        played = 0;
        animating = true;
        postDelayed(loopEnd, LOOP_MS);
    }

    public void stopAnimation() {
        removeCallbacks(loopEnd);
        animating = false;
    }

    public void stepToFrame(int frame, boolean andPlay) {
        // onStep fires only here, with percentage 0. SVGAPlayer reports it on every frame while
        // the animation plays.
        if (callback != null) callback.onStep(frame, 0);
        if (andPlay) {
            startAnimation();
        } else {
            stopAnimation();
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    public int getLoops() {
        return loops;
    }

    public void setLoops(int loops) {
        this.loops = loops;
    }

    public SVGACallback getCallback() {
        return callback;
    }

    public void setCallback(SVGACallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAnimation();
        super.onDetachedFromWindow();
    }
}
