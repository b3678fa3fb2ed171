/*
 * Joins a tap-driven state machine with drawing. onTap() moves between states and calls the
 * listener, and onDraw() picks an icon for the current state and, while recording, a progress
 * ring. Progress does not come from a timer here: the caller feeds doInvalidate() with tenths of a
 * second, and each value of 150 or more fires onFinish(). A tap while recording only calls
 * onStop(), and the view stays in state 1 until setCurState() is called.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round record / play button. States: 0 ready to record, 1 recording (with a progress ring),
 * 2 a clip is ready to play, 3 playing. A tap moves to the next state and tells the listener.
 */
public class CircleButtonView extends View {

    private static final int STATE_IDLE = 0;
    private static final int STATE_RECORDING = 1;
    private static final int STATE_RECORDED = 2;
    private static final int STATE_PLAYING = 3;
    /**
     * Progress comes in 100 ms steps; 150 steps (15 s) fill the ring.
     */
    private static final int MAX_PROGRESS = 150;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final Path path = new Path();
    /**
     * setCurState() accepts any int. Values other than 1 to 3 draw like state 0, and taps on
     * unknown values do nothing.
     */
    private int curState = STATE_IDLE;
    /**
     * The last value passed to doInvalidate(). The ring clamps it to MAX_PROGRESS.
     */
    private int progress;
    private OnButtonStatusChangeListener mListener;

    public CircleButtonView(Context context) {
        this(context, null);
    }

    public CircleButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClickable(true);
        // The view sets its own click listener, so a click listener set from outside replaces the
        // tap logic.
        setOnClickListener(v -> onTap());
    }

    private void onTap() {
        switch (curState) {
            case STATE_IDLE:
                // Progress is cleared before the listener starts recording, so the ring begins
                // empty.
                progress = 0;
                setCurState(STATE_RECORDING);
                if (mListener != null) mListener.onStart();
                break;
            case STATE_RECORDING:
                // The state does not change here. The listener decides when recording has ended
                // and sets the next state itself.
                if (mListener != null) mListener.onStop();
                break;
            case STATE_RECORDED:
                setCurState(STATE_PLAYING);
                if (mListener != null) mListener.onStartPlay();
                break;
            case STATE_PLAYING:
                setCurState(STATE_RECORDED);
                if (mListener != null) mListener.onStopPlay();
                break;
            default:
                break;
        }
    }

    public void setCurState(int state) {
        this.curState = state;
        // Returning to idle also clears progress, while the other states keep it.
        if (state == STATE_IDLE) {
            progress = 0;
        }
        invalidate();
    }

    public void setOnStatusChangeListener(OnButtonStatusChangeListener listener) {
        this.mListener = listener;
    }

    public void doInvalidate(int time) {
        progress = time;
        if (mListener != null) {
            mListener.onProgress(time);
            // This fires on every call with 150 or more, so 150 and 151 each call onFinish().
            if (time >= MAX_PROGRESS) {
                mListener.onFinish();
            }
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f, cy = getHeight() / 2f;
        // Everything scales from the shorter side: r is half of it, the ring is a tenth of r and
        // the icon size s is a third of r. A 300 px view gives r = 150, ring = 15 and s = 50.
        float r = Math.min(getWidth(), getHeight()) / 2f;
        float ring = r / 10f;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#9A36FF"));
        // The filled circle stops one ring width short of the edge, which leaves room for the
        // progress stroke.
        canvas.drawCircle(cx, cy, r - ring, paint);
        paint.setColor(Color.WHITE);
        float s = r / 3f;
        switch (curState) {
            case STATE_RECORDING:
            case STATE_PLAYING:
                if (curState == STATE_RECORDING) {
                    // Recording shows a square 1.4 s wide, 70 px at s = 50. Playing shows two
                    // pause bars 0.5 s wide and 2 s tall.
                    canvas.drawRect(cx - s * 0.7f, cy - s * 0.7f, cx + s * 0.7f, cy + s * 0.7f, paint);
                } else {
                    canvas.drawRect(cx - s * 0.7f, cy - s, cx - s * 0.2f, cy + s, paint);
                    canvas.drawRect(cx + s * 0.2f, cy - s, cx + s * 0.7f, cy + s, paint);
                }
                break;
            case STATE_RECORDED:
                path.reset();
                // A right-pointing play triangle spanning from cx - 0.6s to cx + s.
                path.moveTo(cx - s * 0.6f, cy - s);
                path.lineTo(cx + s, cy);
                path.lineTo(cx - s * 0.6f, cy + s);
                path.close();
                canvas.drawPath(path, paint);
                break;
            default:
                canvas.drawCircle(cx, cy, s * 0.8f, paint);
                break;
        }
        if (curState == STATE_RECORDING) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(ring);
            paint.setColor(Color.parseColor("#FF6B9C"));
            // A stroke is centred on its path, so the oval is inset by half the ring to keep the
            // whole stroke inside the view.
            rect.set(cx - r + ring / 2, cy - r + ring / 2, cx + r - ring / 2, cy + r - ring / 2);
            // The arc starts at the top (-90°) and sweeps clockwise by the progress share. 75
            // tenths gives 180°, and anything from 150 up draws the full circle.
            canvas.drawArc(rect, -90, 360f * Math.min(progress, MAX_PROGRESS) / MAX_PROGRESS, false, paint);
        }
    }

    public interface OnButtonStatusChangeListener {
        void onStart();

        void onStop();

        void onProgress(int progress);

        void onFinish();

        void onStartPlay();

        void onStopPlay();
    }
}
