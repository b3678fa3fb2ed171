package com.jaldaro.app.callhelper;
import android.text.TextUtils;
import android.util.Log;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.call.EndCallBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.event.CallEvaluateEvent;
import com.jaldaro.app.utils.ErrorCodeUtil;
import com.jaldaro.app.utils.LogFileUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtm.RtmCallEventListener;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds one call's state and runs hangup. Chat notice first, then the hangup request, then RTC
 * release and state reset once the request returns.
 */
public class AgoraProxy implements RtmCallEventListener {
    private boolean isJoinChannel;       //用户是否加入频道

    private int callState = -1;           // 通讯状态 -1 - 无状态，1 - 已接通
    private int toUserId;               //接收者的用户ID
    private String toImAccount;         //接收者的IM账号

    private String channelId;            //通话id

    private int leaveChannelStatus;       //离开频道的返回值

    private long mTime;
    private boolean isFromLocal;         // 是否主叫
    private boolean isSend;              // 是否发送
    private RtcEngine mRtcEngine;        // RTC Engine 实例

    private int stopFrom;

    //具体语音，视频之分
    private int callType;
    private int callFrom;

    /**
     * 挂断时使用的对端用户ID和频道ID快照，当前值被清空时作为备用
     */
    private int lastHangupUserId = 0;
    private String lastHangupChannelId = "";

    /**
     * 用户离开频道
     */
    public int userLeaveChannel() {
        // Copied before the asynchronous request, so the callback works with the role and source
        // in effect at hangup time.
        isSend = isFromLocal;
        stopFrom = callFrom;

        // ========== 日志1：开始挂断通话 ==========
        Log.e("[CALL-HANGUP]", "========== 开始挂断通话 ==========");
        Log.d("[CALL-HANGUP]", "callState=" + callState + " | callType=" + (callType == 0 ? "语音" : "视频") + " | 通话时长=" + mTime + "秒");
        Log.d("[CALL-HANGUP]", "isFromLocal=" + isFromLocal + " (主叫) | toUserId=" + toUserId);

        // 注意：先不调用 resetData()，等待HTTP响应后再清理
        KLog.d("[AgoraProxy]", " userLeaveChannel -->> 通话时长 mTime = " + mTime + "秒");
        // Narrowed to int seconds; values past int range would wrap.
        int callDurationSeconds = (int) mTime;
        
        // ========== 日志2：通话时长转换 ==========
        Log.d("[CALL-HANGUP]", "callDurationSeconds = " + callDurationSeconds);

        AgoraEndCallHelper.getInstance().setUserId(toUserId);
        AgoraEndCallHelper.getInstance().setCallType(callType);
        AgoraEndCallHelper.getInstance().setFormLocal(isFromLocal);
        AgoraEndCallHelper.getInstance().setChannel_id(channelId);

        KLog.d("[AgoraProxy]", " userLeaveChannel -->> 准备发送野火IM通话提示");
        KLog.d("[AgoraProxy]", " userLeaveChannel -->> isFromLocal = " + isFromLocal + " (true=主叫，false=被叫)");
        
        // ========== 日志3：发送消息条件检查 ==========
        Log.d("[CALL-HANGUP]", "🔍 发送条件检查:");
        Log.d("[CALL-HANGUP]", "  callState = " + callState + " (需要=1)");
        Log.d("[CALL-HANGUP]", "  isFromLocal = " + isFromLocal + " (需要=true)");
        Log.d("[CALL-HANGUP]", "  toUserId = " + toUserId + " (需要>0)");
        Log.d("[CALL-HANGUP]", "  callDurationSeconds = " + callDurationSeconds);
        
        // Only the caller of a connected call posts the call tip, so each call yields one tip. It
        // is sent before, and independent of, the hangup request.
        if (callState == 1 && isFromLocal) {
            Log.d("[CALL-HANGUP]", "✅ 满足发送条件：已接通且为主叫方");
            KLog.d("[AgoraProxy]", " 通话已接通，主叫方发送通话提示。时长: " + callDurationSeconds + "秒");
            // 直接发送野火IM消息，不依赖HTTP响应
            Log.d("[CALL-HANGUP]", "📤 发送野火IM通话消息 | 角色=主叫方 | 时长=" + callDurationSeconds + "秒");
            sendCallTipMessage(0, callDurationSeconds);
        } else if (callState != 1) {
            Log.d("[CALL-HANGUP]", "❌ 不满足发送条件：通话未接通 (callState=" + callState + ")");
            KLog.d("[AgoraProxy]", " 通话未接通(callState=" + callState + ")，不发送通话提示");
        } else if (!isFromLocal) {
            Log.d("[CALL-HANGUP]", "❌ 不满足发送条件：被叫方不发送消息 (isFromLocal=" + isFromLocal + ")");
            KLog.d("[AgoraProxy]", " 被叫方不发送通话提示消息");
        }

        Log.d("[AgoraProxy]", " 【AGORA_FIX】在resetData()之前调用stopHttpConnectCall(),并等待HTTP响应");
        Log.d("[AgoraProxy]", " 【AGORA_FIX】当前toUserId=" + toUserId + ", channelId=" + channelId);

        // 通知后端挂断，HTTP响应后再释放音视频资源
        KLog.d("[AgoraProxy]", " stopHttpConnectCall -->> ");
        // Returns at once; RTC release and resetData() happen later, in the request callback.
        stopHttpConnectCallAndWait(stopFrom, toImAccount, isSend);

        KLog.d(" END_ALL_CALL ");
        // Leaving the RTC channel happens in the callback, so this still holds whatever the
        // previous leaveChannel() stored, not this call's result.
        return leaveChannelStatus;
    }

    // 传递日志文件
    private void toUpLogFile() {
        LogFileUtils.putLogFile();
    }

    /**
     * 清理音视频资源并离开RTC频道
     */
    private void leaveChannel() {
        // Runs only while joined. Once it clears isJoinChannel, a repeat call from another hangup
        // path does nothing.
        if (isJoinChannel && mRtcEngine != null) {
            openPerView(false);
            
            // 清理所有音视频资源
            Log.d("[AgoraProxy]", " 【AGORA_FIX】leaveChannel() 开始清理音视频资源");
            
            // 停止发送本地音频流
            try {
                // Each cleanup step has its own try, so one failing step does not skip the rest or
                // the final leave.
                mRtcEngine.enableLocalAudio(false);
                Log.d("[AgoraProxy]", " 【AGORA_FIX】已关闭本地音频流 enableLocalAudio(false)");
            } catch (Exception e) {
                Log.e("[AgoraProxy]", " 【AGORA_FIX】关闭本地音频流异常: " + e.getMessage());
            }
            
            // 停止接收远端音频流
            try {
                mRtcEngine.muteAllRemoteAudioStreams(true);
                Log.d("[AgoraProxy]", " 【AGORA_FIX】已停止接收远端音频流 muteAllRemoteAudioStreams(true)");
            } catch (Exception e) {
                Log.e("[AgoraProxy]", " 【AGORA_FIX】停止接收远端音频流异常: " + e.getMessage());
            }
            
            // 清空本地视频视图绑定
            try {
                mRtcEngine.setupLocalVideo(null);
                Log.d("[AgoraProxy]", " 【AGORA_FIX】已清空本地视频视图 setupLocalVideo(null)");
            } catch (Exception e) {
                Log.e("[AgoraProxy]", " 【AGORA_FIX】清空本地视频视图异常: " + e.getMessage());
            }
            
            // 清空远端视频视图绑定
            try {
                // A canvas with a null view replaces the remote view binding; uid is passed as 0.
                mRtcEngine.setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, 0));
                Log.d("[AgoraProxy]", " 【AGORA_FIX】已清空远端视频视图 setupRemoteVideo(null)");
            } catch (Exception e) {
                Log.e("[AgoraProxy]", " 【AGORA_FIX】清空远端视频视图异常: " + e.getMessage());
            }
            
            // 清空VideoHelper中的视图引用
            try {
                AgoraVideoHelper.getInstance().setLocalView(null);
                AgoraVideoHelper.getInstance().setRemoteView(null);
                Log.d("[AgoraProxy]", " 【AGORA_FIX】已清空VideoHelper中的视图引用");
            } catch (Exception e) {
                Log.e("[AgoraProxy]", " 【AGORA_FIX】清空VideoHelper视图引用异常: " + e.getMessage());
            }
            
            // 离开Agora频道
            leaveChannelStatus = mRtcEngine.leaveChannel();
            isJoinChannel = false;
            
            Log.d("[AgoraProxy]", " 【AGORA_FIX】leaveChannel() 完成 leaveChannelStatus = " + leaveChannelStatus);
        }
    }

    /**
     * 强制离开频道
     * 不经HTTP请求，直接清理RTC资源
     */
    public void forceLeaveChannel() {
        Log.d("[AgoraProxy]", " 【FORCE_LEAVE】forceLeaveChannel() 服务端强制挂断,强制释放RTC资源");
        Log.d("[AgoraProxy]", " 【FORCE_LEAVE】当前callState=" + callState + ", isJoinChannel=" + isJoinChannel);
        Log.d("[AgoraProxy]", " 【FORCE_LEAVE】isFromLocal=" + isFromLocal + " (主叫), 通话时长=" + mTime + "秒");
        
        // 主叫方且通话已接通(callState=1)时发送通话记录消息
        if (callState == 1 && isFromLocal) {
            int callDurationSeconds = (int) mTime;
            Log.d("[AgoraProxy]", " 【FORCE_LEAVE】主叫方余额不足挂断，发送通话记录消息，时长=" + callDurationSeconds + "秒");
            KLog.d("[AgoraProxy]", " 【FORCE_LEAVE】发送通话提示消息，时长: " + callDurationSeconds + "秒");
            sendCallTipMessage(0, callDurationSeconds);
        } else if (callState != 1) {
            Log.d("[AgoraProxy]", " 【FORCE_LEAVE】通话未接通(callState=" + callState + ")，不发送消息");
        } else if (!isFromLocal) {
            Log.d("[AgoraProxy]", " 【FORCE_LEAVE】被叫方不发送消息");
        }
        
        // 释放RTC资源并重置状态
        leaveChannel();
        resetData();
        
        Log.d("[AgoraProxy]", " 【FORCE_LEAVE】forceLeaveChannel() 完成");
    }

    private void stopHttpCall() {
        // Only callType 100 maps to "1"; every other value sends "0".
        String callType_s = this.callType == 100 ? "1" : "0";
        KLog.d("[AgoraProxy]", " stopHttpCall -->> toUserId = " + toUserId);
        PostRequest hangUp = OkGo.<LzyResponse<CommonBean>>post("https://api.voicecall.example/index/hangup")
                .params("chat_user_id", toUserId + "")
                .params("call_type", callType_s);
        hangUp.tag(this);
        hangUp.execute(new JsonCallback<LzyResponse<CommonBean>>() {      // 网络请求
            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) { KLog.d("stopHttpCall -->> ", "onSuccess"); }
            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) { super.onError(response); KLog.d("stopHttpCall -->> ", "onError");}
        });
    }

    /**
     * 通知后端挂断，收到响应后清理RTC资源和前端状态
     */
    public void stopHttpConnectCallAndWait(int stopFrom, String toImAccount, boolean isSender) {
        // 保存当前值（能取到就用"当前值"；清空后用"快照值"）
        final int savedToUserId = toUserId > 0 ? toUserId : lastHangupUserId;
        // Final locals so the callback can capture them; later changes to the fields do not alter
        // what it logs.
        final String savedChannelId = !TextUtils.isEmpty(channelId) ? channelId : lastHangupChannelId;
        // 检查参数有效性，无效则跳过HTTP请求
        if (savedToUserId <= 0 || TextUtils.isEmpty(savedChannelId)) {
            Log.w("[AgoraProxy]", "【AGORA_FIX】stopHttpConnectCallAndWait 参数无效，跳过HTTP请求 | toUserId=" + savedToUserId + ", channelId=" + savedChannelId);
            Log.w("[CALL-HANGUP]", "⚠️ 参数无效导致提前resetData，这可能影响消息发送");
            Log.w("[CALL-HANGUP]", "  原始toUserId=" + toUserId + ", 保存的savedToUserId=" + savedToUserId);
            Log.w("[CALL-HANGUP]", "  原始channelId=" + channelId + ", 保存的savedChannelId=" + savedChannelId);
            // 不发HTTP，直接重置状态
            resetData();
            clearHangupSnapshot();
            return;
        }

        KLog.d("[AgoraProxy]", " stopHttpConnectCallAndWait toUserId = " + savedToUserId + ", channelId = " + savedChannelId
                + ", leaveChannelStatus = " + leaveChannelStatus + " isSender = " + isSender + ", callType = " + callType + " ,stopFrom = " + stopFrom);
        Log.d("[AgoraProxy]", " 【AGORA_FIX】发送挂断HTTP请求,参数: toUserId=" + savedToUserId + ", channelId=" + savedChannelId);

        // callType 0 selects the voice hangup endpoint; any other value selects the video one.
        final String httpHost = this.callType == 0 ? "https://api.voicecall.example/index/hangup_call" : "https://api.voicecall.example/index/hangup_video";
        PostRequest hangUp = OkGo.<LzyResponse<EndCallBean>>post(httpHost)
                .params("chat_user_id", savedToUserId)
                .params("agora_status", leaveChannelStatus)
                .params("channel_id", savedChannelId);
        // Tagged with the application instance rather than this proxy, so a cancel by this proxy's
        // tag does not reach it.
        hangUp.tag(MyApplication.getInstance());
        hangUp.execute(new JsonCallback<LzyResponse<EndCallBean>>() {      // 网络请求
            @Override
            public void onSuccess(Response<LzyResponse<EndCallBean>> response) {
                Log.d("[AgoraProxy]", " 【AGORA_FIX】挂断HTTP请求成功,后端已更新数据库,现在可以安全地resetData()");
                // The time message, evaluation event and log upload run only when data came back;
                // cleanup below runs either way.
                if (null != response && null != response.body().data) {
                    KLog.d("[AgoraProxy]", " stopHttpConnectCallAndWait onSuccess -->> isSend = " + isSender + "  data = " + new Gson().toJson(response.body().data));
                    // isSender equals isFromLocal at hangup, so only the caller sets the time
                    // message, using the server's call_minutes.
                    if (isSender) {
                        setTimeMsg(stopFrom,toImAccount,response.body().data.getCall_minutes());
                    }
                    // The evaluation prompt needs more than one minute, so 2 or more.
                    if (response.body().data.getCall_minutes() > 1) {
                        EventBus.getDefault().post(new CallEvaluateEvent(response.body().data.getCall_minutes()));
                    }
                    toUpLogFile();
                }
                // 在后端处理完成后才resetData()
                Log.d("[AgoraProxy]", " 【AGORA_FIX】后端处理完成,执行resetData()清空前端状态");
                // 确保RTC资源被释放
                KLog.d("[FLOAT-DEBUG]", "主动挂断，先强制离开频道");
                // Order is leave, reset, clear snapshot. onError uses the same order, so RTC is
                // released even when the request fails.
                leaveChannel();
                resetData();
                Log.d("[AgoraProxy]", " 【AGORA_FIX】resetData()完成,前端状态已清空,可以接受新通话");
                clearHangupSnapshot();
            }
            @Override
            public void onError(Response<LzyResponse<EndCallBean>> response) {
                super.onError(response);
                KLog.d("[AgoraProxy]", " stopHttpConnectCallAndWait onError -->> ");
                Log.e("[AgoraProxy]", " 【AGORA_FIX】❌❌❌ 挂断HTTP请求失败");
                
                // ========== 挂断接口异常详细日志 ==========
                Log.e("[API-ERROR]", "========== 挂断接口调用失败 ==========");
                Log.e("[API-ERROR]", "接口: " + httpHost);
                Log.e("[API-ERROR]", "参数: chat_user_id=" + savedToUserId + ", channel_id=" + savedChannelId);
                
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
                
                // 即使HTTP失败,也要清理资源
                KLog.d("[FLOAT-DEBUG]", "主动挂断失败，仍需强制离开频道");
                leaveChannel();
                resetData();
                clearHangupSnapshot();
            }
        });
    }

}
