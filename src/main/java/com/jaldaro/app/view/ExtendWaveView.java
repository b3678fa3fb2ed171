/*
 * Draws an expanding, fading ring animation. While the animation runs, a self-reposting runnable
 * ticks about every 16 ms, adds a start timestamp to the wave list every duration / 3 ms, and
 * invalidates. onDraw turns each timestamp's age into a radius and an alpha, and drops waves older
 * than duration. With the default 3000 ms, about three rings are on screen at once.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Ripple: circles grow from the centre and fade out, a new one every duration / 3.
 */
public class ExtendWaveView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Holds wave start times in uptime millis, oldest first. The frame runnable adds to the list
     * and onDraw prunes it, both on the UI thread.
     */
    private final List<Long> waves = new ArrayList<>();
    private int color = Color.WHITE;
    private int duration = 3000;
    private boolean running;
    private long lastWave;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            if (now - lastWave >= duration / 3) {
                waves.add(now);
                lastWave = now;
            }
            invalidate();
            postDelayed(this, 16);
        }
    };

    public ExtendWaveView(Context context) {
        this(context, null);
    }

    public ExtendWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExtendWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setStyle(Paint.Style.STROKE);
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setStyle(Paint.Style style) {
        paint.setStyle(style);
    }

    public void start() {
        if (running) {
            return;
        }
        running = true;
        // Zero makes the first frame add a wave at once, since uptime is normally well past
        // duration / 3.
        lastWave = 0;
        post(frame);
    }

    public boolean isRunning() {
        return running;
    }

    public void stopImmediately() {
        running = false;
        removeCallbacks(frame);
        waves.clear();
        invalidate();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the runnable so it does not keep re-posting itself for a detached view.
        stopImmediately();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float maxRadius = Math.min(getWidth(), getHeight()) / 2f;
        float minRadius = maxRadius / 2f;
        long now = SystemClock.uptimeMillis();
        Iterator<Long> it = waves.iterator();
        while (it.hasNext()) {
            // Example: duration 3000 and a 200 × 200 view give radii from 50 to 100. A wave 1500
            // ms old has t 0.5, so its radius is 75 and its alpha is half the colour's alpha (255
            // becomes 127).
            float t = (now - it.next()) / (float) duration;
            if (t >= 1f) {
                it.remove();
                continue;
            }
            paint.setColor(color);
            paint.setAlpha((int) (Color.alpha(color) * (1f - t)));
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, minRadius + (maxRadius - minRadius) * t, paint);
        }
    }
}
