/** Stand-in for ShapeView (not served): paints a text view's text with a left-to-right colour gradient. */
package com.hjq.shape.builder;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.widget.TextView;

public class TextColorBuilder {
    private final TextView textView;
    private int[] gradientColors;

    public TextColorBuilder(TextView textView) {
        this.textView = textView;
    }

    public TextColorBuilder setTextGradientColors(int[] colors) {
        gradientColors = colors;
        return this;
    }

    public TextColorBuilder setTextGradientColors(int startColor, int centerColor, int endColor) {
        return setTextGradientColors(new int[]{startColor, centerColor, endColor});
    }

    public void intoTextColor() {
        if (gradientColors == null || gradientColors.length < 2) {
            textView.getPaint().setShader(null);
        } else {
            float width = Math.max(1f, textView.getPaint().measureText(textView.getText().toString()));
            textView.getPaint().setShader(new LinearGradient(0, 0, width, 0, gradientColors, null, Shader.TileMode.CLAMP));
        }
        textView.invalidate();
    }
}
