package com.jaldaro.app.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;

public class SpannableUtils {

    /**
     * "已连续签到N天" with the day count highlighted.
     */
    public static SpannableString getSpannable(Context context, int days) {
        // The highlight starts at the prefix length and ends after the digits. For 12 days the
        // prefix is 5 characters, so the span covers 5 to 7. Exclusive bounds stop text inserted
        // at either edge from taking the color. A negative count includes its minus sign.
        String num = String.valueOf(days);
        String prefix = "已连续签到";
        SpannableString spannable = new SpannableString(prefix + num + "天");
        spannable.setSpan(new ForegroundColorSpan(Color.parseColor("#9A36FF")), prefix.length(),
                prefix.length() + num.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }
}
