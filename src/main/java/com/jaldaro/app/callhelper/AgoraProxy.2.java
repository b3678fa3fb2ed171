package com.jaldaro.app.callhelper;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.bean.base.CallStateBean;
import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.interfaces.CallStateBack;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.ui.voice.SoundCallActivity;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.models.ContentInspectConfig;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Receives RTM call events and holds the state of the single current call. resetData() returns it
 * to idle, with callState at -1.
 */
public class AgoraProxy implements RtmCallEventListener {

    private Timer timer;
    private TimerTask task;
    private Timer yeTimer;
    private TimerTask yeTask;
    private long mTime;
    private String toAvatar;
    private String toNick;
    private int callType;
    private int mUid;
    private int toUserId;
    private int callFrom;
    private int formSystem;
    private String channelId;
    private boolean isFromLocal;

    public boolean isOpenPrivate() {
        return isOpenPrivate;
    }

    public void setOpenPrivate(boolean openPrivate) {
        isOpenPrivate = openPrivate;
    }

    private boolean isOpenPrivate;

    private boolean isShowFloatBox;
    /**
     * This starts at 1, and stopYellowTime() restores it to 1 (resetData() reaches it through that
     * call).
     */
    private int check_break = 1;

    private RtcEngine mRtcEngine;
    private LocalInvitation mLocalInvitation;
    private RemoteInvitation mRemoteInvitation;
    private static int yellowTime;


    public int getYellowDownTime() {
        return yellowTime;
    }

    public void startYellowTime(int downTime, YeTimeBack back) {
        // yellowTime is static, so a countdown still running from any instance blocks a new one.
        // In that case the new downTime and callback are ignored.
        if (yellowTime > 0) {
            return;
        }
        yellowTime = downTime;
        if (yeTask != null) yeTask.cancel();
        // 立即执行，然后每隔一秒执行一次 run 函数
        yeTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the Timer thread, not the main thread, so back.getTime must hand
                // off any UI work itself. The first run is immediate and decrements first. With
                // downTime 10, it reports 9 at once and 0 about 9 s later. The next tick cancels
                // the task and reports 0 a second time.
                KLog.d("[AgoraProxy]"," yellowTime =  " + yellowTime);
                if (yellowTime > 0) {
                    yellowTime = yellowTime - 1;
                } else {
                    yeTask.cancel();
                }
                if (back != null) back.getTime(yellowTime);
            }
        };

        if (yeTimer == null) {
            yeTimer = new Timer();
        }
        yeTimer.schedule(yeTask, 0, 1000);
    }

    //停止查询鉴黄
    public void stopYellowTime() {
        // Clearing yellowTime lets the next startYellowTime begin a fresh countdown. Cancelling
        // the Timer ends its thread, so the next start creates a new one.
        yellowTime = 0;
        check_break = 1;
        if (yeTask != null) {
            yeTask.cancel();
            yeTask = null;
        }
        if (yeTimer != null) {
            yeTimer.cancel();
            yeTimer = null;
        }
    }

    /**
     * -1 is idle. blockNewCallIfBusy treats 0 and 1 as busy.
     */
    private int callState = -1;
    //默认开启麦克风
    private boolean isOpenLocalAudio = true;
    private int mRouting = -1;
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * These hold the last non-zero peer and non-empty channel. They survive resetData().
     */
    private int lastHangupUserId = 0;
    private String lastHangupChannelId = "";
    //默认开启外放扬声器
    private boolean isOpenSpeaker = true;
    private long lastResetTime = 0;

    public void resetData() {
        Log.d("[AGORA-CALLBACK]", " ========== resetData() 开始 ==========");
        Log.d("[AGORA-CALLBACK]", " 重置前状态 | callState=" + callState + " | mTime=" + mTime + " | mLocalInvitation=" + (mLocalInvitation != null) + " | mRemoteInvitation=" + (mRemoteInvitation != null));

        // 【调试】追踪 resetData 调用栈
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        Log.d("[RESET-DEBUG]", "========== resetData() 调用栈 ==========");
        for (int i = 0; i < Math.min(8, stack.length); i++) {
            Log.d("[RESET-DEBUG]", "  [" + i + "] " + stack[i].getClassName() + "." + stack[i].getMethodName() + ":" + stack[i].getLineNumber());
        }
        Log.d("[RESET-DEBUG]", "========================================");
        
        KLog.d(" resetData-->> ");
        mTime = 0;
        Log.d("[AGORA-CALLBACK]", " ⚠️ mTime 已重置为 0");
        callFrom = 0;
        mUid = 0;
        toNick = "";
        toAvatar = "";
        formSystem = 0;

        if (mRemoteInvitation != null) {
            Log.d("[AGORA-CALLBACK]", " 清理 mRemoteInvitation");
            mRemoteInvitation = null;
        }
        if (mLocalInvitation != null) {
            Log.d("[AGORA-CALLBACK]", " 清理 mLocalInvitation");
            mLocalInvitation = null;
        }
        callState = -1;
        Log.d("[AGORA-CALLBACK]", " callState 已重置为 -1 (空闲)");
        mRouting = -1;
        isOpenSpeaker = true;
        // 【调试】重置前先记录当前状态
        Log.d("[CALL-HANGUP]", "🔄 resetData() 重置 isFromLocal: " + isFromLocal + " → false");
        isFromLocal = false;
        isOpenLocalAudio = true;
        isOpenPrivate = false;

        if (timer != null) {
            timer.cancel();
            mTime = 0;
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }

        // Ends any inspection countdown and restores check_break to 1.
        stopYellowTime();
        
        // 按通话状态决定是否离开频道
        if (callState != 1) {
            KLog.d("[FLOAT-DEBUG]", "通话已结束，安全离开频道");
            leaveChannel();
        } else {
            KLog.d("[FLOAT-DEBUG]", "通话进行中，保持频道连接，跳过leaveChannel()");
            // 通话进行中时，不离开频道，保持RTC连接以确保悬浮窗功能
        }

        // 防抖：距上次重置超过300ms才执行清理
        long currentTime = System.currentTimeMillis();
        // Debounce: cleanup runs only if more than 300 ms have passed since the previous call.
        // lastResetTime is updated on both branches, so a burst keeps extending the window.
        // Example: with calls at 0, 200 and 400 ms, cleanup runs only at 0, since each later gap
        // is 200 ms.
        if (currentTime - lastResetTime > 300) {
            lastResetTime = currentTime;
            if (callState == 1) {
                // 正在通话中，跳过完整清理，保留音视频和RTC连接
                KLog.d("[FLOAT-DEBUG]", "通话进行中被重置，跳过美颜清理避免中断通话");
            } else {
                // 通话已结束，执行完整清理
                KLog.d("[FLOAT-DEBUG]", "通话已结束，执行完整的美颜资源清理");
                AgoraVideoHelper.getInstance().onCallEndCleanup();
            }
        } else {
            lastResetTime = currentTime;
        }
        Log.d("[AGORA-CALLBACK]", " ========== resetData() 完成 ==========");
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
        // Only a positive id updates the hangup snapshot, so setting 0 keeps the last peer.
        // resetData() never clears the snapshot; only clearHangupSnapshot() does.
        if (toUserId > 0) {
            lastHangupUserId = toUserId;
        }
    }

    public long getTime() {
        return mTime;
    }

    public boolean isShowFloatBox() {
        return isShowFloatBox;
    }

    public void setShowFloatBox(boolean showFloatBox) {
        isShowFloatBox = showFloatBox;
    }

    public int getCheck_break() {
        return check_break;
    }

    public void setCheck_break(int check_break) {
        this.check_break = check_break;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
        // Only a non-empty channel updates the snapshot, so clearing channelId keeps the last
        // channel for hangup handling.
        if (!TextUtils.isEmpty(channelId)) {
            lastHangupChannelId = channelId;
        }
    }

    private void clearHangupSnapshot() {
        lastHangupUserId = 0;
        lastHangupChannelId = "";
    }


    public void checkCallState(CallStateBack back) {
        KLog.d(" 通话状态检测 checkCallState -->> ");
        OkGo.<LzyResponse<CallStateBean>>post("https://api.callservice.example/index/v1_2_0/call_status/check")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallStateBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallStateBean>> response) {
                        KLog.d(" 通话状态检测 onSuccess -->> ");
                        boolean isState = false;
                        if (response != null && response.body().data != null) {
                            // Any non-zero call_status counts as busy and shows the server's tip.
                            // Missing data or a network error reports not busy.
                            if (response.body().data.getCall_status() != 0) {
                                isState = true;
                                ToastUtil.showToast(response.body().data.getTip());
                            }
                        }
                        if (back != null) back.onState(isState);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallStateBean>> response) {
                        super.onError(response);
                        KLog.d(" 通话状态检测 onError ");
                        if (back != null) back.onState(false);
                    }
                });
    }

    // 正在通话或显示悬浮窗时拦截新的通话
    private boolean blockNewCallIfBusy(String from) {
        // The call is busy when callState is 0 or 1, or when the float box is shown. Any other
        // state, including -1 after resetData(), lets a new call proceed. A true result means the
        // caller must stop; the toast is already shown here.
        if (callState != 0 && callState != 1 && !isShowFloatBox) {
            return false;
        }
        KLog.w("[AgoraProxy]", from + " 拦截发起新通话: callState=" + callState + ", isShowFloatBox=" + isShowFloatBox);
        ToastUtil.showToast("正在通话中");
        return true;
    }

    public void sendSoundCall(final ConversationBean vo, final int callFrom) {
        if (blockNewCallIfBusy("sendSoundCall")) {
            return;
        }
        CallDebugTag.logStart("[CALL-SEND]", "sendSoundCall()");
        CallDebugTag.logDebug("[CALL-SEND]", "sendSoundCall", "callFrom", callFrom);
        // callType is set before the async check, and resetData() does not touch it, so the value
        // reaches initSendCall.
        callType = AgoraConstant.CALL_SOUND;

        // 检查并清理后端数据库中的通话状态
        Log.d("[DB-RESET]", "发起语音通话前，检查后端数据库状态");
        resetDatabaseCallState(new CallStateBack() {
            @Override
            public void onState(boolean isState) {
                // isState is ignored, so the call goes ahead whether or not the server reported an
                // existing call.
                Log.d("[DB-RESET]", "数据库状态检查完成，继续发起通话流程");
                resetData();
                // callFrom is assigned after resetData() because resetData() zeroes it. Swapping
                // the two lines would lose the caller's value.
                AgoraProxy.this.callFrom = callFrom;

                // An empty im_account falls back to the user id as text, so the invite has a
                // target. vo itself is modified.
                if (vo != null && TextUtils.isEmpty(vo.getIm_account())) {
                    vo.setIm_account(String.valueOf(vo.getUser_id()));
                    CallDebugTag.logDebug("[CALL-SEND]", "sendSoundCall", "设置im_account为user_id", vo.getUser_id());
                }

                initSendCall(false, 0, vo, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void arg0) {
                        // callFrom is read again from the singleton when the invite succeeds. If a
                        // reset has zeroed it in the meantime, no call screen is opened.
                        int currentCallFrom = AgoraProxy.getInstance().getCallFrom();
                        CallDebugTag.logDebug("[CALL-SEND]", "sendSoundCall.onSuccess", "currentCallFrom", currentCallFrom);
                        CallDebugTag.logDebug("[CALL-SEND]", "sendSoundCall.onSuccess", "CALL_FROM_NORMAL", AgoraConstant.CALL_FROM_NORMAL);
                        if (currentCallFrom == AgoraConstant.CALL_FROM_NORMAL) {
                            CallDebugTag.logInfo("[CALL-SEND]", "sendSoundCall.onSuccess", "启动 SoundCallActivity");
                            ActivityUtils.startActivity(SoundCallActivity.class);
                        } else {
                            CallDebugTag.logWarning("[CALL-SEND]", "sendSoundCall.onSuccess", "callFrom值不匹配，不启动Activity");
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo arg0) {
                        CallDebugTag.logErrorCode("[CALL-SEND]", "sendSoundCall.onFailure", arg0.getErrorCode(), arg0.getErrorDescription());
                        ToastUtil.showToast(AgoraConstant.TOAST_START_CALL_ERROR);
                    }
                });
                // This is logged as soon as initSendCall returns, before the invite result
                // arrives.
                CallDebugTag.logEnd("[CALL-SEND]", "sendSoundCall()");
            }
        });
    }

    public void sendVideoCall(int minuteCoin,  ConversationBean vo, int callFrom) {
        sendVideoCall(false, minuteCoin, vo, callFrom);
    }

    public void sendVideoCall(final boolean isUserCoupon, final int minuteCoin, final ConversationBean vo, final int callFrom) {
        if (blockNewCallIfBusy("sendVideoCall")) {
            return;
        }
        CallDebugTag.logStart("[CALL-SEND]", "sendVideoCall()");
        CallDebugTag.logDebug("[CALL-SEND]", "sendVideoCall", "callFrom", callFrom);
        CallDebugTag.logDebug("[CALL-SEND]", "sendVideoCall", "minuteCoin", minuteCoin);
        callType = AgoraConstant.CALL_VIDEO;

        // 检查并清理后端数据库中的通话状态
        Log.d("[DB-RESET]", "发起视频通话前，检查后端数据库状态");
        resetDatabaseCallState(new CallStateBack() {
            @Override
            public void onState(boolean isState) {
                // isState is ignored here too, so the video call goes ahead regardless of the
                // server result.
                Log.d("[DB-RESET]", "数据库状态检查完成，继续发起通话流程");
                resetData();
                AgoraProxy.this.callFrom = callFrom;

                if (vo != null && TextUtils.isEmpty(vo.getIm_account())) {
                    vo.setIm_account(String.valueOf(vo.getUser_id()));
                    CallDebugTag.logDebug("[CALL-SEND]", "sendVideoCall", "设置im_account为user_id", vo.getUser_id());
                }

                // The invitation is sent 800 ms later on the main looper. The delayed block sees
                // callState and the invitations as they are then, not as this callback saw them.
                Log.d("[AgoraProxy]", "【AGORA_FIX】resetData()完成,延迟800ms后发起新通话,确保RTM CallManager状态完全释放");
                Log.d("[AgoraProxy]", "【AGORA_FIX】当前callState=" + callState + " (应为-1)");
                Log.d("[AgoraProxy]", "【AGORA_FIX】当前mLocalInvitation=" + (mLocalInvitation != null ? "NOT_NULL" : "null"));
                Log.d("[AgoraProxy]", "【AGORA_FIX】当前mRemoteInvitation=" + (mRemoteInvitation != null ? "NOT_NULL" : "null"));
                
                // 延迟800ms发起通话，给RTM CallManager清理时间
                handler.postDelayed(() -> {
                    Log.d("[AgoraProxy]", "【AGORA_FIX】延迟800ms结束,开始initSendCall()");
                    Log.d("[AgoraProxy]", "【AGORA_FIX】发起前最终状态检查: callState=" + callState + ", mLocalInvitation=" + (mLocalInvitation != null ? "NOT_NULL" : "null"));
                    initSendCall(isUserCoupon, minuteCoin, vo, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void arg0) {
                            int currentCallFrom = AgoraProxy.getInstance().getCallFrom();
                            CallDebugTag.logDebug("[CALL-SEND]", "sendVideoCall.onSuccess", "currentCallFrom", currentCallFrom);
                            CallDebugTag.logDebug("[CALL-SEND]", "sendVideoCall.onSuccess", "CALL_FROM_NORMAL", AgoraConstant.CALL_FROM_NORMAL);
                            Log.d("[AgoraProxy]", "【AGORA_FIX】✅ RTM邀请发送成功,800ms延迟有效");
                            // 9 is accepted here alongside CALL_FROM_NORMAL. Any other callFrom
                            // still sends the invite but opens no screen.
                            if (currentCallFrom == AgoraConstant.CALL_FROM_NORMAL || currentCallFrom == 9) {
                                CallDebugTag.logInfo("[CALL-SEND]", "sendVideoCall.onSuccess", "启动 VideoCallActivity");
                                VideoCallActivity.start(ActivityUtils.getTopActivity(), isUserCoupon, minuteCoin);
                            } else {
                                CallDebugTag.logWarning("[CALL-SEND]", "sendVideoCall.onSuccess", "callFrom值不匹配，不启动Activity");
                            }
                        }

                        @Override
                        public void onFailure(ErrorInfo arg0) {
                            int errorCode = arg0.getErrorCode();
                            CallDebugTag.logErrorCode("[CALL-SEND]", "sendVideoCall.onFailure", errorCode, arg0.getErrorDescription());
                            Log.e("[AgoraProxy]", "【AGORA_FIX】❌ RTM邀请发送失败! 错误码:" + errorCode + " 描述:" + arg0.getErrorDescription());
                            Log.e("[AgoraProxy]", "【AGORA_FIX】800ms延迟仍不够,或存在其他问题");
                            ToastUtil.showToast(AgoraConstant.TOAST_START_CALL_ERROR);
                        }
                    });
                }, 800);
                CallDebugTag.logEnd("[CALL-SEND]", "sendVideoCall()");
            }
        });
    }


    private void initYellow() {
        // 配置音视频鉴黄云服务
        ContentInspectConfig config = new ContentInspectConfig();
        config.extraInfo = "YourExtraInfo"; // 自定义信息
        config.moduleCount = 1;
        config.modules[0].type = 1; // 鉴黄功能
        config.modules[0].interval = 6; // 检测间隔为6秒
        // The config is built even without an engine. Inspection is enabled only when mRtcEngine
        // exists, and its result is only logged.
        if (mRtcEngine != null) {
            boolean isInspect = mRtcEngine.enableContentInspect(true, config);
            KLog.d("[AgoraProxy]", " 开启视频鉴黄  isInspect = " + isInspect);
        }
    }
}
