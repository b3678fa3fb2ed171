/*
 * Animates nine rounded bars as a voice level display. startPlay posts a runnable that bumps phase
 * and invalidates every 80 ms until playing goes false. onDraw derives each bar's height from
 * phase. stopPlay cancels the runnable and resets phase, so the bars fall back to an even low row.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of vertical bars; while playing their heights move like a sound wave.
 */
public class LineWaveVoiceView extends View {

    private static final int BARS = 9;
    private static final long FRAME = 80;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean playing;
    private int phase;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            phase++;
            invalidate();
            // The runnable re-posts only while playing, so the loop ends on its own once playing
            // is false.
            if (playing) {
                postDelayed(this, FRAME);
            }
        }
    };

    public LineWaveVoiceView(Context context) {
        this(context, null);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LineWaveVoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.parseColor("#9A36FF"));
    }

    public void startPlay() {
        if (playing) {
            return;
        }
        playing = true;
        post(frame);
    }

    public void stopPlay() {
        playing = false;
        removeCallbacks(frame);
        phase = 0;
        invalidate();
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) {
            return;
        }
        float slot = w / (float) BARS;
        float barW = slot / 2f;
        for (int i = 0; i < BARS; i++) {
            // Still: a low, even row. Playing: a sine wave moving along the row.
            float level = playing ? 0.3f + 0.7f * Math.abs((float) Math.sin((i + phase) * 0.7)) : 0.3f;
            // Level spans 0.3 to 1.0 of the height. For example, i 0 and phase 2 give |sin 1.4| ≈
            // 0.985, so level ≈ 0.99.
            float barH = h * level;
            // Each bar is half its slot wide and centred in it. A width of 180 gives slots of 20
            // and bars of 10 starting at i * 20 + 5. The corner radius of barW / 2 makes the bar
            // ends round.
            float left = i * slot + (slot - barW) / 2f;
            rect.set(left, (h - barH) / 2f, left + barW, (h + barH) / 2f);
            canvas.drawRoundRect(rect, barW / 2f, barW / 2f, paint);
        }
    }
}
