/*
 * Shows a non-cancelable result dialog with the coin text from the same TaskDoneBean the chest
 * dialog used. The close icon and the confirm button both only dismiss it, and nothing is reported
 * back to the caller.
 */
package com.jaldaro.app.dialog

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.jaldaro.app.R
import com.jaldaro.app.bean.me.TaskDoneBean

/**
 * 任务完成奖励领取成功弹窗
 * */
class TaskRewardReceiverDialog(context: Context, val data: TaskDoneBean) :
    BaseDialog(context) {

    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val tvCoin by lazy { findViewById<TextView>(R.id.tv_coin) }
    private val tvConfirm by lazy { findViewById<TextView>(R.id.tv_confirm) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        ivClose.setOnClickListener { dismiss() }
        tvConfirm.setOnClickListener { dismiss() }
        // The coin value is displayed exactly as the bean holds it, with no formatting.
        tvCoin.text = data.coin
    }

    override fun getLayout(): Int {
        return R.layout.dialog_task_reward_receiver
    }

    override fun getWidthRatio(): Float {
        return 1.0f
    }

    companion object {

        @JvmStatic
        fun show(context: Context, data: TaskDoneBean?) {
            // A null data shows nothing, since the coin text is read from it.
            if (data == null) {
                return
            }
            TaskRewardReceiverDialog(context, data).show()
        }
    }
}
