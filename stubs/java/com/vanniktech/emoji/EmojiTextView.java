/** Stand-in for vanniktech Emoji (served only as the android.support 0.6/0.7, without the members this fork opens up): a text view whose emojis are shown at the emoji size. */
package com.vanniktech.emoji;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class EmojiTextView extends AppCompatTextView {
    public EmojiTextView(Context context) {
        super(context);
    }

    public EmojiTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        SpannableStringBuilder sb = new SpannableStringBuilder(text == null ? "" : text);
        EmojiManager.getInstance().replaceWithImages(getContext(), sb, getTextSize(), getTextSize());
        super.setText(sb, BufferType.SPANNABLE);
    }
}
