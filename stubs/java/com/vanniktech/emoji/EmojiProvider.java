/** Stand-in for vanniktech Emoji (served only as the android.support 0.6/0.7, without the members this fork opens up). */
package com.vanniktech.emoji;

import com.vanniktech.emoji.emoji.EmojiCategory;

public interface EmojiProvider {
    EmojiCategory[] getCategories();
}
