package com.jaldaro.app.callhelper;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.bean.call.RefreshCallBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.message.CustomTellHintBean;
import com.jaldaro.app.bean.message.CustomTellHintMessage;
import com.jaldaro.app.bean.message.CustomVideoHintBean;
import com.jaldaro.app.bean.message.CustomVideoHintMessage;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.fastMatch.FastMatchActivity;
import com.jaldaro.app.ui.fllowCall.FllowHeartCallActivity;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.ui.voice.SoundCallActivity;
import com.jaldaro.app.utils.ErrorCodeUtil;
import com.jaldaro.app.utils.PushUtil;
import com.jaldaro.app.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives RTM call-invitation events for the callee, keeps the current call's peer and state, and
 * relays each event to mRtmCallListener on the main thread.
 */
public class AgoraProxy implements RtmCallEventListener {


    private RemoteInvitation mRemoteInvitation;
    private String channelId;
    private Handler handler = new Handler(Looper.getMainLooper());
    private RtcEngine mRtcEngine;
    /**
     * Starts true but is set to false for any invitation whose content lacks the face-support key.
     */
    private boolean isSupportFace = true;
    private TimeCallBack mTimeCallBack;
    private int callType; //通话类型
    /**
     * -1 before any call, 0 once an invitation arrives, 1 after it is accepted; refreshCall only
     * sends heartbeats while this is 1.
     */
    private int callState = -1;//通话状态



    private boolean isOpenSpeaker = true;
    private int check_break = 1;
    private RtmCallEventListener mRtmCallListener;

    private String toImAccount;
    private String toNick;
    private String toAvatar;
    private int toUserId;
    private int callFrom;
    private int minuteCoin;

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation invitation) {
        // 🎯 AGORA-CALLBACK：被叫方收到来电邀请
        android.util.Log.d("[AGORA-CALLBACK]", "收到来电邀请 | channelId=" + invitation.getChannelId() + " | callerId=" + invitation.getCallerId());
        // An old invitation or an in-call state means the previous call's data is still here, so
        // it is reset before any new value is assigned below.
        android.util.Log.d("[AGORA-CALLBACK]", "当前状态 | callState=" + callState + " | toUserId=" + toUserId);

        //清除旧的invitation
        if (null != mRemoteInvitation) {
            KLog.d("[AgoraProxy]", " mRemoteInvitation = " + mRemoteInvitation.getState());
            android.util.Log.d("[AgoraProxy]", " 【AGORA_FIX】检测到旧的RemoteInvitation,需要重置");
            resetData();
        } else if (callState == 1) {
            // 【AGORA_FIX】callState表示已经在通话中，说明有旧数据需要清理
            android.util.Log.d("[AgoraProxy]", " 【AGORA_FIX】当前正在通话中(callState=1),需要重置");
            resetData();
        } else {
            android.util.Log.d("[AgoraProxy]", " 【AGORA_FIX】当前空闲(callState=" + callState + "),无需重置,直接设置新呼叫参数");
        }

        setChannelId(invitation.getChannelId());
        KLog.d("[AgoraProxy]", " channelId = " + channelId);

        //初始化通话状态
        setCallState(0);

        mRemoteInvitation = invitation;
        // Local rather than a field, so each invitation starts with no coupon unless its content
        // says otherwise.
        boolean isUserCoupon = false;
        // Keys missing from the content leave those fields as they were. If the content is empty,
        // nothing is parsed, and isSupportFace keeps its current value.
        if (!TextUtils.isEmpty(mRemoteInvitation.getContent())) {
            try {
                JSONObject object = new JSONObject(mRemoteInvitation.getContent());
                if (object.has(AgoraConstant.IM_ACCOUNT)) {
                    toImAccount = object.getString(AgoraConstant.IM_ACCOUNT);
                }
                if (object.has(AgoraConstant.NICK_NAME)) {
                    toNick = object.getString(AgoraConstant.NICK_NAME);
                }
                if (object.has(AgoraConstant.AVATAR)) {
                    toAvatar = object.getString(AgoraConstant.AVATAR);
                }
                if (object.has(AgoraConstant.CHAT_USER_ID)) {
                    setToUserId(object.getInt(AgoraConstant.CHAT_USER_ID));
                }
                if (object.has(AgoraConstant.CALL_TYPE)) {
                    callType = object.getInt(AgoraConstant.CALL_TYPE);
                }
                if (object.has(AgoraConstant.CALL_FROM)) {
                    callFrom = object.getInt(AgoraConstant.CALL_FROM);
                }
                if (object.has(AgoraConstant.CALL_SUPPORT_FACE)) {
                    isSupportFace = object.getBoolean(AgoraConstant.CALL_SUPPORT_FACE);
                } else {
                    isSupportFace = false;
                }
                if (object.has(AgoraConstant.CHECK_BREAK)) {
                    check_break = object.getInt(AgoraConstant.CHECK_BREAK);
                }
                if (object.has(AgoraConstant.IS_USER_COUPON)) {
                    isUserCoupon = object.getBoolean(AgoraConstant.IS_USER_COUPON);
                }
                if (object.has(AgoraConstant.MINUTE_COIN)) {
                    minuteCoin = object.getInt(AgoraConstant.MINUTE_COIN);
                }

            } catch (JSONException e) {
                // On a parse error, keys read before the bad one stay applied and later ones keep
                // their old values; the call screen still opens.
                e.printStackTrace();
                KLog.d("[AgoraProxy]", "onRemoteInvitationReceived:  " + e.getMessage());
            }
        }

        //点亮屏幕
        wakeUpScreen(MyApplication.getInstance());
        // Brings the app to the front before the call screen starts, so the screen is not launched
        // from the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Utils.setTopApp(MyApplication.getInstance());
        }
        //清除通话之前的界面
        clearTopActivity();

        // Read after the match screens are finished, so those screens are not taken as the launch
        // context.
        Activity topActivity = ActivityUtils.getTopActivity();
        String activityName = topActivity != null ? topActivity.getClass().getSimpleName() : "null";
        android.util.Log.d("[AGORA-CALLBACK]", "准备启动来电界面 | callType=" + callType + " | topActivity=" + activityName);

        //开启视频通话
        if (callType == 100) {
            android.util.Log.d("[AGORA-CALLBACK]", "启动VideoCallActivity | toUserId=" + toUserId + " | toNick=" + toNick);
            PushUtil.getInstance().callNotify(VideoCallActivity.class);
            initYellow();
            // 使用topActivity启动，而不是ApplicationContext
            if (topActivity != null) {
                VideoCallActivity.start(topActivity, isUserCoupon, minuteCoin);
            } else {
                android.util.Log.e("[AGORA-CALLBACK]", "❌ topActivity为null，尝试使用ApplicationContext启动");
                VideoCallActivity.start(MyApplication.getInstance(), isUserCoupon, minuteCoin);
            }
        } else {
            android.util.Log.d("[AGORA-CALLBACK]", "启动SoundCallActivity | toUserId=" + toUserId + " | toNick=" + toNick + " | topActivity=" + (topActivity != null ? topActivity.getClass().getSimpleName() : "null"));
            PushUtil.getInstance().callNotify(SoundCallActivity.class);
            ActivityUtils.startActivity(SoundCallActivity.class);
        }


        // Posted, so it runs on the main thread after the call screen has been asked to start. If
        // no listener is set by then, the event is only logged.
        handler.post(() -> {
            if (null != mRtmCallListener) {
                android.util.Log.d("[AGORA-CALLBACK]", "回调Activity | onRemoteInvitationReceived");
                mRtmCallListener.onRemoteInvitationReceived(invitation);
            } else {
                android.util.Log.e("[AGORA-CALLBACK]", "❌ mRtmCallListener为null，无法回调Activity");
            }
        });
    }


    /**
     * Closes the matching screens so they do not stay under or over the incoming call screen.
     */
    private void clearTopActivity() {
        ActivityUtils.finishActivity(FastMatchActivity.class);
        ActivityUtils.finishActivity(FllowHeartCallActivity.class);
    }

    @SuppressLint("InvalidWakeLockTag")
    private void wakeUpScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isInteractive();
        // Runs only when the screen is off; an interactive screen needs no wake lock.
        if (!isScreenOn) {
            //多个参数用|组合传入，最后的是调试用的Tag
            PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.ACQUIRE_CAUSES_WAKEUP |
                    PowerManager.ON_AFTER_RELEASE | PowerManager.FULL_WAKE_LOCK, "bright");
            //点亮屏幕
            wl.acquire(10 * 60 * 1000L /*10 minutes*/);
            //任务结束后释放
            wl.release();
        }
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        // 🔥 AGORA-CALLBACK：被叫接受邀请 - 被叫方处理
        android.util.Log.d("[AGORA-CALLBACK]", "被叫接受成功 | callerId=" + remoteInvitation.getCallerId());

        // Moving to state 1 is what enables the heartbeat in refreshCall.
        setCallState(1);
        mRemoteInvitation = remoteInvitation;
        handler.post(() -> {
            if (null != mRtmCallListener) {
                android.util.Log.d("[AGORA-CALLBACK]", "被叫回调Activity | onRemoteInvitationAccepted");
                mRtmCallListener.onRemoteInvitationAccepted(remoteInvitation);
            }
        });
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        KLog.d("[AgoraProxy]", " onRemoteInvitationRefused-->> (告诉被叫)拒绝呼叫邀请成功");
        // 只处理与当前邀请同一主叫的回调
        if ((null == mRemoteInvitation) ||
                !remoteInvitation.getCallerId().equals(mRemoteInvitation.getCallerId())) {
            return;
        }
        mRemoteInvitation = remoteInvitation;
        handler.post(() -> {
            if (null != mRtmCallListener) {
                mRtmCallListener.onRemoteInvitationRefused(remoteInvitation);
            }
        });
        // Runs before the posted listener call, so the listener sees this event after the data has
        // already been reset.
        resetData();
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {

        KLog.d("[AgoraProxy]", " onRemoteInvitationCanceled -->  (告诉被叫) 主叫已取消呼叫邀请");

        //保存未接来电
        saveMissCall();
        // 只处理与当前邀请同一主叫的回调
        if ((null == mRemoteInvitation) ||
                !remoteInvitation.getCallerId().equals(mRemoteInvitation.getCallerId())) {
            return;
        }
        mRemoteInvitation = remoteInvitation;
        handler.post(() -> {
            if (null != mRtmCallListener) {
                mRtmCallListener.onRemoteInvitationCanceled(remoteInvitation);
            }
        });
        resetData();
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
        KLog.d("[AgoraProxy]", " onRemoteInvitationFailure -->  (告诉被叫) 来自主叫的呼叫邀请失败");

        //保存未接来电
        saveMissCall();

        // 只处理与当前邀请同一主叫的回调
        if ((null == mRemoteInvitation) ||
                !remoteInvitation.getCallerId().equals(mRemoteInvitation.getCallerId())) {
            return;
        }
        mRemoteInvitation = remoteInvitation;
        handler.post(() -> {
            if (null != mRtmCallListener) {
                mRtmCallListener.onRemoteInvitationFailure(remoteInvitation, errorCode);
            }
        });
        resetData();
    }

    public void setMessage(String userId, int handup_type, String timeStamp) {
        KLog.d("[AgoraProxy]", "  setMessage -->  content = " + timeStamp);
        Message message;
        // Voice calls send a tell hint and all other types send a video hint; both carry the
        // hang-up type and the given content.
        if (callType == AgoraConstant.CALL_SOUND) {
            CustomTellHintBean customTellHintBean = new CustomTellHintBean();
            customTellHintBean.setMsg_type(7);
            CustomTellHintBean.ExtInfoBean ext_info = new CustomTellHintBean.ExtInfoBean();
            ext_info.setMedia_type(0);
            ext_info.setConnect_status(handup_type);
            ext_info.setContent(timeStamp);
            customTellHintBean.setExt_info(ext_info);
            message = new CustomTellHintMessage(customTellHintBean, userId);
        } else {
            CustomVideoHintBean customTellHintBean = new CustomVideoHintBean();
            customTellHintBean.setMsg_type(7);
            CustomVideoHintBean.ExtInfoBean ext_info = new CustomVideoHintBean.ExtInfoBean();
            ext_info.setMedia_type(0);
            ext_info.setConnect_status(handup_type);
            ext_info.setContent(timeStamp);
            customTellHintBean.setExt_info(ext_info);
            message = new CustomVideoHintMessage(customTellHintBean, userId);
        }
        RongIMClient.getInstance().sendMessage(message.getMessage(), null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                KLog.d("[AgoraProxy]", " 消息发送  onSuccess ");
                // Only a sent message is passed on to the local message list; on error it is just
                // logged, with no retry.
                MessageEvent.getInstance().onNewMessage(message);
            }

            @Override
            public void onError(io.rong.imlib.model.Message message, RongIMClient.ErrorCode errorCode) {
                KLog.d("[AgoraProxy]", " 消息发送  onError -->> errorCode = " + errorCode.getMessage());
            }
        });
    }




    public boolean isOpenSpeaker() {
        return isOpenSpeaker;
    }

    public void setOpenSpeaker(boolean openSpeaker) {
        isOpenSpeaker = openSpeaker;
    }

    public void enableSpeaker(boolean enable) {
        // With no engine, the stored flag is left unchanged too; setOpenSpeaker changes the flag
        // without touching the engine.
        if (null == mRtcEngine) {
            return;
        }
        this.isOpenSpeaker = enable;
        mRtcEngine.setEnableSpeakerphone(enable);
    }

    /**
     * 刷新通话状态（心跳），仅在通话中(callState=1)时发送
     */
    public void refreshCall() {
        if (callState != 1){
            android.util.Log.d("[CALL-HEARTBEAT]", "⏭️ 跳过心跳 | callState=" + callState + " (非通话中)");
            return;
        }
        
        android.util.Log.d("[CALL-HEARTBEAT]", "📤 发送心跳请求 | toUserId=" + AgoraProxy.getInstance().getToUserId() + " | callType=" + callType);
        // The server receives call_type 1 for video (callType 100) and 0 for everything else.
        OkGo.<LzyResponse<RefreshCallBean>>post("https://api.callapp.example/index/call_checking")
                .params("chat_user_id", AgoraProxy.getInstance().getToUserId())
                .params("call_type", AgoraProxy.getInstance().getCallType() == 100 ? 1 : 0)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<RefreshCallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RefreshCallBean>> response) {
                        android.util.Log.d("[CALL-HEARTBEAT]", "✅ 心跳成功");
                        // A reply with no body or no data is treated as success but not passed to
                        // the callback.
                        if (null != response.body() && null != response.body().data) {
                            if (null != mTimeCallBack) {
                                mTimeCallBack.refreshCall(response.body().data);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RefreshCallBean>> response) {
                        // A failed heartbeat is only logged; it changes no call state.
                        super.onError(response);
                        android.util.Log.e("[CALL-HEARTBEAT]", "❌ 心跳失败");

                        // 详细错误日志
                        android.util.Log.e("[CALL-HEARTBEAT]", "========== 刷新通话状态接口失败 ==========");
                        android.util.Log.e("[CALL-HEARTBEAT]", "接口: " + "https://api.callapp.example/index/call_checking");
                        android.util.Log.e("[CALL-HEARTBEAT]", "参数: chat_user_id=" + AgoraProxy.getInstance().getToUserId() +
                                ", call_type=" + (AgoraProxy.getInstance().getCallType() == 100 ? 1 : 0));

                        if (response != null) {
                            android.util.Log.e("[CALL-HEARTBEAT]", "HTTP状态码: " + response.code());
                            android.util.Log.e("[CALL-HEARTBEAT]", "HTTP消息: " + response.message());

                            if (response.getException() != null) {
                                android.util.Log.e("[API-ERROR]", "异常类型: " + response.getException().getClass().getName());
                                android.util.Log.e("[API-ERROR]", "异常消息: " + response.getException().getMessage());
                                android.util.Log.e("[API-ERROR]", "错误提示: " + ErrorCodeUtil.getErrorContent(response.getException()));
                            }

                            if (response.body() != null) {
                                android.util.Log.e("[API-ERROR]", "响应ret: " + response.body().ret);
                                android.util.Log.e("[API-ERROR]", "响应res_info: " + response.body().res_info);
                            }
                        } else {
                            android.util.Log.e("[API-ERROR]", "response为null");
                        }
                        android.util.Log.e("[API-ERROR]", "========================================");
                    }
                });

    }

}
