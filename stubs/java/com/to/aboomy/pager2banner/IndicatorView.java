/** Stand-in for pager2banner (not served): a row of dots, the current page's dot in the selector colour. */
package com.to.aboomy.pager2banner;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final FrameLayout.LayoutParams params;
    private int indicatorColor = Color.GRAY;
    private int selectorColor = Color.WHITE;
    private int count;
    private int current;

    public IndicatorView(Context context) {
        super(context);
        radius = 3 * context.getResources().getDisplayMetrics().density;
        params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

    public IndicatorView setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
        return this;
    }

    public IndicatorView setIndicatorSelectorColor(int color) {
        selectorColor = color;
        invalidate();
        return this;
    }

    public FrameLayout.LayoutParams getParams() {
        return params;
    }

    void update(int count, int current) {
        boolean resize = this.count != count;
        this.count = count;
        this.current = current;
        if (resize) requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension((int) (radius * 4 * count), (int) (radius * 2));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? selectorColor : indicatorColor);
            canvas.drawCircle(radius * (4 * i + 2), radius, radius, paint);
        }
    }
}
