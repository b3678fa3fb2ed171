/*
 * Top-level helpers that open app screens and run the checks in front of payment, chat and
 * video-call actions. Top-up and first-charge entry points first read the youth-mode flag through
 * checkOpenTeen and show a limit dialog instead when it is on. startAccostChat gets the target
 * user's prices, then sends the super_chat request either directly or after a tips dialog; whether
 * that dialog shows depends on a record kept in SpUtils. navCallVideo checks the free-call coupon
 * count and may ask whether to use a coupon. startCallVideo then checks the Agora busy state,
 * posts call_video, and either passes the result to AgoraProxy or maps server error codes to
 * dialogs.
 */
package com.jaldaro.app.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.jaldaro.app.R
import com.jaldaro.app.base.data.C
import com.jaldaro.app.base.data.Constants
import com.jaldaro.app.bean.accost.ManAccostShowBean
import com.jaldaro.app.bean.base.ChatAccostBean
import com.jaldaro.app.bean.home.HasCallCouponBean
import com.jaldaro.app.bean.message.CallBean
import com.jaldaro.app.bean.message.UserPriceBean
import com.jaldaro.app.callback.CallBack
import com.jaldaro.app.callback.JsonCallback
import com.jaldaro.app.callback.LzyResponse
import com.jaldaro.app.callback.MyServerException
import com.jaldaro.app.callhelper.AgoraConstant
import com.jaldaro.app.callhelper.AgoraProxy
import com.jaldaro.app.dialog.CallNoteDialog
import com.jaldaro.app.dialog.CommonDialog
import com.jaldaro.app.dialog.CommonTwoDialog
import com.jaldaro.app.dialog.DiscountPayDialog
import com.jaldaro.app.dialog.PayDialog
import com.jaldaro.app.dialog.YouthModeLimitDialog
import com.jaldaro.app.interfaces.CallCouponCalBack
import com.jaldaro.app.interfaces.TeenCallBack
import com.jaldaro.app.ui.home.UserDetailNewActivity
import com.jaldaro.app.ui.login.BindPhoneActivity
import com.jaldaro.app.ui.main.MainActivity
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity
import com.jaldaro.app.ui.message.activity.ChatActivity
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.socks.library.KLog

/*
 *  页面跳转类
 * */


/**
 *  显示快捷支付弹窗
 * */
fun showFastPayDialog(activity: Activity, exception: MyServerException?, from: Int): Dialog {

    // Holds whichever dialog the branch below builds, so it is shown once and returned to the
    // caller, who can dismiss it.
    var dialog: Dialog
    // With a server exception and C.SHOW_BALANCE_TIPS on, the user first reads the server message
    // and reaches PayDialog only after confirming. Otherwise PayDialog opens at once.
    if (exception != null && C.SHOW_BALANCE_TIPS) {
        val commonDialog = CommonDialog(activity, "温馨提示")
        commonDialog.setShowHint(exception.msg)
        commonDialog.setOkText("去充值")
        commonDialog.setCancelText("取消")
        commonDialog.setOnSureListener {
            // This PayDialog is created only when the user confirms, and it is not the dialog
            // returned to the caller.
            val payDialog = PayDialog(activity, from)
            payDialog.show()
        }
        dialog = commonDialog
    } else {
        val payDialog = PayDialog(activity, from)
        dialog = payDialog
    }

    dialog.show()
    return dialog
}

/**
 *  显示首充弹框
 * */
fun showDisCountPayDialog(context: Activity, money: String, coin: String) {
    // An empty money or coin value means there is nothing to offer, so no dialog is shown.
    if (TextUtils.isEmpty(money) || TextUtils.isEmpty(coin)) return

    // isAutoDialg is true, so checkOpenTeen shows the youth-mode limit dialog itself; this
    // callback only needs to handle the false case.
    checkOpenTeen(context, true) { status ->
        if (!status) {
            DiscountPayDialog(context, money, coin).show()
        }
    }
}

fun Context.navCostActivity() {
    // Delegates with an empty "from" extra.
    navCostActivity("")
}

/**
 *  跳转充值页
 * */
fun Context.navCostActivity(from: String) {
    // When youth mode is on, the limit dialog replaces the top-up page. Otherwise "from" is passed
    // to TopUpMoneyActivity unchanged.
    checkOpenTeen(this) { status ->
        if (status) {
            YouthModeLimitDialog(this).show()
        } else {
            val intent = Intent(this, TopUpMoneyActivity::class.java)
            intent.putExtra("from", from)
            startActivity(intent)
        }
    }
}

fun checkOpenTeen(context: Context, callBack: TeenCallBack?) {
    // Callback-only variant: never shows the limit dialog on its own.
    checkOpenTeen(context, false, callBack)
}

/**
 *  检查是都开放青少年限制
 * */
fun checkOpenTeen(context: Context, isAutoDialg: Boolean, callBack: TeenCallBack?) {
    // Runs synchronously and makes no request: the callback receives C.YOUTH_MODE_STATUS as it is
    // at call time, and true means youth mode is on.
    callBack?.onOpen(C.YOUTH_MODE_STATUS)
    // The auto dialog is shown in addition to the callback, so a caller passing true must not show
    // its own limit dialog in its true branch.
    if (isAutoDialg) {
        if (C.YOUTH_MODE_STATUS) {
            YouthModeLimitDialog(context).show()
        }
    }
}

/**
 *  跳转绑定手机号
 * */
fun navBindPhone(mContext: Context, phone: String = "") {
    val intent = Intent(mContext, BindPhoneActivity::class.java)
    // The "phone" extra is always set; with the default it is an empty string.
    intent.putExtra("phone", phone)
    mContext.startActivity(intent)
}

/**
 *  帮助中心
 * */
fun navHelpChat(mContext: Context) {
    // An Activity context opens the Kf53CustomerServiceManager service screen. Any other context
    // opens ChatActivity with Constants.SERVICE_IM_ID as the account.
    if (mContext is Activity) {
        Kf53CustomerServiceManager.openCustomerService(mContext)
    } else {
        val intent = Intent(mContext, ChatActivity::class.java)
        intent.putExtra("im_account", Constants.SERVICE_IM_ID)
        mContext.startActivity(intent)
    }
}

/**
 *  跳转首页
 * */
fun navMain(mContext: Context) {
    val intent = Intent(mContext, MainActivity::class.java)
    mContext.startActivity(intent)
}

/**
 *  跳转会话
 * */
fun navChat(mContext: Context, im_account: String) {
    // An empty IM account makes this a no-op.
    if (TextUtils.isEmpty(im_account)) return
    val intent = Intent(mContext, ChatActivity::class.java)
    intent.putExtra("im_account", im_account)
    mContext.startActivity(intent)
}

/**
 *  跳转用户详情
 * */
fun navUserDetail(mContext: Context, user_id: Int) {
    // Delegates to UserDetailNewActivity.toActivity.
    UserDetailNewActivity.toActivity(mContext, user_id)
}


/**
 *  搭讪开始聊
 * */

fun startAccostChat(mContext: Context, toUserId: Int, back: CallBack<ChatAccostBean>) {


    // The anonymous price callback overrides only onSuccess, and a null bean does nothing. In both
    // of those cases `back` receives no call.
    getUserPrice(toUserId, object : CallBack<UserPriceBean> {
        override fun onSuccess(bean: UserPriceBean?) {
            bean?.let {

                // One callback is shared by all three super_chat request sites below. Success
                // passes the body data to `back`, and that data may be null.
                val callback = object : JsonCallback<LzyResponse<ChatAccostBean>>() {

                    override fun onSuccess(response: Response<LzyResponse<ChatAccostBean>>?) {
                        if (response != null) {
                            back.onSuccess(response.body().data)
                        } else {
                            back.onFail(-1, "")
                        }
                    }

                    override fun onError(response: Response<LzyResponse<ChatAccostBean>>?) {
                        super.onError(response)
                        // On error, `back` gets two onFail calls: first with the exception, then
                        // with the code and text from ErrorCodeUtil.
                        back.onFail(response?.exception)
                        back.onFail(ErrorCodeUtil.getErrorCode(response), ErrorCodeUtil.getErrorContent(response?.exception))
                    }

                }
                // When the server sets is_dialog_new_tips to anything but 1, the request goes out
                // directly and the stored prompt record is neither read nor written.
                if (it.is_dialog_new_tips != 1) {
                    //后台控制取消弹窗
                    OkGo.post<LzyResponse<ChatAccostBean>>("https://api.backend.example/message/v1_2_1/super_chat")
                            .params("chat_user_id", toUserId)
                            .tag(mContext)
                            .execute(callback)
                    // Returning here keeps the prompt logic below from also running and sending a
                    // second request.
                    return
                }
                // Reads the JSON-serialized ManAccostShowBean stored by the else branch below; it
                // is absent or empty until that branch has run once.
                val string: String? = SpUtils.getString("accost_paytips_show_dialog", "")

                var showBean: ManAccostShowBean? = null
                if (!TextUtils.isEmpty(string)) {

                    showBean = GsonUtils.fromJson<ManAccostShowBean>(string, ManAccostShowBean::class.java)
                }
                // The current user id is compared with the stored record, so a different login on
                // the same device gets the prompt again.
                val userId = Shareds.getInstance().userId

                // Skip the prompt when the stored record belongs to the current user and was
                // written with today's formatted time; both must match.
                if (showBean != null && (showBean.userId == userId && TextUtils.equals(showBean.time, DateUtils.formatTime()))) {
                    OkGo.post<LzyResponse<ChatAccostBean>>("https://api.backend.example/message/v1_2_1/super_chat")
                            .params("chat_user_id", toUserId)
                            .tag(mContext)
                            .execute(callback)
                } else {
                    //当前用户没有提示过
                    val bean2 = ManAccostShowBean(userId, DateUtils.formatTime(), true)
                    // The record is saved before the dialog is shown. The prompt is therefore not
                    // repeated for this user and formatTime value, even if the request is never
                    // confirmed.
                    SpUtils.put("accost_paytips_show_dialog", Gson().toJson(bean2))

                    // Example: text_free = 1 gives "免费"; otherwise msg_price 10 gives "10金币/条".
                    var priceTips = if (it.text_free == 1) {
                        "免费"
                    } else {
                        "${it.msg_price}金币/条"
                    }


                    // The argument order (super_chat_price, priceTips, voice_price, video_price)
                    // must match the placeholders in R.string.accost_tips.
                    val tips = String.format(mContext.getString(R.string.accost_tips), it.super_chat_price, priceTips, it.voice_price, it.video_price)
                    val dialog = CommonDialog(mContext, "温馨提示")
                    dialog.setShowHint(tips)
                    // Only the confirm button remains, and the super_chat request is sent only
                    // from its listener.
                    dialog.showLeftButton(false)
                    dialog.setOnSureListener {
                        OkGo.post<LzyResponse<ChatAccostBean>>("https://api.backend.example/message/v1_2_1/super_chat")
                                .params("chat_user_id", toUserId)
                                .tag(mContext)
                                .execute(callback)
                    }
                    dialog.show()
                }

            }
        }
    })
}

/**
 *  获取用户价格
 * */
fun getUserPrice(chat_user_id: Int, callback: CallBack<UserPriceBean>) {
    // This request sets no tag, unlike the others here, so it is not tied to a context.
    OkGo.post<LzyResponse<UserPriceBean>>("https://api.backend.example/message/chat/price")
            .params("chat_user_id", chat_user_id)
            .execute(object : JsonCallback<LzyResponse<UserPriceBean>>() {
                override fun onSuccess(response: Response<LzyResponse<UserPriceBean>>?) {
                    if (response != null) {
                        // The body data may be null and is forwarded as is.
                        callback.onSuccess(response.body().data)
                    } else {
                        callback.onFail(-1, "")

                    }

                }

                override fun onError(response: Response<LzyResponse<UserPriceBean>>?) {
                    super.onError(response)
                    // A null error response leaves `callback` with no onFail call.
                    if (response == null) return
                    // Reports the HTTP status code and message, not a server error code.
                    callback.onFail(response.code(), response.message())
                }

            })
}

/**
 * With a coupon count above 0, CallNoteDialog asks first: choice 0 calls with a coupon and any
 * other choice calls without one. A zero count or a failed check calls without a coupon, with no
 * dialog.
 */
fun Context.navCallVideo(user_id: Int) {

    getCouponNum(this, object : CallCouponCalBack {
        override fun onSuccess(num: Int) {
            if (num > 0) {
                val dialog = CallNoteDialog(this@navCallVideo)
                dialog.show()
                dialog.setOnChoiceListener { which ->
                    when (which) {
                        0 -> {
                            startCallVideo(this@navCallVideo, user_id,true)
                        }
                        else -> {
                            startCallVideo(this@navCallVideo, user_id,false)
                        }
                    }
                }
            } else {
                startCallVideo(this@navCallVideo, user_id,false)
            }
        }

        override fun onError() {
            startCallVideo(this@navCallVideo, user_id,false)
        }

    })

}

/**
 * Checks that no call is running, shows loading, posts call_video with use_free 1 or 0, then
 * starts the Agora call or shows a dialog for the server error.
 */
private fun startCallVideo(context: Context, mCurrentUserId: Int, isUserCoupon:Boolean) {
    // The analytics event is logged before the busy check, so it is logged even when no call
    // starts.
    UmEvent.onEventObject(UmEvent.USER_HPAGE_VIDEO_CALL, UmEvent.USER_INFO_ACTIVITY_NAME, UmEvent.USER_HPAGE_VIDEO_CALL_NAME)
    // If a call is already in progress, nothing else happens: no loading dialog and no request.
    AgoraProxy.getInstance().checkCallState { isBusy ->
            if (isBusy) return@checkCallState
            // The loading dialog is closed in both onSuccess and onError.
            LoadingDialogUtil.getInstance().showLoadingDialog(context, "加载中")
            OkGo.post<LzyResponse<CallBean?>?>("https://api.backend.example/index/call_video")
                .params("host_user_id", mCurrentUserId)
                .params("use_free",  if (isUserCoupon) 1 else 0)
                .tag(context)
                .execute(object : JsonCallback<LzyResponse<CallBean?>?>() {
                    override fun onSuccess(response: Response<LzyResponse<CallBean?>?>?) {
                        if (context == null) return
                        LoadingDialogUtil.getInstance().closeLoadingDialog()
                        // A response without data only closes the loading dialog and starts no
                        // call.
                        if (response != null && response.body() != null && response.body()!!.data != null) {
                            val body: LzyResponse<CallBean?>? = response.body()
                            val bean: CallBean = body!!.data!!


                            // The face-support flag is set before sendVideoCall so the call starts
                            // with it.
                            AgoraProxy.getInstance().isSupportFace = bean.support_face == 1

                            // Passes the coupon choice, the coin value and the callee info from
                            // the server, tagged as a normal call.
                            AgoraProxy.getInstance().sendVideoCall(isUserCoupon, bean.coin, bean.user_info, AgoraConstant.CALL_FROM_NORMAL);

                        }
                    }

                    override fun onError(response: Response<LzyResponse<CallBean?>?>?) {
                        // Closed before the early returns, so the loading dialog never stays on
                        // screen after an error.
                        LoadingDialogUtil.getInstance().closeLoadingDialog()
                        if (context == null) return
                        if (response == null) return
                        // Server codes map as follows: 100010 offers phone binding; 100007, 100008
                        // and 100009 offer top-up; 100013 shows the message with a "确定" button;
                        // 100014 shows the message only. Any other code, or any exception type
                        // other than MyServerException, falls back to JsonCallback's default
                        // handling.
                        if (response.exception is MyServerException) {
                            val e: MyServerException = response.exception as MyServerException
                            if (e.code == 100010) {

                                val dialog = CommonDialog(context, "温馨提示")
                                dialog.setShowHint(e.msg)
                                dialog.setOkText("去绑定")
                                dialog.setCancelText("取消")
                                dialog.setOnSureListener {
                                    context?.startActivity(Intent(context, BindPhoneActivity::class.java))
                                }
                                dialog.show()

                            } else if (e.code == 100007) {
                                val dialog = CommonDialog(context, "温馨提示")
                                dialog.setShowHint(e.msg)
                                dialog.setOkText("去充值")
                                dialog.setCancelText("取消")
                                dialog.setOnSureListener {
                                    context?.startActivity(Intent(context, TopUpMoneyActivity::class.java))
                                }
                                dialog.show()
                            } else if (e.code == 100008) {
                                val dialog = CommonDialog(context, "温馨提示")
                                dialog.setShowHint(e.msg)
                                dialog.setOkText("去充值")
                                dialog.setCancelText("取消")
                                dialog.setOnSureListener {
                                    context?.startActivity(Intent(context, TopUpMoneyActivity::class.java))
                                }
                                dialog.show()
                            } else if (e.code == 100013) {
                                val dialog = CommonTwoDialog(context, "温馨提示")
                                dialog.setShowHint(e.msg)
                                dialog.setCancalText("确定")
                                dialog.show()
                            } else if (e.code == 100009) {
                                val dialog = CommonDialog(context, "温馨提示")
                                dialog.setShowHint(e.msg)
                                dialog.setOkText("去充值")
                                dialog.setCancelText("取消")
                                dialog.setOnSureListener {
                                    context?.startActivity(Intent(context, TopUpMoneyActivity::class.java))
                                }
                                dialog.show()
                            } else if (e.code == 100014) {
                                val dialog = CommonTwoDialog(context, "温馨提示")
                                dialog.setShowHint(e.msg)
                                dialog.show()
                            } else {
                                super.onError(response)
                            }

                        } else {
                            super.onError(response)
                        }
                    }
                })
    }
}

/**
 *  检查用户是否有免费次数
* */
private fun getCouponNum(context: Context?, back: CallCouponCalBack?) {
    OkGo.post<LzyResponse<HasCallCouponBean>>("https://api.backend.example/index/v1_3_0/freecall/check_num")
        .tag(context)
        .execute(object : JsonCallback<LzyResponse<HasCallCouponBean>>() {
            override fun onSuccess(response: Response<LzyResponse<HasCallCouponBean>>?) {
                // A missing response or missing data counts as an error, so navCallVideo places
                // the call without a coupon.
                if (response == null || response.body().data == null) {
                    KLog.d("  onError -->> null ")
                    back?.onError()
                    return
                }

                // With a null context, success is not forwarded at all and `back` receives no
                // call.
                context?.let {
                    // free_call_coupon is the count that navCallVideo compares with 0.
                    back?.onSuccess(response.body().data.free_call_coupon)
                }

            }

            override fun onError(response: Response<LzyResponse<HasCallCouponBean>>?) {
                super.onError(response)
                // Likewise, with a null context an error is not reported to `back`.
                if (context == null) return
                back?.onError()
            }
        })
}
