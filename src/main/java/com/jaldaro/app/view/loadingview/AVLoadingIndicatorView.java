/*
 * Draws eight dots on a ring and fades each one by how far it trails a head dot. The head takes
 * its place from the uptime clock and steps once every PERIOD / DOTS ms, so each frame is computed
 * fresh and keeps no state between draws. Each onDraw schedules the next redraw while the view is
 * visible and attached, so the animation stops by itself when hidden or detached and resumes on
 * the next invalidate.
 */
package com.jaldaro.app.view.loadingview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

/**
 * Loading spinner: a ring of eight dots whose brightness runs round the ring.
 */
public class AVLoadingIndicatorView extends View {

    private static final int DOTS = 8;
    private static final long PERIOD = 1000;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int indicatorColor = Color.WHITE;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIndicatorColor(int color) {
        this.indicatorColor = color;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Half the shorter side; ringR + dotR equals size, so the dots stay inside the view.
        float size = Math.min(getWidth(), getHeight()) / 2f;
        float dotR = size / 6f;
        float ringR = size - dotR;
        // Example: uptime 1375 ms gives 375 * 8 / 1000 = 3, so dot 3 is the brightest.
        int head = (int) ((SystemClock.uptimeMillis() % PERIOD) * DOTS / PERIOD);
        for (int i = 0; i < DOTS; i++) {
            double angle = 2 * Math.PI * i / DOTS;
            // Steps behind the head; adding DOTS keeps the value non-negative before the modulo.
            int age = (head - i + DOTS) % DOTS;
            paint.setColor(indicatorColor);
            // Set after setColor, because setColor also replaces the alpha. Age 0 gives 255 and
            // age 7 gives 255 - 175 = 80.
            paint.setAlpha(255 - age * 200 / DOTS);
            // Angle 0 is at the top, and the dots go round clockwise.
            canvas.drawCircle(cx + (float) (ringR * Math.sin(angle)), cy - (float) (ringR * Math.cos(angle)), dotR, paint);
        }
        if (getVisibility() == VISIBLE && isAttachedToWindow()) {
            // One redraw per head step, 125 ms.
            postInvalidateDelayed(PERIOD / DOTS);
        }
    }
}
