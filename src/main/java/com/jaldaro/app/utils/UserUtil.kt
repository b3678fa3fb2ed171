/*
 * Connects the signed-in user to two IM services and reports the outcome through a CallResultBack:
 * RongIM through loginIM, and Wildfire through loginWildfireIM. Wildfire login keeps shared
 * file-level state: the current status listener, one pending retry task, an in-flight flag and the
 * last connect time. A new login call first removes the earlier listener and retry, so they do not
 * pile up. The result comes from status callbacks: 1 or 2 reports success, -1 schedules a delayed
 * retry on the main looper, and the other listed error codes end with onError. isSelf compares an
 * id with the stored profile.
 */
package com.jaldaro.app.utils

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log

import cn.wildfirechat.remote.ChatManager
import cn.wildfirechat.remote.OnConnectionStatusChangeListener

import com.jaldaro.app.MyApplication
import com.jaldaro.app.bean.main.MessageEvent
import com.jaldaro.app.event.MessageRefreshEvent
import com.jaldaro.app.interfaces.CallResultBack
import com.google.gson.Gson
import com.socks.library.KLog

import io.rong.imlib.RongIMClient

import org.greenrobot.eventbus.EventBus

const val TAG = "UserUtil"

/**
 * Listener added by the latest Wildfire login. The next login call removes it before adding its
 * own, so only one is kept here.
 */
private var wildfireConnectionListener: OnConnectionStatusChangeListener? = null
/**
 * Pending delayed retry task. It is cleared on success, on final failure and at the start of each
 * new login.
 */
private var wildfireRetryRunnable: Runnable? = null
/**
 * Retry tasks are posted to the main thread's looper.
 */
private val wildfireRetryHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
/**
 * Set when connect is called and cleared by statuses 1, 2 and -1, by failure, and before each
 * retry. Together with wildfireLastConnectAt it lets tryConnect skip a second connect within 1500
 * ms.
 */
private var wildfireConnectInFlight = false
private var wildfireLastConnectAt = 0L

/**
 * Up to 10 scheduled retries, each delayed 2000 ms. A status of 1 or 2 resets the count.
 */
private const val WILDFIRE_MAX_RETRY_COUNT = 10
private const val WILDFIRE_RETRY_DELAY_MS = 2000L
private const val WILDFIRE_CONNECT_THROTTLE_MS = 1500L

fun isSelf(userId: Int): Boolean {
    // Returns false when no profile is stored, and true only when the stored user_id equals
    // userId.
    return !(Shareds.getInstance().myInfo == null || Shareds.getInstance().myInfo.user_id != userId)
}


fun loginIM(call: CallResultBack) {
    // The listener is registered before the token check, so it is set even when an empty token
    // leads straight to onError.
    RongIMClient.setConnectionStatusListener(MessageEvent.getInstance())
    // This check and the next one exclude each other: an empty token gives onError and no connect
    // attempt.
    if (TextUtils.isEmpty(Shareds.getInstance().im_Token)) {
        KLog.d(TAG, " 融云连接 loginIM -->> im_Token = null")
        call.onError()
    }
    if (!TextUtils.isEmpty(Shareds.getInstance().im_Token)) {
        KLog.d(TAG, " 融云连接 loginIM -->> im_Token = " + Shareds.getInstance().im_Token)
        RongIMClient.connect(
            Shareds.getInstance().im_Token,
            object : RongIMClient.ConnectCallback() {
                override fun onSuccess(s: String) {
                    KLog.d(TAG, " 融云连接  onSuccess")
                    // On success the refresh event is posted before the caller is notified.
                    EventBus.getDefault().post(MessageRefreshEvent())
                    call.onSuccess()
                }

                override fun onError(connectionErrorCode: RongIMClient.ConnectionErrorCode) {
                    KLog.d(TAG, " 融云连接  onError = " + Gson().toJson(connectionErrorCode))
                    // An existing connection is not reported as an error. In that case this
                    // callback receives onSuccess.
                    if (connectionErrorCode.toString() != "RC_CONNECTION_EXIST") {
                        call.onError()
                    } else {
                        call.onSuccess()
                    }
                }

                // Only logged; neither caller callback runs here.
                override fun onDatabaseOpened(databaseOpenStatus: RongIMClient.DatabaseOpenStatus) {
                    KLog.d(TAG, " 融云连接  onSuccess")
                }
            })
    }
}

/**
 * 野火IM登录
 */
fun loginWildfireIM(call: CallResultBack) {
    Log.d("[WILDFIRE-LOGIN]", "========== 开始野火IM连接流程 ==========")

    // 1. 诊断连接前置条件
    val diagnose = WildfireConnectionDiagnose.diagnose(MyApplication.getInstance())
    Log.d("[WILDFIRE-LOGIN]", diagnose.getFullReport())

    // 2. 检查Token
    val token = Shareds.getInstance().wildfireImToken
    // Returning here leaves any listener from an earlier call registered.
    if (TextUtils.isEmpty(token)) {
        Log.e("[WILDFIRE-LOGIN]", "❌ Token为空 | wildfire_im_token = null")
        Log.e("[WILDFIRE-LOGIN]", "❌ 请检查后端API是否返回wildfire_im_token字段")
        call.onError()
        return
    }
    Log.d("[WILDFIRE-LOGIN]", "✅ Token已获取 | tokenLen=${token.length}")

    // 3. 检查用户信息
    if (Shareds.getInstance().myInfo != null) {
        val userId = Shareds.getInstance().myInfo.user_id.toString()
        Log.d("[WILDFIRE-LOGIN]", "准备连接 | userId=${userId}")

        // 4. 检查当前连接状态
        val currentStatus = ChatManager.Instance().getConnectionStatus()
        Log.d(
            "[WILDFIRE-LOGIN]",
            "当前连接状态 | status=$currentStatus | ${getStatusName(currentStatus)}"
        )
        // 1 = 已连接, 2 = 正在接收
        if (currentStatus == 1 || currentStatus == 2) {
            Log.d("[WILDFIRE-LOGIN]", "✅ 已处于可用连接状态，跳过重复connect")
            call.onSuccess()
            return
        }

        // 4. 检查前置条件
        if (!diagnose.canConnect()) {
            Log.e("[WILDFIRE-LOGIN]", "❌ 连接前置条件不满足")
            Log.e("[WILDFIRE-LOGIN]", "  - 初始化状态: ${diagnose.isInitialized}")
            Log.e("[WILDFIRE-LOGIN]", "  - Token状态: ${diagnose.hasValidToken}")
            Log.e("[WILDFIRE-LOGIN]", "  - 用户信息: ${diagnose.hasUserInfo}")
            call.onError()
            return
        }

        // Removes the previous call's listener and pending retry before new ones are created.
        wildfireConnectionListener?.let {
            ChatManager.Instance().removeConnectionChangeListener(it)
            wildfireConnectionListener = null
        }
        wildfireRetryRunnable?.let {
            wildfireRetryHandler.removeCallbacks(it)
            wildfireRetryRunnable = null
        }

        // Both values belong to this call and are captured by the nested functions and the
        // listener. callbackDone ensures the caller gets at most one of onSuccess or onError.
        var callbackDone = false
        var retryCount = 0

        // Clears the in-flight flag and any queued retry, then reports onError only if no result
        // was sent yet.
        fun failConnect(reason: String) {
            wildfireConnectInFlight = false
            wildfireRetryRunnable?.let {
                wildfireRetryHandler.removeCallbacks(it)
                wildfireRetryRunnable = null
            }
            if (!callbackDone) {
                callbackDone = true
                Log.e("[WILDFIRE-LOGIN]", "❌ 连接失败终止 | $reason")
                call.onError()
            }
        }

        fun tryConnect(trigger: String) {
            val now = System.currentTimeMillis()
            // Example: a connect at t=1000 that is still in flight makes a call at t=2000 return,
            // because 1000 < 1500. At t=2600 the call would proceed.
            if (wildfireConnectInFlight && (now - wildfireLastConnectAt) < WILDFIRE_CONNECT_THROTTLE_MS) {
                Log.d("[WILDFIRE-LOGIN]", "connect调用节流($trigger)，等待上次连接结果")
                return
            }
            try {
                wildfireConnectInFlight = true
                wildfireLastConnectAt = now
                // The return value is only logged; success or failure arrives through the
                // listener.
                val result = ChatManager.Instance().connect(userId, token)
                Log.d("[WILDFIRE-LOGIN]", "connect调用完成($trigger) | result=$result")
            } catch (e: Exception) {
                failConnect("connect异常($trigger): ${e.message}")
                Log.e("[WILDFIRE-LOGIN]", "异常堆栈: ${e.stackTraceToString()}")
            }
        }

        fun scheduleReconnect(reason: String) {
            if (callbackDone) return
            // Once retryCount reaches 10, the next request fails the login instead of queueing an
            // eleventh retry.
            if (retryCount >= WILDFIRE_MAX_RETRY_COUNT) {
                failConnect("连续未连接，超过最大重试次数 cause=$reason")
                return
            }
            retryCount += 1
            // Replaces any queued task, so at most one retry waits at a time.
            wildfireRetryRunnable?.let { wildfireRetryHandler.removeCallbacks(it) }
            val retryTask = Runnable {
                // Status is rechecked when the task runs. If it is now 1 or 2, the task does
                // nothing.
                val status = ChatManager.Instance().getConnectionStatus()
                if (status != 1 && status != 2) {
                    Log.w(
                        "[WILDFIRE-LOGIN]",
                        "状态仍未连接，开始第${retryCount}次重连 | status=$status | cause=$reason"
                    )
                    // Clearing the flag first means the throttle in tryConnect never skips a
                    // retry.
                    wildfireConnectInFlight = false
                    tryConnect("retry#${retryCount}")
                }
            }
            wildfireRetryRunnable = retryTask
            wildfireRetryHandler.postDelayed(retryTask, WILDFIRE_RETRY_DELAY_MS)
        }

        // 5. 创建连接监听器
        val connectionListener = object : OnConnectionStatusChangeListener {
            override fun onConnectionStatusChange(status: Int) {
                Log.d(
                    "[WILDFIRE-LOGIN]",
                    "连接状态变化 | status=$status | ${getStatusName(status)}"
                )

                // Statuses without a branch here, such as 0 and -2, are only logged.
                when (status) {
                    1 -> {
                        wildfireConnectInFlight = false
                        retryCount = 0
                        Log.d("[WILDFIRE-LOGIN]", "✅ 连接成功")

                        wildfireRetryRunnable?.let {
                            wildfireRetryHandler.removeCallbacks(it)
                            wildfireRetryRunnable = null
                        }

                        if (!callbackDone) {
                            callbackDone = true
                            EventBus.getDefault().post(MessageRefreshEvent())
                            call.onSuccess()
                        }
                    }

                    // Treated like 1 (connected), but without the success log.
                    2 -> {
                        wildfireConnectInFlight = false
                        retryCount = 0

                        wildfireRetryRunnable?.let {
                            wildfireRetryHandler.removeCallbacks(it)
                            wildfireRetryRunnable = null
                        }

                        if (!callbackDone) {
                            callbackDone = true
                            EventBus.getDefault().post(MessageRefreshEvent())
                            call.onSuccess()
                        }
                    }

                    -1 -> {
                        // Only -1 triggers a retry; the retry task itself never schedules another.
                        wildfireConnectInFlight = false
                        scheduleReconnect("status=$status")
                    }

                    -5 -> {
                        Log.e("[WILDFIRE-LOGIN]", "❌ Token错误 | status=$status")
                        // Error statuses stop retries and report failure once.
                        failConnect("token错误")
                    }

                    -3 -> {
                        Log.e("[WILDFIRE-LOGIN]", "❌ 连接被拒绝 | status=$status")
                        failConnect("连接被拒绝")
                    }

                    -7 -> {
                        Log.e("[WILDFIRE-LOGIN]", "❌ 被踢出 | status=$status")
                        failConnect("被踢出")
                    }

                    -6 -> {
                        Log.e("[WILDFIRE-LOGIN]", "❌ 密钥不匹配 | status=$status")
                        failConnect("密钥不匹配")
                    }

                    -4 -> {
                        Log.e("[WILDFIRE-LOGIN]", "❌ 服务器down | status=$status")
                        failConnect("服务器down")
                    }

                    -9,
                    -8 -> {
                        Log.e("[WILDFIRE-LOGIN]", "❌ 连接异常状态 | status=$status")
                        failConnect("授权或时间异常 status=$status")
                    }
                }
            }
        }
        wildfireConnectionListener = connectionListener

        // 6. 注册监听器
        ChatManager.Instance().addConnectionChangeListener(connectionListener)

        // 7. 执行连接
        if (currentStatus == 0 && wildfireConnectInFlight) {
            Log.d("[WILDFIRE-LOGIN]", "连接已在进行中，等待状态回调")
            return
        }
        tryConnect("initial")
        // Counts as retry 1. If no status arrives within 2000 ms and the status is still not 1 or
        // 2, it connects again.
        scheduleReconnect("initial_watchdog")
    } else {
        Log.e("[WILDFIRE-LOGIN]", "❌ 用户信息为空 | myInfo = null")
        call.onError()
    }
}

/**
 * 获取状态名称（辅助日志）
 */
private fun getStatusName(status: Int): String {
    // Used only for log text; it covers the same codes the listener handles, plus -2 and 0.
    return when (status) {
        -9 -> "时间不一致"
        -8 -> "未授权"
        -7 -> "被踢出"
        -6 -> "密钥不匹配"
        -5 -> "Token错误"
        -4 -> "服务器down"
        -3 -> "被拒绝"
        -2 -> "登出"
        -1 -> "未连接"
        0 -> "正在连接"
        1 -> "已连接"
        2 -> "正在接收"
        else -> "未知($status)"
    }
}
