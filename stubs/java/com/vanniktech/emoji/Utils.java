/** Stand-in for vanniktech Emoji (served only as the android.support 0.6/0.7, without the members this fork opens up). */
package com.vanniktech.emoji;

import android.widget.EditText;

import com.vanniktech.emoji.emoji.Emoji;

public final class Utils {
    /** Puts the emoji in place of the selection, or at the end when there is no cursor. */
    public static void input(EditText editText, Emoji emoji) {
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0) {
            editText.append(emoji.getUnicode());
        } else {
            editText.getText().replace(Math.min(start, end), Math.max(start, end), emoji.getUnicode());
        }
    }
}
