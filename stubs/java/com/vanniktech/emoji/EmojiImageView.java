/** Stand-in for vanniktech Emoji (served only as the android.support 0.6/0.7, without the members this fork opens up): one cell of the emoji grid, showing its emoji. */
package com.vanniktech.emoji;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.vanniktech.emoji.emoji.Emoji;

public class EmojiImageView extends AppCompatTextView {
    private Emoji emoji;

    public EmojiImageView(Context context) {
        this(context, null);
    }

    public EmojiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(24);
    }

    public Emoji getEmoji() {
        return emoji;
    }

    public void updateEmoji(Emoji emoji) {
        this.emoji = emoji;
        setText(emoji.getUnicode());
    }
}
