/*
 * Draws the image cropped to a circle and strokes a ring over its edge. onSizeChanged rebuilds the
 * clip path for each new size; onDraw clips, lets the image draw, restores, then draws the ring.
 * The ring stays invisible until setBorderColor gives it a colour.
 */
package com.jaldaro.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Circular ImageView with a 2dp border whose colour can be set.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clipPath = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float borderWidth;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 2dp in pixels: at density 2 the stroke is 4px wide.
        borderWidth = 2 * context.getResources().getDisplayMetrics().density;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.TRANSPARENT);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clipPath.reset();
        // The circle is centred in the view with half the shorter side as its radius; e.g. 200x100
        // gives centre (100, 50) and radius 50.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
        // The radius is inset by half the stroke so the whole ring falls inside the view: 100px
        // wide with a 4px stroke gives r = 48, and the stroke spans 46 to 50.
        float r = Math.min(getWidth(), getHeight()) / 2f - borderWidth / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, r, borderPaint);
    }
}
