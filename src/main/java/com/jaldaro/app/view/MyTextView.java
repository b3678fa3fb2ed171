/*
 * Gives a TextView a rounded rectangle background configured from code. Every setter goes through
 * bg(). On first use, bg() creates one GradientDrawable and installs it as the background; after
 * that the setters change it in place. The corner radius defaults to 4dp.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView with a rounded background whose corner, fill (plain or a left-to-right gradient) and
 * stroke can be set from code.
 */
public class MyTextView extends AppCompatTextView {

    private GradientDrawable background;
    private float cornerRadius;

    public MyTextView(Context context) {
        this(context, null);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        cornerRadius = 4 * context.getResources().getDisplayMetrics().density;
    }

    private GradientDrawable bg() {
        if (background == null) {
            background = new GradientDrawable();
            background.setShape(GradientDrawable.RECTANGLE);
            background.setCornerRadius(cornerRadius);
            // Because the drawable is installed here, the first setter call replaces any
            // background set from XML.
            setBackground(background);
        }
        return background;
    }

    public void setCornerRadi(float px) {
        cornerRadius = px;
        bg().setCornerRadius(px);
    }

    public void setBackgroungColor(int startColor, int endColor) {
        GradientDrawable d = bg();
        d.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        d.setColors(new int[]{startColor, endColor});
        invalidate();
    }

    public void setBackgroungColor(int color) {
        GradientDrawable d = bg();
        // Clears the gradient colours left by the two-colour overload before setting a solid fill.
        d.setColors(null);
        d.setColor(color);
        invalidate();
    }

    public void setStroke(int color) {
        // The stroke is one dp rounded to whole pixels and never under 1 px. For example, density
        // 2.75 gives 3 px.
        bg().setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
        invalidate();
    }
}
