package com.jaldaro.app.callhelper;

import android.os.Handler;
import android.os.Looper;
import com.jaldaro.app.event.LeakCallEvent;
import com.socks.library.KLog;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;

import org.greenrobot.eventbus.EventBus;

/*
 * Starts video and voice calls and reports RTM invitation refusal,
 * cancellation and failure back to the caller.
 */
public class AgoraProxy implements RtmCallEventListener {

    private LocalInvitation mLocalInvitation;
    private int callFrom;
    private String toImAccount;
    private String channelId;
    private RtcEngine mRtcEngine;
    private RtmCallEventListener mRtmCallListener;
    /**
     * Defaults to true, so joinVideoCall uses setFaceLocal() unless this is cleared first.
     */
    private boolean isSupportFace = true;
    /**
     * Bound to the main looper, so listener callbacks posted through it always run on the main
     * thread, whatever thread the RTM events arrive on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Callee side of a video call. Any exception is logged and swallowed, so the caller is never
     * told that setup failed.
     */
    public void joinVideoCall() {
        android.util.Log.e("AGORA_FIX", "[DEBUG] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        android.util.Log.e("AGORA_FIX", "[DEBUG] joinVideoCall() 方法开始执行!!!");
        android.util.Log.e("AGORA_FIX", "[DEBUG] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

        try {
            KLog.d("[AgoraProxy]", "==============================================");
            KLog.d("[AgoraProxy]", " ⭐⭐⭐ joinVideoCall() 被叫加入视频通话 ⭐⭐⭐");
            KLog.d("[AgoraProxy]", "==============================================");

            android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤1: 准备调用 createEngine()");
            KLog.d("[AgoraProxy]", " 步骤1: 创建/获取RtcEngine");
            // The engine must exist before the enable and profile calls below, which act on it.
            createEngine();
            android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤1: createEngine() 已完成, mRtcEngine = " + (mRtcEngine != null ? "NOT NULL" : "NULL"));

            KLog.d("[AgoraProxy]", " ✓ createEngine()已调用，mRtcEngine = " + (mRtcEngine != null ? "不为null" : "❌为null"));

            android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤2: 准备调用 enableLocalVideo(true)");
            KLog.d("[AgoraProxy]", " 步骤2: 启用本地视频 🔴 CRITICAL");
            enableLocalVideo(true);
            android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤2: enableLocalVideo(true) 已完成");
            KLog.d("[AgoraProxy]", " ✓ enableLocalVideo(true)已调用");

            android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤3: 准备调用 setChannelProfile()");
            KLog.d("[AgoraProxy]", " 步骤3: 设置ChannelProfile 🔴 CRITICAL");
            setChannelProfile();
            android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤3: setChannelProfile() 已完成");
            KLog.d("[AgoraProxy]", " ✓ setChannelProfile()已调用");

            android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤4: 检查美颜支持 isSupportFace = " + isSupportFace);
            KLog.d("[AgoraProxy]", " 步骤4: 检查美颜支持 isSupportFace = " + isSupportFace);
            // Exactly one capture path runs: setFaceLocal() when beauty is supported,
            // setAgoraLocal() otherwise.
            if (isSupportFace) {
                android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤5: 使用美颜采集模式 setFaceLocal()");
                KLog.d("[AgoraProxy]", " 步骤5: 使用美颜采集模式 setFaceLocal()");
                AgoraVideoHelper.getInstance().setFaceLocal();
                android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤5: setFaceLocal() 已完成");
                KLog.d("[AgoraProxy]", " ✓ setFaceLocal()已调用，美颜采集已启动");
            } else {
                android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤5: 使用SDK采集模式 setAgoraLocal()");
                KLog.d("[AgoraProxy]", " 步骤5: 使用SDK采集模式 setAgoraLocal()");
                AgoraVideoHelper.getInstance().setAgoraLocal();
                android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤5: setAgoraLocal() 已完成");
                KLog.d("[AgoraProxy]", " ✓ setAgoraLocal()已调用");
            }

            android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤6: 准备获取RTC Token并加入频道, channelId = " + channelId);
            KLog.d("[AgoraProxy]", " 步骤6: 准备获取RTC Token并加入频道, channelId = " + channelId);
            // Asynchronous: the result arrives later in this callback and is only logged, with no
            // retry and no report to the caller.
            fetchRtcTokenAndJoinChannel(channelId, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    android.util.Log.e("AGORA_FIX", "[DEBUG] ✅ 获取Token并加入频道成功");
                    KLog.d("[AgoraProxy]", " ✅ 获取Token并加入频道成功");
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    // A null ErrorInfo is tolerated and logged with a fixed fallback text.
                    String errorMsg = (errorInfo != null) ? errorInfo.getErrorDescription() : "未知错误";
                    android.util.Log.e("AGORA_FIX", "[DEBUG] ❌ 获取Token或加入频道失败: " + errorMsg);
                    KLog.e("[AgoraProxy]", " ❌ 获取Token或加入频道失败: " + errorMsg);
                }
            });

            // Reached once the token request is issued, not once the channel is joined; the join
            // may still fail afterwards.
            android.util.Log.e("AGORA_FIX", "[DEBUG] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            android.util.Log.e("AGORA_FIX", "[DEBUG] joinVideoCall() 方法成功完成!!!");
            android.util.Log.e("AGORA_FIX", "[DEBUG] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

            KLog.d("[AgoraProxy]", "==============================================");
            KLog.d("[AgoraProxy]", " ✅✅✅ joinVideoCall()完成");
            KLog.d("[AgoraProxy]", "==============================================");

        } catch (Exception e) {
            android.util.Log.e("AGORA_FIX", "[DEBUG] ❌❌❌ joinVideoCall() 发生异常: " + e.getMessage());
            android.util.Log.e("AGORA_FIX", "[DEBUG] 异常堆栈:", e);
            KLog.e("[AgoraProxy]", "❌❌❌ joinVideoCall() 发生异常: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Callee side of a voice call. Unlike joinVideoCall, exceptions are not caught here and reach
     * the caller.
     */
    public void joinSoundCall() {
        KLog.d("[AgoraProxy]", " ⭐ joinSoundCall() 被叫加入语音通话");
        createEngine();
        KLog.d("[AgoraProxy]", " ✓ createEngine()已调用，RtcEngine创建/获取成功");
        KLog.d("[AgoraProxy]", " 🔴 CRITICAL 启用本地音频");
        // Audio counterpart of enableLocalVideo; no capture mode is chosen for voice.
        enableLocalAudio(true);
        KLog.d("[AgoraProxy]", " 🔴 CRITICAL 设置ChannelProfile（被叫语音通话）");
        setChannelProfile();
        KLog.d("[AgoraProxy]", " 🔴 CRITICAL 准备获取RTC Token并加入频道: " + channelId);
        fetchRtcTokenAndJoinChannel(channelId, new ResultCallback<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                KLog.d("[AgoraProxy]", " ✅ 获取Token并加入频道成功(语音)");
            }

            @Override
            public void onFailure(ErrorInfo errorInfo) {
                String errorMsg = (errorInfo != null) ? errorInfo.getErrorDescription() : "未知错误";
                KLog.e("[AgoraProxy]", " ❌ 获取Token或加入频道失败(语音): " + errorMsg);
            }
        });
        KLog.d("[AgoraProxy]", " ✓ fetchRtcTokenAndJoinChannel()已调用");
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        KLog.d("[AgoraProxy]", "onLocalInvitationRefused -->>(返回给主叫) 对方拒接");
        this.mLocalInvitation = localInvitation;
        // A history message is written only for CALL_FROM_NORMAL or 9; sendCallTipMessage below
        // runs for every callFrom.
        if (callFrom == AgoraConstant.CALL_FROM_NORMAL || callFrom == 9) {
            setMessage(toImAccount, 3, "对方已拒绝");
        }
        sendCallTipMessage(3, 0);
        // The listener is read when the runnable runs, not when it is posted, so it may already
        // reflect resetData() below; the null check covers a listener that is unset by then.
        handler.post(() -> {
            RtmCallEventListener listener = this.mRtmCallListener;
            if (null != listener) {
                listener.onLocalInvitationRefused(localInvitation, response);
            }
        });
        // Runs right after the post, so it does not wait for the listener callback.
        resetData();
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        KLog.d("[AgoraProxy]", "onLocalInvitationCanceled -->> (返回给主叫) 呼叫邀请已取消 ");
        this.mLocalInvitation = localInvitation;
        if (callFrom == AgoraConstant.CALL_FROM_NORMAL || callFrom == 9) {
            setMessage(toImAccount, 2, "已取消");
        }
        sendCallTipMessage(1, 0);
        handler.post(() -> {
            RtmCallEventListener listener = this.mRtmCallListener;
            if (null != listener) {
                listener.onLocalInvitationCanceled(localInvitation);
            }
        });
        resetData();
    }

    /**
     * Codes differ per outcome: setMessage uses 2 here, as for cancel, while sendCallTipMessage
     * uses 2, against 1 for cancel and 3 for refusal.
     */
    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
        KLog.d("onLocalInvitationFailure -->>(返回给主叫) 呼叫邀请失败 i = " + errorCode);
        if (callFrom == AgoraConstant.CALL_FROM_NORMAL || callFrom == 9) {
            setMessage(toImAccount, 2, "未接听");
        }
        sendCallTipMessage(2, 0);
        handler.post(() -> {
            RtmCallEventListener listener = this.mRtmCallListener;
            if (null != listener) {
                listener.onLocalInvitationFailure(localInvitation, errorCode);
            }
        });
        resetData();
    }

    private void saveMissCall() {
        EventBus.getDefault().post(new LeakCallEvent());
    }
}
