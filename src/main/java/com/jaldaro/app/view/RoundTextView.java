/*
 * Clips a TextView to a rounded rectangle with 8dp corners. onSizeChanged rebuilds the clip path
 * to the new bounds. The path is applied in draw rather than onDraw, so the background and the
 * text are clipped together.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose background and content are clipped to rounded corners (8dp).
 */
public class RoundTextView extends AppCompatTextView {

    private final Path clipPath = new Path();
    private final float radius;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        // Passes the platform text view style, so the two-argument constructor keeps normal
        // TextView styling.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public RoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The radius is fixed at construction; density 3 gives a 24 px radius.
        radius = 8 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    public void draw(Canvas canvas) {
        // The save/restore pair confines the clip to this view's drawing, so siblings drawn later
        // are not cut.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
