/** Stand-in for vanniktech Emoji (served only as the android.support 0.6/0.7, without the members this fork opens up): holds the installed set; replaceWithImages sizes each emoji it finds in a text. */
package com.vanniktech.emoji;

import android.content.Context;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

import com.vanniktech.emoji.emoji.Emoji;
import com.vanniktech.emoji.emoji.EmojiCategory;

/**
 * Unlike the library, which throws if no provider is installed and draws emojis as image spans,
 * this stub starts with no categories and only sets a size span over each emoji it finds.
 */
public final class EmojiManager {
    private static final EmojiManager INSTANCE = new EmojiManager();
    private EmojiCategory[] categories = new EmojiCategory[0];

    public static EmojiManager getInstance() {
        return INSTANCE;
    }

    public static void install(EmojiProvider provider) {
        INSTANCE.categories = provider.getCategories();
    }

    public EmojiCategory[] getCategories() {
        return categories;
    }

    public void replaceWithImages(Context context, Spannable text, float emojiSize, float defaultEmojiSize) {
        if (text == null) return;
        for (EmojiSpan old : text.getSpans(0, text.length(), EmojiSpan.class)) text.removeSpan(old);
        int size = (int) (emojiSize > 0 ? emojiSize : defaultEmojiSize);
        if (size <= 0) return;
        String s = text.toString();
        for (EmojiCategory category : categories) {
            for (Emoji emoji : category.getEmojis()) {
                String u = emoji.getUnicode();
                for (int i = s.indexOf(u); i >= 0; i = s.indexOf(u, i + u.length())) {
                    text.setSpan(new EmojiSpan(size), i, i + u.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
    }

    private static final class EmojiSpan extends AbsoluteSizeSpan {
        EmojiSpan(int size) {
            super(size);
        }
    }
}
