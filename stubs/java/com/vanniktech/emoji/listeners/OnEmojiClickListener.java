/** Stand-in for vanniktech Emoji (served only as the android.support 0.6/0.7, without the members this fork opens up). */
package com.vanniktech.emoji.listeners;

import com.vanniktech.emoji.EmojiImageView;
import com.vanniktech.emoji.emoji.Emoji;

public interface OnEmojiClickListener {
    void onEmojiClick(EmojiImageView imageView, Emoji emoji);
}
