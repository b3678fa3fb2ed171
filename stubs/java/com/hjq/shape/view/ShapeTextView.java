/** Stand-in for ShapeView (not served): a text view with a gradient text colour builder. */
package com.hjq.shape.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.hjq.shape.builder.TextColorBuilder;

public class ShapeTextView extends AppCompatTextView {
    private final TextColorBuilder textColorBuilder = new TextColorBuilder(this);

    public ShapeTextView(Context context) {
        super(context);
    }

    /**
     * Unlike ShapeView, this stub ignores the shape attributes in XML, so it draws no shape
     * background.
     */
    public ShapeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShapeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextColorBuilder getTextColorBuilder() {
        return textColorBuilder;
    }
}
