/** Stand-in for vanniktech Emoji (served only as the android.support 0.6/0.7, without the members this fork opens up): an edit text whose emojis are shown at the emoji size. */
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class EmojiEditText extends AppCompatEditText {
    private float emojiSize;

    public EmojiEditText(Context context) {
        super(context);
    }

    public EmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmojiSize(int pixels) {
        emojiSize = pixels;
        EmojiManager.getInstance().replaceWithImages(getContext(), getText(), emojiSize, getTextSize());
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        EmojiManager.getInstance().replaceWithImages(getContext(), getText(), emojiSize, getTextSize());
    }
}
