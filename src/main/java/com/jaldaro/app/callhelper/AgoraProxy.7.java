package com.jaldaro.app.callhelper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.bean.base.AgoraRtcTokenBean;
import com.jaldaro.app.bean.call.EndCallBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.event.CallEvaluateEvent;
import com.jaldaro.app.utils.ErrorCodeUtil;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;

/**
 * Agora呼叫相关代理类
 */

public class AgoraProxy implements RtmCallEventListener {

    /**
     * Both listeners are optional. Events are only forwarded while one is set.
     */
    private RtmCallEventListener mRtmCallListener;
    private IRtcEngineEventHandler mIRtcEngineEventHandler;
    /**
     * Copied into isSend when leaving the channel, and then decides whether the duration message
     * is sent.
     */
    private boolean isFromLocal ;
    //是否已发送消息
    private boolean isSend ;
    /**
     * Defaults to true until setSupportFace changes it.
     */
    private boolean isSupportFace = true;

    private LocalInvitation mLocalInvitation;
    private String channelId;
    private TimerTask task;
    private Timer timer;
    private long mTime;
    private int toUserId;
    private int leaveChannelStatus;
    private int callType;
    private int stopFrom;
    // 通话状态，-1为初始值
    private int callState = -1;
    private String toImAccount;
    private int callFrom;
    private RtcEngine mRtcEngine;

    //主线程Handler
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 通知服务端挂断通话
     */
    public void stopHttpConnectCall(int stopFrom, final String toImAccount, final boolean isSender) {
        KLog.d("[AgoraProxy]", " stopHttpConnectCall toUserId = " + toUserId + ", channelId = " + channelId + ", leaveChannelStatus = "
                + leaveChannelStatus + " isSender = " + isSender + ", callType = " + callType + " ,stopFrom = " + stopFrom);
        // Only callType 0 uses the audio hang-up endpoint. Every other value, including 100, goes
        // to the video endpoint.
        String url = callType == 0 ? "https://api.callapp.example/index/hangup_call" : "https://api.callapp.example/index/hangup_video";
        PostRequest<LzyResponse<EndCallBean>> anchorGift = OkGo.<LzyResponse<EndCallBean>>post(url)
                .params("chat_user_id", toUserId)
                .params("agora_status", leaveChannelStatus)
                .params("channel_id", channelId)
                .tag(MyApplication.getInstance());
        anchorGift.execute(new JsonCallback<LzyResponse<EndCallBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<EndCallBean>> response) {
                // When data is missing, nothing follows: no duration message, no evaluation event
                // and no log upload.
                if (response != null && response.body().data != null) {
                    KLog.d("[AgoraProxy]", " stopHttpConnectCall onSuccess -->> isSend = " + isSend + "  data = " + new Gson().toJson(response.body().data));
                    // Only the side flagged as sender writes the duration message to IM. The
                    // evaluation event below is posted either way.
                    if (isSender) {
                        setTimeMsg(stopFrom, toImAccount, response.body().data.getCall_minutes());
                    }
                    //通话超过一分钟时发送评价事件
                    if (response.body().data.getCall_minutes() > 1) {
                        EventBus.getDefault().post(new CallEvaluateEvent(response.body().data.getCall_minutes()));
                    }
                    //音视频挂断后上传日志文件
                    toUpLogFile();
                }
            }

            @Override
            public void onError(Response<LzyResponse<EndCallBean>> response) {
                super.onError(response);
                KLog.d("[AgoraProxy]", " stopHttpConnectCall onError -->> ");
            }
        });
    }

    /**
     * 退出频道
     */
    public void userLeaveChannel(boolean isFinish) {
        KLog.d("[AgoraProxy]", " isFromLocal =  " + isFromLocal);
        // These two copies are taken before leaveChannel() and resetData() run, so the stopFrom
        // and isSend passed to the hang-up request below reflect this hang-up. The request itself
        // still reads toUserId, channelId, leaveChannelStatus and callType from the fields when it
        // is built.
        this.isSend = isFromLocal;
        this.stopFrom = callFrom;
        
        // 根据isFinish决定是否离开频道
        if (isFinish) {
            KLog.d("[FLOAT-DEBUG]", "真正的通话结束，强制离开频道");
            leaveChannel();
            // 只有真正结束通话时才重置数据
            resetData();
        } else {
            KLog.d("[CALL-HANGUP]", "🔧 被动挂断，只停止计时器，保留状态");
            // 只停止本地计时，不重置任何数据和状态
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            if (task != null) {
                task.cancel();
                task = null;
            }
            Log.d("[CALL-HANGUP]", "✅ 计时器已停止，状态保留用于消息发送");
            Log.d("[CALL-HANGUP]", "  保留 isFromLocal = " + isFromLocal);
            Log.d("[CALL-HANGUP]", "  保留 callState = " + callState);
            Log.d("[CALL-HANGUP]", "  保留 mTime = " + mTime);
        }
        // 结束就通知服务端挂断
        if (isFinish) {
            stopHttpConnectCall(stopFrom, toImAccount, isSend);
        }
    }

    /**
     * Picks the label from stopFrom. Unknown sources fall back to the regular-call label.
     */
    private void setTimeMsg(final int stopFrom, final String toImAccount, final int call_minute) {
        //向IM发送通话时长文本
        if (call_minute > 0) {
            if (stopFrom==AgoraConstant.CALL_FROM_HEART){
                setMessage(toImAccount, 0,"[随心聊]   "+call_minute + "分钟");
            }else if (stopFrom==AgoraConstant.CALL_FROM_DAY){
                setMessage(toImAccount, 0,"[天天福利]   "+call_minute + "分钟");
            }else if (stopFrom==AgoraConstant.CALL_FROM_FAST_MATCH){
                setMessage(toImAccount, 0,"[速配]   "+call_minute + "分钟");
            }
            else {
                setMessage(toImAccount, 0,"[常规通话]   "+call_minute + "分钟");
            }

        } else {
            setMessage(toImAccount, 0,"[常规通话]  1分钟");
        }
    }

    /**
     * 设置RTC回调
     */
    public void setIRtcListener(IRtcEngineEventHandler listener) {
        Log.e("AGORA_FIX", "[LISTENER] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.e("AGORA_FIX", "[LISTENER] setIRtcListener() 被调用");
        Log.e("AGORA_FIX", "[LISTENER] newHandler = " + (listener != null ? "NOT NULL" : "NULL"));
        Log.e("AGORA_FIX", "[LISTENER] 当前 mRtcEngine = " + (mRtcEngine != null ? "NOT NULL (已存在)" : "NULL (未创建)"));
        Log.e("AGORA_FIX", "[LISTENER] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        
        // The handler is stored even when null, which clears it. Only the field changes here; the
        // logs just report whether an engine already exists.
        mIRtcEngineEventHandler = listener;
        
        if (listener == null) {
            Log.e("AGORA_FIX", "[LISTENER] ⚠️ 设置为null，清除回调");
            KLog.w("[AgoraProxy]", " ⚠️ setIRtcListener -->> 设置为null ");
        } else {
            Log.e("AGORA_FIX", "[LISTENER] ✅ 设置成功，监听器已激活");
            KLog.d("[AgoraProxy]", " ✓ setIRtcListener -->> 设置成功，监听器已激活");
        }
        
        Log.e("AGORA_FIX", "[LISTENER] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.e("AGORA_FIX", "[LISTENER] ✅ setIRtcListener() 完成");
        Log.e("AGORA_FIX", "[LISTENER] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
    }

    /**
     * 设置RTM回调
     */
    public void setRtmCallListener(RtmCallEventListener listener) {
        if (listener == null) {
            KLog.w("[AgoraProxy]", " ⚠️ setRtmCallListener -->> 设置为null ");
        } else {
            KLog.d("[AgoraProxy]", " ✓ setRtmCallListener -->> 设置成功，RTM呼叫监听器已激活 ");
        }
        // Passing null removes the RTM listener, after which the forwarding callbacks below do
        // nothing.
        mRtmCallListener = listener;
    }

    /*****************呼叫RTM回调*/
    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        setChannelId(localInvitation.getChannelId());
        KLog.d("[AgoraProxy]", "onLocalInvitationReceivedByPeer -->> 返回给主叫) 被叫已收到呼叫邀请 ");
        // State 0 means the peer has received the invitation. State 1, set on acceptance, means
        // the call was answered.
        setCallState(0);
        mLocalInvitation = localInvitation;
        // RTM callbacks are handed to the listener on the main thread through the main-looper
        // handler.
        handler.post(() -> {
            // The listener is read once into a local, so a setRtmCallListener(null) on another
            // thread between the check and the call cannot cause a null dereference.
            RtmCallEventListener listener = mRtmCallListener;
            if (listener != null) {
                listener.onLocalInvitationReceivedByPeer(localInvitation);
            }
        });
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String content) {
        Log.d("[AGORA-CALLBACK]", "主叫收到被叫接受 | channelId=" + localInvitation.getChannelId());
        // This runs before callState changes to 1 and before the activity listener is notified.
        if (callType == 100){
            initYellow();
        }
        setCallState(1);
        mLocalInvitation = localInvitation;
        handler.post(() -> {
            if (mRtmCallListener != null) {
                Log.d("[AGORA-CALLBACK]", "主叫回调Activity | onLocalInvitationAccepted");
                mRtmCallListener.onLocalInvitationAccepted(localInvitation, content);
            }
        });
    }

    /**
     * 获取RTC Token并加入频道
     */
    public void fetchRtcTokenAndJoinChannel(String channelId, ResultCallback<Void> callback) {
        Log.e("AGORA_FIX", "[TOKEN] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.e("AGORA_FIX", "[TOKEN] fetchRtcTokenAndJoinChannel() 开始");
        Log.e("AGORA_FIX", "[TOKEN] channelId = " + channelId);
        Log.e("AGORA_FIX", "[TOKEN] userId = " + Shareds.getInstance().getUserId());
        
        OkGo.<LzyResponse<AgoraRtcTokenBean>>post("https://api.callapp.example/auth/agora/rtc_token")
                .params("channel_name", channelId)
                .params("user_id", Shareds.getInstance().getUserId())
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<AgoraRtcTokenBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AgoraRtcTokenBean>> response) {
                        Log.e("AGORA_FIX", "[TOKEN] API请求成功");
                        Log.e("AGORA_FIX", "[TOKEN] HTTP状态码: " + (response != null ? response.code() : "null"));
                        
                        if (response != null && response.body() != null && response.body().data != null) {
                            AgoraRtcTokenBean tokenBean = response.body().data;
                            String rtcToken = tokenBean.getRtc_token();
                            
                            Log.e("AGORA_FIX", "[TOKEN] 响应ret: " + response.body().ret);
                            Log.e("AGORA_FIX", "[TOKEN] 响应res_info: " + response.body().res_info);
                            Log.e("AGORA_FIX", "[TOKEN] ✅ 获取到RTC Token, 长度: " + (rtcToken != null ? rtcToken.length() : 0));
                            Log.e("AGORA_FIX", "[TOKEN] channel_name: " + tokenBean.getChannel_name());
                            Log.e("AGORA_FIX", "[TOKEN] uid: " + tokenBean.getUid());
                            Log.e("AGORA_FIX", "[TOKEN] expire_at: " + tokenBean.getExpire_at());
                            
                            // 保存Token
                            if (rtcToken != null && !rtcToken.isEmpty()) {
                                Shareds.getInstance().setAgoraRtcToken(rtcToken);
                                Log.e("AGORA_FIX", "[TOKEN] ✅ RTC Token已保存到SharedPreferences");
                                
                                // 加入频道
                                boolean joinResult = joinChannel(channelId);
                                Log.e("AGORA_FIX", "[TOKEN] joinChannel结果: " + joinResult);
                                // The callback is optional. Every path checks it for null before
                                // use.
                                if (callback != null) {
                                    callback.onSuccess(null);
                                }
                            } else {
                                Log.e("AGORA_FIX", "[TOKEN] ❌ RTC Token为空");
                                ToastUtil.showToast("获取通话凭证失败");
                                if (callback != null) {
                                    // Failure is always reported with a null argument, so
                                    // callbacks must not read the error info.
                                    callback.onFailure(null);
                                }
                            }
                        } else {
                            Log.e("AGORA_FIX", "[TOKEN] ❌ API返回数据为空");
                            ToastUtil.showToast("获取通话凭证失败");
                            if (callback != null) {
                                callback.onFailure(null);
                            }
                        }
                        Log.e("AGORA_FIX", "[TOKEN] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                    }

                    @Override
                    public void onError(Response<LzyResponse<AgoraRtcTokenBean>> response) {
                        super.onError(response);
                        Log.e("AGORA_FIX", "[TOKEN] ❌❌❌ API请求失败");
                        
                        // 详细的失败日志
                        Log.e("[API-ERROR]", "========== RTC Token获取失败 ==========");
                        Log.e("[API-ERROR]", "接口: https://api.callapp.example/auth/agora/rtc_token");
                        Log.e("[API-ERROR]", "参数: channel_name=" + channelId + ", user_id=" + Shareds.getInstance().getUserId());
                        
                        if (response != null) {
                            Log.e("[API-ERROR]", "HTTP状态码: " + response.code());
                            Log.e("[API-ERROR]", "HTTP消息: " + response.message());
                            
                            if (response.getException() != null) {
                                Log.e("[API-ERROR]", "异常类型: " + response.getException().getClass().getName());
                                Log.e("[API-ERROR]", "异常消息: " + response.getException().getMessage());
                                Log.e("[API-ERROR]", "错误提示: " + ErrorCodeUtil.getErrorContent(response.getException()));
                            }
                            
                            if (response.body() != null) {
                                Log.e("[API-ERROR]", "响应ret: " + response.body().ret);
                                Log.e("[API-ERROR]", "响应res_info: " + response.body().res_info);
                            }
                        } else {
                            Log.e("[API-ERROR]", "response为null");
                        }
                        Log.e("[API-ERROR]", "========================================");
                        
                        if (response != null) {
                            Log.e("AGORA_FIX", "[TOKEN] HTTP状态码: " + response.code());
                            Log.e("AGORA_FIX", "[TOKEN] 错误消息: " + response.message());
                            if (response.body() != null) {
                                Log.e("AGORA_FIX", "[TOKEN] 响应ret: " + response.body().ret);
                                Log.e("AGORA_FIX", "[TOKEN] 响应res_info: " + response.body().res_info);
                            }
                            if (response.getException() != null) {
                                Log.e("AGORA_FIX", "[TOKEN] 异常: " + response.getException().getMessage());
                            }
                        }
                        ToastUtil.showToast("获取通话凭证失败，请检查网络");
                        // Network or HTTP errors reach the callback the same way as an empty
                        // token, with a different toast text.
                        if (callback != null) {
                            callback.onFailure(null);
                        }
                        Log.e("AGORA_FIX", "[TOKEN] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
                    }
                });
    }

    public boolean isSupportFace() {
        return isSupportFace;
    }

    public void setSupportFace(boolean supportFace) {
        this.isSupportFace = supportFace;
    }

}
