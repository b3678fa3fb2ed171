/*
 * Shows a nickname on one line, first cut to fit the width and then colored by level. setTextData
 * stores the raw text and, when maxWidth is positive, measures it against that width minus
 * horizontal padding, ending it with an ellipsis if it is too wide. It then passes the result to
 * setAndInitColors, which clears any earlier gradient before applying the style for the new level.
 */
package com.jaldaro.app.widget

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.jaldaro.app.R
import com.hjq.shape.view.ShapeTextView

/**
 * 文件：VipNickTextView.kt
 *
 * 作用：自定义TextView，用于显示用户昵称，支持VIP和超级VIP的特殊样式展示.
 **/
class VipNickTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ShapeTextView(context, attrs, defStyleAttr) {

    val vipColors: IntArray
    val sVipColors: IntArray
    /**
     * Keeps the uncut input, so callers can still read the full nickname after the shown text is
     * shortened.
     */
    var originalText: String? = null
        private set

    init {
        isSingleLine = true
        vipColors = intArrayOf(
            Color.parseColor("#FFB800"),
            Color.parseColor("#C99700"),
            Color.parseColor("#6E4B00")
        )
        sVipColors = intArrayOf(
            Color.parseColor("#FFD700"),
            Color.parseColor("#FFB800"),
            Color.parseColor("#C99700")
        )
    }

    /**
     * A null level is treated as 0, which gives plain text in the given color.
     */
    fun setTextData(text: String?, level: Int?, color: Int = toCompatColor(R.color.colorT3)) {
        originalText = text
        val nick = text
        if (nick.isNullOrEmpty()) {
            setAndInitColors("", level ?: 0, color) // 兜底，防止空指针
            return
        }

        // A maxWidth of zero or less sets no limit, so the text is shown without being measured.
        if (this.maxWidth <= 0) {
            setAndInitColors(nick, level ?: 0, color)
            return
        }

        // For example, a maxWidth of 200 with 10 px padding on each side leaves 180 px, so a 240
        // px nickname is shortened to fit 180.
        val availWidth = this.maxWidth - paddingStart - paddingEnd
        val measuredW = paint.measureText(nick)

        if (measuredW <= availWidth) {
            setAndInitColors(nick, level ?: 0, color)
            return
        }

        val ellipsizeText =
            TextUtils.ellipsize(nick, paint, availWidth.toFloat(), TextUtils.TruncateAt.END)
        setAndInitColors(ellipsizeText, level ?: 0, color)
    }

    fun toCompatColor(@ColorRes res: Int): Int {
        return ContextCompat.getColor(context, res)
    }

    private fun setAndInitColors(ellipsizeText: CharSequence, level: Int, color: Int) {
        // Clearing the gradient first stops an earlier VIP style from staying on when the level
        // changes.
        getTextColorBuilder()?.setTextGradientColors(null)?.intoTextColor()
        super.setText(ellipsizeText)
        when (level) {
            1 -> {
                // Level 1 passes the middle gold three times, so the gradient path draws one even
                // color.
                getTextColorBuilder()?.setTextGradientColors(
                    vipColors[1], vipColors[1], vipColors[1]
                )?.intoTextColor()
            }

            2 -> {
                getTextColorBuilder()?.setTextGradientColors(
                    sVipColors[0], sVipColors[1], sVipColors[2]
                )?.intoTextColor()
            }

            else -> {
                // Removing the shader lets the flat color show, since a shader left on the paint
                // would otherwise be drawn instead of it.
                paint.setShader(null)
                setTextColor(color)
            }
        }

    }
}
