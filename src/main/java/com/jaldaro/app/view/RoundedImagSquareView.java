/*
 * Makes the rounded image view square-shaped by passing the width measure spec for both
 * dimensions. The height is therefore measured under the same constraint as the width, and with an
 * exact width the view comes out square.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Rounded ImageView whose height always equals its width.
 */
public class RoundedImagSquareView extends RoundedImagView {

    public RoundedImagSquareView(Context context) {
        super(context);
    }

    public RoundedImagSquareView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImagSquareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
