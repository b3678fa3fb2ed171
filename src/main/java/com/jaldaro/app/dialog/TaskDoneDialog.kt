/*
 * Shows a non-cancelable dialog with a task's title and content over a chest animation; tapping
 * the chest posts a reward claim for the task. After a successful claim, the caller's onComplete
 * runs first. Then the one-shot chest animation plays, and its finish callback opens
 * TaskRewardReceiverDialog and dismisses this one. If the animation never loaded, that dialog
 * opens at once instead. The onRequest flag is shared by the click handler and the request
 * callbacks and stops a second claim while one is pending.
 */
package com.jaldaro.app.dialog

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.jaldaro.app.R
import com.jaldaro.app.bean.me.TaskDoneBean
import com.jaldaro.app.callback.JsonCallback
import com.jaldaro.app.callback.LzyResponse
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.model.Response
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 任务完成奖励开启弹窗
 * */
class TaskDoneDialog(
    context: Context,
    val data: TaskDoneBean,
    val onComplete: () -> Unit = {}
) : BaseDialog(context) {

    private val ivClose by lazy { findViewById<ImageView>(R.id.iv_close) }
    private val tvTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val tvContent by lazy { findViewById<TextView>(R.id.tv_content) }
    private val svgOpen by lazy { findViewById<SVGAImageView>(R.id.svg_open) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The back key and outside taps cannot close it, so it closes only through the close icon
        // or the claim flow.
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    override fun initView() {
        ivClose.setOnClickListener { dismiss() }
        initOpen()
        tvTitle.text = data.title
        tvContent.text = data.content
    }

    /**
     * 打开宝箱的做了动画处理
     * */
    private fun initOpen() {
        // Plays a single run so that onFinished fires after it instead of the animation looping.
        svgOpen.loops = 1
        // 点击宝箱领取奖励
        svgOpen.setOnClickListener { receiverRewards() }
        // Decoding is asynchronous, and svgOpen gets a drawable only once it completes.
        // receiverRewards checks that drawable to decide whether to skip the animation.
        val parser = SVGAParser.shareParser()
        parser.init(mContext)
        parser.decodeFromAssets("task_reward_open.svga", object : SVGAParser.ParseCompletion {
            override fun onComplete(videoItem: SVGAVideoEntity) {
                svgOpen.setVideoItem(videoItem)
                // Parks the animation on frame 1 without playing, so the closed chest shows until
                // a claim succeeds.
                svgOpen.stepToFrame(1, false)
                svgOpen.callback = object : SVGACallback {
                    // Fires after the single run started by a successful claim; the result dialog
                    // receives the same data.
                    override fun onFinished() {
                        //至此领取奖励流程结束，弹出领取奖励的弹窗
                        TaskRewardReceiverDialog.show(mContext, data)
                        dismiss()
                    }

                    override fun onPause() {
                    }

                    override fun onRepeat() {
                    }

                    override fun onStep(frame: Int, percentage: Double) {
                    }
                }
            }

            // A failed decode leaves svgOpen without a drawable, so a successful claim opens the
            // result dialog directly.
            override fun onError() {
            }
        })
    }

    // 领取奖励
    private var onRequest = false
    // Posts is_win "0" and the task's task_id, tagged with this dialog. onRequest stays true after
    // success, so later taps are ignored.
    private fun receiverRewards() {
        if (onRequest) return
        onRequest = true
        OkGo.post<LzyResponse<*>>("https://api.app.example/act/get_reward")
            .cacheMode(CacheMode.NO_CACHE)
            .params("is_win", "0")
            .params("task_id", data.task_id)
            .tag(this@TaskDoneDialog)
            .execute(object : JsonCallback<LzyResponse<*>>() {
                override fun onSuccess(response: Response<LzyResponse<*>>) {
                    //领取奖励成功
                    if (mContext == null || svgOpen == null) {
                        onRequest = false
                        return
                    }
                    //通知调用方领取完成
                    onComplete.invoke()
                    if (svgOpen.drawable == null) {
                        //动画未加载，直接弹出领取奖励的框
                        TaskRewardReceiverDialog.show(mContext, data)
                        dismiss()
                    } else if (!svgOpen.isAnimating) {
                        //播放宝箱开启动画
                        svgOpen.startAnimation()
                    }
                }

                override fun onError(response: Response<LzyResponse<*>>) {
                    super.onError(response)
                    // Clearing the flag after the base error handling lets the next chest tap
                    // retry the claim.
                    onRequest = false
                }
            })
    }

    override fun getLayout(): Int {
        return R.layout.dialog_task_done
    }

    override fun getWidthRatio(): Float {
        return 1.0f
    }

    companion object {

        @JvmStatic
        fun show(context: Context, data: TaskDoneBean?) {
            show(context, data) {}
        }

        @JvmStatic
        fun show(context: Context, data: TaskDoneBean?, onComplete: () -> Unit) {
            // Shows nothing when data is null or task_id is empty, because the claim request sends
            // task_id.
            if (data == null || TextUtils.isEmpty(data.task_id)) {
                return
            }
            TaskDoneDialog(context, data, onComplete).show()
        }
    }
}
