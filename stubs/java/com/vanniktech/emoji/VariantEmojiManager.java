/** Stand-in for vanniktech Emoji (served only as the android.support 0.6/0.7, without the members this fork opens up): skin-tone variants are not offered, so every emoji stands for itself. */
package com.vanniktech.emoji;

import android.content.Context;

public final class VariantEmojiManager {
    public VariantEmojiManager(Context context) {
    }
}
