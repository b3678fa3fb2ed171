/*
 * Turns an EditText into a numeric code entry with four boxes. The constructor limits input to
 * four digits and hides the cursor and background. A text watcher reports each change to the
 * listener, and reports the full code when the length reaches four. onDraw draws the boxes and
 * digits itself without calling super, and onSelectionChanged pins the caret to the end so input
 * always lands there.
 */
package com.jaldaro.app.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Four-digit code entry drawn as one box per digit. Every change is reported, and a full code
 * once it is complete.
 */
public class VerCodeInputView extends AppCompatEditText {

    private static final int COUNT = 4;

    private final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private OnCompleteListener mListener;

    public VerCodeInputView(Context context) {
        this(context, null);
    }

    public VerCodeInputView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public VerCodeInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(COUNT)});
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(22 * density);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no listener set, no callbacks are made, and nothing is kept for a listener
                // set later.
                if (mListener == null) {
                    return;
                }
                String text = s.toString();
                mListener.onTextChanged(text);
                // The length filter caps input at four, so this fires whenever a change leaves
                // four digits, including a setText replacement of the same length.
                if (text.length() == COUNT) {
                    mListener.onComplete(text);
                }
            }
        });
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // The caret always stays at the end.
        if (getText() != null && (selStart != getText().length() || selEnd != getText().length())) {
            // setSelection calls back into this method with the end position, and that call then
            // reaches super.
            setSelection(getText().length());
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = getText() == null ? "" : getText().toString();
        float slot = getWidth() / (float) COUNT;
        // Boxes are square, at most 80% of a slot and no taller than the view minus one stroke
        // width. For example, a 400 × 100 view at density 2 gives slot 100 and size min(80, 98) =
        // 80.
        float size = Math.min(slot * 0.8f, getHeight() - boxPaint.getStrokeWidth());
        float top = (getHeight() - size) / 2f;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        for (int i = 0; i < COUNT; i++) {
            float left = i * slot + (slot - size) / 2f;
            rect.set(left, top, left + size, top + size);
            // The highlighted box is the next one to fill, and it is shown only while focused.
            // With four digits entered, no box is highlighted.
            boxPaint.setColor(i == text.length() && isFocused() ? Color.parseColor("#9A36FF") : Color.parseColor("#CCCCCC"));
            canvas.drawRoundRect(rect, size / 8f, size / 8f, boxPaint);
            if (i < text.length()) {
                // Centres the glyph vertically: ascent is negative, so subtracting half of ascent
                // + descent puts the baseline below the box centre.
                float baseline = rect.centerY() - (fm.ascent + fm.descent) / 2f;
                canvas.drawText(String.valueOf(text.charAt(i)), rect.centerX(), baseline, textPaint);
            }
        }
    }

    public interface OnCompleteListener {
        void onComplete(String content);

        void onTextChanged(String content);
    }
}
