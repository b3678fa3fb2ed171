/*
 * Draws a row of bars whose heights follow a sine wave while playing and rest at a quarter of the
 * height when stopped. start sets playing and posts the frame runnable. That runnable advances
 * phase, redraws, and posts itself again every FRAME ms for as long as playing stays true. stop
 * clears the flag, drops any pending frame and redraws the resting bars. Detaching from the window
 * calls stop, so no frame is left posted for a view that is gone.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Small "now playing" icon: four bars that bounce while started.
 */
public class VoisePlayingIcon extends View {

    private static final int BARS = 4;
    /**
     * Milliseconds between two animation frames.
     */
    private static final long FRAME = 100;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean playing;
    /**
     * Frame counter that drives the sine wave; it only grows while frames run.
     */
    private int phase;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            phase++;
            invalidate();
            if (playing) {
                postDelayed(this, FRAME);
            }
        }
    };

    public VoisePlayingIcon(Context context) {
        this(context, null);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoisePlayingIcon(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.WHITE);
    }

    public void start() {
        // Without this guard a second start would post a second frame loop, and the bars would
        // move twice as fast.
        if (playing) {
            return;
        }
        playing = true;
        post(frame);
    }

    public void stop() {
        playing = false;
        // Clearing the flag alone could still leave one frame queued; removing the callback stops
        // the loop at once.
        removeCallbacks(frame);
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onDetachedFromWindow() {
        stop();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        float slot = w / (float) BARS;
        float barW = slot * 0.6f;
        for (int i = 0; i < BARS; i++) {
            // Level lies between 0.25 and 1. Example: phase 0, bar 1 gives sin(1.3) ≈ 0.964, so
            // the level is 0.25 + 0.75 * 0.964 ≈ 0.97. The i * 1.3 term offsets the bars from each
            // other.
            float level = playing ? 0.25f + 0.75f * Math.abs((float) Math.sin(phase * 0.5 + i * 1.3)) : 0.25f;
            float left = i * slot + (slot - barW) / 2f;
            // Each bar is anchored to the bottom edge and grows upward by level times the view
            // height.
            canvas.drawRect(left, h - h * level, left + barW, h, paint);
        }
    }
}
