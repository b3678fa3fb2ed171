/*
 * Sizes each compound drawable present at construction so its height equals the text size in
 * pixels and its width keeps the drawable's aspect ratio, then sets the drawables back with those
 * bounds.
 */
package com.jaldaro.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * TextView whose compound drawables are scaled to the height of the text.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public DrawableTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        int size = Math.round(getTextSize());
        Drawable[] drawables = getCompoundDrawables();
        for (Drawable d : drawables) {
            if (d != null) {
                int w = d.getIntrinsicWidth(), h = d.getIntrinsicHeight();
                // A drawable with no intrinsic size (a non-positive width or height) becomes a
                // square; e.g. text of 42px and a 24x48 drawable give 42*24/48 = 21px wide.
                int width = (w > 0 && h > 0) ? size * w / h : size;
                d.setBounds(0, 0, width, size);
            }
        }
        setCompoundDrawables(drawables[0], drawables[1], drawables[2], drawables[3]);
    }
}
