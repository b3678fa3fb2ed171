package com.jaldaro.app.callhelper;

import android.os.Handler;
import android.os.Looper;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.base.data.Constants;
import com.jaldaro.app.callhelper.framework.RtcVideoConsumer;
import com.jaldaro.app.utils.ToastUtil;
import com.socks.library.KLog;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.RtcEngineConfig;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;

/**
 * Holds the RTM client used for call invitations and the RTC engine used for media. It receives
 * RTM call events as the listener.
 */
public class AgoraProxy implements RtmCallEventListener {

    private RtmClient mRtmClient;
    private RtcEngine mRtcEngine;

    private RemoteInvitation mRemoteInvitation;

    private String channelId;
    private int callType;

    private boolean isShowFloatBox;
    private IRtcEngineEventHandler mIRtcEngineEventHandler;

    private Handler handler = new Handler(Looper.getMainLooper());
    private YeTimeBack yellTimeBack;

    /**
     * answer a call
     */
    public void answerCall(ResultCallback callback) {
        KLog.d("[AgoraProxy]", "==============================================");
        KLog.d("[AgoraProxy]", "【DEBUG-ANSWER】answerCall() 开始接听通话");
        KLog.d("[AgoraProxy]", "【DEBUG-ANSWER】mRtmClient = " + (mRtmClient != null ? "不为null" : "❌为null"));
        KLog.d("[AgoraProxy]", "【DEBUG-ANSWER】mRemoteInvitation = " + (mRemoteInvitation != null ? "不为null" : "❌为null"));
        KLog.d("[AgoraProxy]", "==============================================");
        // Answering needs both the RTM client and the stored invitation. If either is missing, the
        // caller gets onFailure with a null ErrorInfo.
        if (mRtmClient != null && mRemoteInvitation != null) {
            KLog.d("[AgoraProxy]", "【DEBUG-ANSWER】调用RTM acceptRemoteInvitation()");
            mRtmClient.getRtmCallManager().acceptRemoteInvitation(mRemoteInvitation, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    KLog.d("[AgoraProxy]", "==============================================");
                    KLog.d("[AgoraProxy]", "【DEBUG-ANSWER】✅✅✅ RTM acceptRemoteInvitation 成功 ✅✅✅");
                    KLog.d("[AgoraProxy]", "【DEBUG-ANSWER】即将触发callback.onSuccess()");
                    KLog.d("[AgoraProxy]", "==============================================");
                    if (callback != null) {
                        callback.onSuccess(result);
                        KLog.d("[AgoraProxy]", "【DEBUG-ANSWER】✅ callback.onSuccess()已调用");
                    } else {
                        KLog.e("[AgoraProxy]", "【DEBUG-ANSWER】❌ callback为null，无法回调");
                    }
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    KLog.e("[AgoraProxy]", "==============================================");
                    KLog.e("[AgoraProxy]", "【DEBUG-ANSWER】❌❌❌ RTM acceptRemoteInvitation 失败 ❌❌❌");
                    KLog.e("[AgoraProxy]", "【DEBUG-ANSWER】错误码: " + (errorInfo != null ? errorInfo.getErrorCode() : "null"));
                    KLog.e("[AgoraProxy]", "【DEBUG-ANSWER】错误描述: " + (errorInfo != null ? errorInfo.getErrorDescription() : "null"));
                    KLog.e("[AgoraProxy]", "==============================================");
                    ToastUtil.showToast(AgoraConstant.TOAST_CANCEL_CALLING_ERROR);
                    if (callback != null){
                        callback.onFailure(errorInfo);
                    }
                }
            });
            KLog.d("[AgoraProxy]", "【DEBUG-ANSWER】answerCall() 已发送RTM请求，等待回调...");
        } else {
            KLog.e("[AgoraProxy]", "【DEBUG-ANSWER】❌ mRtmClient或mRemoteInvitation为null，无法接听");
            ToastUtil.showToast("对方已挂断哦~");
            if (callback != null){
                // Callers of answerCall must accept a null ErrorInfo here.
                callback.onFailure(null);
            }
        }
    }
    public void createEngine() {
        android.util.Log.e("AGORA_FIX", "[ENGINE] ════════════════════════════════════════════════");
        android.util.Log.e("AGORA_FIX", "[ENGINE] createEngine() 开始执行");
        android.util.Log.e("AGORA_FIX", "[ENGINE] ════════════════════════════════════════════════");

        KLog.d("[AgoraProxy]", "  createEngine-->>>  ");
        try {
            android.util.Log.e("AGORA_FIX", "[ENGINE] 检查 mRtcEngine 是否为null: " + (mRtcEngine == null ? "是null，需要创建" : "不为null，已存在"));

            // The engine is created at most once. Later calls leave the existing engine and its
            // config untouched.
            if (mRtcEngine == null) {
                android.util.Log.e("AGORA_FIX", "[ENGINE] 步骤1: 创建 RtcEngineConfig");
                RtcEngineConfig mConfig = new RtcEngineConfig();

                android.util.Log.e("AGORA_FIX", "[ENGINE] 步骤2: 设置 mContext");
                mConfig.mContext = MyApplication.getInstance();
                android.util.Log.e("AGORA_FIX", "[ENGINE] ✓ mContext = " + (mConfig.mContext != null ? "NOT NULL" : "NULL"));

                android.util.Log.e("AGORA_FIX", "[ENGINE] 步骤3: 设置 mAppId");
                mConfig.mAppId = Constants.SHENGWANGAPPID;
                android.util.Log.e("AGORA_FIX", "[ENGINE] ✓ mAppId = " + mConfig.mAppId);

                android.util.Log.e("AGORA_FIX", "[ENGINE] 步骤4: 设置事件处理器为 mRtcEventHandler");
                android.util.Log.e("AGORA_FIX", "[ENGINE] mRtcEventHandler = " + (mRtcEventHandler != null ? "NOT NULL" : "NULL"));

                // The handler is fixed when the engine is created. mRtcEventHandler wins whenever
                // it is non-null, and mIRtcEngineEventHandler is only the fallback. Changing
                // either field after creation does not reach the engine.
                IRtcEngineEventHandler handler = mRtcEventHandler == null ? mIRtcEngineEventHandler : mRtcEventHandler;

                android.util.Log.e("AGORA_FIX", "[ENGINE] 步骤5: 设置 mEventHandler");
                mConfig.mEventHandler = handler;
                android.util.Log.e("AGORA_FIX", "[ENGINE] ✓ mConfig.mEventHandler = " + (mConfig.mEventHandler != null ? "NOT NULL" : "❌ NULL"));
                android.util.Log.e("AGORA_FIX", "[ENGINE] ✓ mConfig.mEventHandler class = " + (mConfig.mEventHandler != null ? mConfig.mEventHandler.getClass().getName() : "NULL"));

                android.util.Log.e("AGORA_FIX", "[ENGINE] 步骤6: 调用 RtcEngine.create()");
                mRtcEngine = RtcEngine.create(mConfig);

                android.util.Log.e("AGORA_FIX", "[ENGINE] ✅ RtcEngine.create() 成功，mRtcEngine = " + (mRtcEngine != null ? "NOT NULL" : "❌ NULL"));

                // getSdkVersion is static, so it does not check that the instance works. It only
                // logs which SDK is loaded.
                if (mRtcEngine != null) {
                    android.util.Log.e("AGORA_FIX", "[ENGINE] 🔴 验证: 调用 getSdkVersion()");
                    String version = RtcEngine.getSdkVersion();
                    android.util.Log.e("AGORA_FIX", "[ENGINE] ✓ Agora SDK 版本: " + version);
                }
            } else {
                android.util.Log.e("AGORA_FIX", "[ENGINE] ⚠️ mRtcEngine 已存在，跳过创建");
            }

            android.util.Log.e("AGORA_FIX", "[ENGINE] ════════════════════════════════════════════════");
            android.util.Log.e("AGORA_FIX", "[ENGINE] ✅ createEngine() 完成");
            android.util.Log.e("AGORA_FIX", "[ENGINE] ════════════════════════════════════════════════");

        } catch (Exception e) {
            android.util.Log.e("AGORA_FIX", "[ENGINE] ❌❌❌ createEngine() 发生异常!!!");
            android.util.Log.e("AGORA_FIX", "[ENGINE] 异常类型: " + e.getClass().getName());
            android.util.Log.e("AGORA_FIX", "[ENGINE] 异常消息: " + e.getMessage());
            android.util.Log.e("AGORA_FIX", "[ENGINE] 异常堆栈:", e);
            e.printStackTrace();
            KLog.d("[AgoraProxy]", "  createEngine-->>>  " + "Exception = " + e.getMessage());
        }
    }
    /**
     * This needs the engine from createEngine. The SDK return codes, where 0 means success, are
     * only logged and never stop the second call from running.
     */
    public void setChannelProfile() {
        android.util.Log.e("AGORA_FIX", "[PROFILE] ════════════════════════════════════════════════");
        android.util.Log.e("AGORA_FIX", "[PROFILE] setChannelProfile() 开始配置频道");
        android.util.Log.e("AGORA_FIX", "[PROFILE] mRtcEngine = " + (mRtcEngine != null ? "NOT NULL" : "❌ NULL"));
        android.util.Log.e("AGORA_FIX", "[PROFILE] ════════════════════════════════════════════════");

        KLog.d("[AgoraProxy]", " 🔴 CRITICAL setChannelProfile() 开始配置频道");
        if (mRtcEngine != null) {
            try {
                android.util.Log.e("AGORA_FIX", "[PROFILE] 步骤1: 设置频道场景为直播模式");
                // 1 = live broadcasting profile
                int profileStatus = mRtcEngine.setChannelProfile(1);
                android.util.Log.e("AGORA_FIX", "[PROFILE] ✓ setChannelProfile 返回: " + profileStatus + (profileStatus == 0 ? " (成功)" : " (失败)"));

                android.util.Log.e("AGORA_FIX", "[PROFILE] 步骤2: 设置用户角色为主播");
                // 1 = broadcaster role
                int roleStatus = mRtcEngine.setClientRole(1);
                android.util.Log.e("AGORA_FIX", "[PROFILE] ✓ setClientRole 返回: " + roleStatus + (roleStatus == 0 ? " (成功)" : " (失败)"));

                KLog.d("[AgoraProxy]", " ✓ setChannelProfile成功 - profileStatus=" + profileStatus + " roleStatus=" + roleStatus);
                android.util.Log.e("AGORA_FIX", "[PROFILE] ════════════════════════════════════════════════");
                android.util.Log.e("AGORA_FIX", "[PROFILE] ✅ setChannelProfile() 完成");
                android.util.Log.e("AGORA_FIX", "[PROFILE] ════════════════════════════════════════════════");
            } catch (Exception e) {
                android.util.Log.e("AGORA_FIX", "[PROFILE] ❌❌❌ setChannelProfile() 发生异常!!!");
                android.util.Log.e("AGORA_FIX", "[PROFILE] 异常类型: " + e.getClass().getName());
                android.util.Log.e("AGORA_FIX", "[PROFILE] 异常消息: " + e.getMessage());
                android.util.Log.e("AGORA_FIX", "[PROFILE] 异常堆栈:", e);

                KLog.e("[AgoraProxy]", " ❌ setChannelProfile失败: " + e.getMessage());
                e.printStackTrace();
            }
        } else {
            android.util.Log.e("AGORA_FIX", "[PROFILE] ❌ mRtcEngine为null，无法设置频道场景");
            KLog.e("[AgoraProxy]", " ❌ setChannelProfile - mRtcEngine为null！");
        }
    }
    /**
     * Does nothing until the engine exists. Each call installs a fresh RtcVideoConsumer.
     */
    public void setVideoSource(){
        if (mRtcEngine != null) {
            KLog.d("[AgoraProxy]", "  setVideoSource -->>" + channelId);
            mRtcEngine.setVideoSource(new RtcVideoConsumer());
        }
    }
    /*
     * 黄牌时间监听
     * */
    public void setYellowTime(YeTimeBack back) {
        this.yellTimeBack = back;
    }
    /**
     * Maps a content-inspection result to UI actions. 2 and 3 both show a warning toast. Only 3
     * starts the yellow-card countdown from 10, and any other value stops it, so a later 1 or 2
     * cancels a countdown already running.
     */
    private void showInspectToast(int result) {
        KLog.d("[AgoraProxy]", "  onContentInspectResult = " + result);

        if (result == 2 || result == 3) {
            ToastUtil.showToast("违规警告！");
        }
        if (result != 3) {
            // 停止倒计时
            AgoraProxy.getInstance().stopYellowTime();
        } else {
            // 黄牌倒计时
            AgoraProxy.getInstance().startYellowTime(10, new YeTimeBack() {
                @Override
                public void getTime(int time) {
                    // Each tick is posted to the main looper, so the listener and the hang-up run
                    // on the main thread whichever thread the timer calls from.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            KLog.d("  onInspectEvent  ", "  getTime =  " + time);
                            if (yellTimeBack != null) {
                                yellTimeBack.getTime(time);
                            }
                            // At zero the call is hung up only while the float box is shown.
                            // Otherwise reaching zero only notifies yellTimeBack.
                            if (time == 0) {
                                if (isShowFloatBox) {
                                    handUpAllCall(null);
                                }
                            }

                        }
                    });
                }
            });
        }
    }
    public RtcEngine getRtcEngine(){
        return mRtcEngine;
    }
    public void openPerView(boolean isOpen) {
        if (mRtcEngine == null) {
            KLog.d("[AgoraProxy]", " mRtcEngine = null ");
            return;
        }
        else if(callType == AgoraConstant.CALL_SOUND){
            return;
        }
        // The SDK status is logged only. A non-zero result is not reported to the caller.
        int status = 0;
        if (isOpen) {
            status = mRtcEngine.startPreview();
        } else {
            status = mRtcEngine.stopPreview();
        }
        KLog.d("[AgoraProxy]", " 是否 成功开启/关闭预览 = isOpen = " + isOpen + " status = " + status);

    }
}
