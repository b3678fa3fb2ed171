/*
 * Clips an image view's drawn image to rounded corners. The clip path is rebuilt whenever the size
 * or the corner size changes, and it is applied only around onDraw, so the image is clipped but
 * any background is not. The constructor sets CENTER_CROP after the superclass has read the
 * attributes, so a scaleType set in XML is overridden.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView with rounded corners (8dp unless set).
 */
public class RoundedImagView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private float radius;

    public RoundedImagView(Context context) {
        this(context, null);
    }

    public RoundedImagView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundedImagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = 8 * context.getResources().getDisplayMetrics().density;
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setCornerSize(int px) {
        radius = px;
        // If called before layout, the size is 0 × 0 and the path is empty; onSizeChanged rebuilds
        // it once the view is laid out.
        updatePath(getWidth(), getHeight());
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updatePath(w, h);
    }

    private void updatePath(int w, int h) {
        clipPath.reset();
        clipPath.addRoundRect(new RectF(0, 0, w, h), radius, radius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
