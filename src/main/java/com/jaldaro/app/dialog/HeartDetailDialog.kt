/*
 * Shows a centered popup describing the closeness between the current user and another user. On
 * creation it wires up the close and send-gift buttons, shows the current user's cached avatar,
 * and posts toUserId to the close-detail endpoint. The response fills the value text, the other
 * user's avatar and a scrollable, styled detail list. Gender 0 places an avatar in the start slot
 * and any other gender in the end slot. Call showNow to display the popup.
 */
package com.jaldaro.app.dialog

import android.content.Context
import android.graphics.Paint
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.ScrollingMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.jaldaro.app.MyApplication
import com.jaldaro.app.R
import com.jaldaro.app.bean.base.HeartDetailBean
import com.jaldaro.app.callback.JsonCallback
import com.jaldaro.app.callback.LzyResponse
import com.jaldaro.app.interfaces.OnCloseListener
import com.jaldaro.app.utils.ImageLoadeUtils
import com.jaldaro.app.utils.Shareds
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response

class HeartDetailDialog(
    context: Context,
    val toUserId: Int,
    val listener: OnCloseListener
) : CenterPopupView(context) {

    /**
     * These lazy lookups resolve on first use, so they must not be read before the layout from
     * getImplLayoutId has been inflated.
     */
    private val tvValue by lazy { findViewById<TextView>(R.id.tv_value) }
    private val tvContent by lazy { findViewById<TextView>(R.id.tv_content) }
    private val ivStartHead by lazy { findViewById<ImageView>(R.id.iv_startHead) }
    private val ivEndHead by lazy { findViewById<ImageView>(R.id.iv_endHead) }

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    private fun initView() {
        findViewById<View>(R.id.iv_close).setOnClickListener {
            dismiss()
        }
        // The listener gets onDismiss before the popup closes, so it runs while the dialog is
        // still showing; the close icon skips the listener.
        findViewById<View>(R.id.tv_send_gift).setOnClickListener {
            listener.onDismiss()
            dismiss()
        }
        // A null cached profile leaves both avatar slots empty until the response arrives.
        Shareds.getInstance().getMyInfo()?.let {
            ImageLoadeUtils.loadImage(
                it.avatar,
                if (it.gender == 0) ivStartHead else ivEndHead
            )
        }
        getData()
    }

    private fun setView(data: HeartDetailBean) {
        tvValue.text = "亲密值:${data.close_value}°C"
        data.user_info?.let {
            ImageLoadeUtils.loadImage(
                it.avatar,
                if (it.gender == 0) ivStartHead else ivEndHead
            )
        }
        val builder = SpannableStringBuilder()
        // Each detail entry becomes one title line followed by one line per value, each ending in
        // a newline; a null detail list leaves the text empty.
        data.detail?.let { list ->
            list.map {
                builder.append(getSpannable(it.title, true))
                for (str in it.value) {
                    builder.append(getSpannable(str, false))
                }
            }
        }
        tvContent.text = builder
        tvContent.movementMethod = ScrollingMovementMethod.getInstance()
    }

    private fun getSpannable(str: String, isTitle: Boolean): SpannableString {
        val spannableString = SpannableString("$str\n")
        // The span covers the whole string, including the trailing newline.
        spannableString.setSpan(ChangePrivacySpan(isTitle), 0, spannableString.length, 33)
        return spannableString
    }

    private fun getData() {
        OkGo.post<LzyResponse<HeartDetailBean>>("https://api.appserver.example/message/v1_2_2/close_detail")
            .params("chat_user_id", toUserId)
            .tag(this)
            .execute(object : JsonCallback<LzyResponse<HeartDetailBean>>() {
                override fun onSuccess(response: Response<LzyResponse<HeartDetailBean>>) {
                    // The response is ignored if context is gone, and a null data field also
                    // leaves the view unchanged.
                    if (context == null) {
                        return
                    }
                    response.body().data?.let {
                        setView(it)
                    }
                }

                override fun onError(response: Response<LzyResponse<HeartDetailBean>>) {
                    super.onError(response)
                }
            })
    }

    override fun getPopupWidth(): Int {
        // Width is 82.7% of the window width, truncated: a 1080 px window gives 893 px.
        return (XPopupUtils.getWindowWidth(context) * 0.827f).toInt()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_heart_detail
    }

    fun showNow() {
        XPopup.Builder(context)
            .dismissOnTouchOutside(false)
            .asCustom(this)
            .show()
    }

    /**
     * A ClickableSpan with no click action, used only to restyle text: titles are stroked and
     * drawn in colorT3 at sp_16, and other lines in colorT6 at sp_13.
     */
    private class ChangePrivacySpan constructor(private val isTitle: Boolean) : ClickableSpan() {
        override fun onClick(view: View) {}
        override fun updateDrawState(textPaint: TextPaint) {
            super.updateDrawState(textPaint)
            if (isTitle) {
                textPaint.strokeWidth = 1.0f
                textPaint.style = Paint.Style.FILL_AND_STROKE
                textPaint.color =
                    MyApplication.getInstance().resources.getColor(R.color.colorT3)
                textPaint.textSize =
                    MyApplication.getInstance().resources.getDimension(R.dimen.sp_16)
            } else {
                textPaint.color =
                    MyApplication.getInstance().resources.getColor(R.color.colorT6)
                textPaint.textSize =
                    MyApplication.getInstance().resources.getDimension(R.dimen.sp_13)
            }
            // ClickableSpan's default drawing underlines the text, so this turns the underline
            // off.
            textPaint.isUnderlineText = false
        }
    }
}
