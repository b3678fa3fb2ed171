package com.jaldaro.app.callhelper;
import android.text.TextUtils;
import android.util.Log;
import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.interfaces.CallResultBack;
import com.jaldaro.app.ui.video.VideoFloatBoxView;
import com.jaldaro.app.ui.voice.SoundFloatBoxView;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.Utils;
import com.jaldaro.app.utils.WildfireCallHelper;
import com.socks.library.KLog;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.rong.imlib.RongIMClient;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.json.JSONObject;

public class AgoraProxy implements RtmCallEventListener {
    private RtmClient mRtmClient;
    //    本地主动打电话时
    private LocalInvitation mLocalInvitation;
    //  远端儿打来电话时的
    private RemoteInvitation mRemoteInvitation;
    private int toUserId, callFrom, callType;
    private boolean isSupportFace = true;
    private boolean isShowFloatBox;
    private boolean isFromLocal;
    private int check_break = 1;
    private long mTime;
    //    呼叫的状态
    private int callState = -1;

    //  在添加到队列之前，初始化 数据
    private void initSendCall(boolean isUserCoupon, int minuteCoin, ConversationBean conversationBean, ResultCallback<Void> resultCallback) {
        
        // Builds a caller-side invitation and stores it as the current call; on any validation
        // failure it returns before any call state is touched.
        CallDebugTag.logDivider("[CALL-SEND]", "initSendCall() 开始");
        
        // 参数验证
        if (!CallDebugTag.checkNotNull("[CALL-SEND]", "initSendCall", conversationBean, "conversationBean")) {
            ToastUtil.showToast("获取对方信息失败");
            return;
        }
        
        // 获取用户信息
        if (!CallDebugTag.checkNotNull("[CALL-SEND]", "initSendCall", Shareds.getInstance().getMyInfo(), "MyInfo")) {
            ToastUtil.showToast("获取您的信息失败,请稍后再试");
            return;
        }
        
        String toImAccount = conversationBean.getIm_account();
        if (!CallDebugTag.checkNotEmpty("[CALL-SEND]", "initSendCall", toImAccount, "对方IM_ACCOUNT")) {
            ToastUtil.showToast("获取不到对方的聊天id");
            return;
        }
        
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "toImAccount", toImAccount);
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "user_id", conversationBean.getUser_id());
        // Marks this side as the caller. handUpAllCall uses this to decide which side sends the
        // call record.
        isFromLocal = true;
        
        if (!CallDebugTag.checkNotNull("[CALL-SEND]", "initSendCall", mRtmClient, "mRtmClient")) {
            ToastUtil.showToast("登录 Agora 失败");
            return;
        }
        
        // 渠道名称
        String channelId;
        // The channel id is "selfId|peerId|timestamp", and every type other than voice gets a
        // trailing "|1". For example, self 12 and peer 34 give "12|34|<ts>" for voice and
        // "12|34|<ts>|1" for video.
        if (callType == AgoraConstant.CALL_SOUND) {
            channelId = Shareds.getInstance().getUserId() + "|" + conversationBean.getUser_id() + "|" + Utils.currentTimeStamp();
        } else
            channelId = Shareds.getInstance().getUserId() + "|" + conversationBean.getUser_id() + "|" + Utils.currentTimeStamp() + "|1";
        
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "channelId", channelId);
        
        // 呼叫接收者使用对方的 IM_ACCOUNT
        String calleeId = conversationBean.getIm_account();
        
        // 🔴 CRITICAL: 显示即将使用的calleeId
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall",
            "🔴 CRITICAL 即将创建LocalInvitation, calleeId", calleeId);
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall",
            "user_id from bean", conversationBean.getUser_id());
        
        // 🔧 验证calleeId不为空
        if (TextUtils.isEmpty(calleeId)) {
            CallDebugTag.logFail("[CALL-SEND]", "initSendCall",
                "❌ calleeId为空！无法创建LocalInvitation");
            ToastUtil.showToast("对方ID为空，无法发起通话");
            return;
        }
        
        // 发起呼叫
        final LocalInvitation localInvitation = mRtmClient.getRtmCallManager().createLocalInvitation(calleeId);
        // The channel id and the JSON content must be set before the invitation is sent, because
        // the callee reads both from the invitation.
        localInvitation.setChannelId(channelId);
        JSONObject jsonObject = new JSONObject();
        
        try {
            
            LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
            //  自己的账号
            jsonObject.put(AgoraConstant.IM_ACCOUNT, RongIMClient.getInstance().getCurrentUserId());
            jsonObject.put(AgoraConstant.NICK_NAME, userInfoBean != null ? userInfoBean.getNick_name() : "");
            jsonObject.put(AgoraConstant.AVATAR, userInfoBean != null ? userInfoBean.getAvatar() : "");
            // No null check here, unlike the two lines above. It relies on the MyInfo check
            // earlier in this method.
            jsonObject.put(AgoraConstant.CHAT_USER_ID,userInfoBean.getUser_id());
    
            //  通话类型
            jsonObject.put(AgoraConstant.CALL_TYPE, callType);
            //  通话的来源
            jsonObject.put(AgoraConstant.CALL_FROM, callFrom);
    
            //  设备是否支持 换脸
            jsonObject.put(AgoraConstant.CALL_SUPPORT_FACE, isSupportFace);
            // check_break is always sent with its field value, which is 1 unless something else
            // changes it.
            jsonObject.put(AgoraConstant.CHECK_BREAK, check_break);
            //  是否使用 优惠券
            jsonObject.put(AgoraConstant.IS_USER_COUPON, isUserCoupon);
            jsonObject.put(AgoraConstant.MINUTE_COIN, minuteCoin);
            
            CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "JSON_LENGTH", jsonObject.toString().length());
            // The payload is sent as a JSON string. The callee needs these keys to show the caller
            // and to know the call type and billing options.
            localInvitation.setContent(jsonObject.toString());
            
        } catch (Exception e) {
            CallDebugTag.logException("[CALL-SEND]", "initSendCall", e);
            // A JSON failure drops the call silently: nothing is stored, the state is not set, and
            // resultCallback is never called.
            return;
        }
        
        // The invitation and peer data are stored before sending. Setting state 0 means a hang-up
        // during ringing takes the cancel path in handUpAllCall.
        setLocalInvitation(localInvitation);
        setChannelId(channelId);
        setToImAccount(toImAccount);
        setToNick(conversationBean.getNick_name());
        setToAvatar(conversationBean.getAvatar());
        setToUserId(conversationBean.getUser_id());
        setCallState(0);
        
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "toUserId", conversationBean.getUser_id());
        //  查询用户在线 状态
        // ✅ 确保userId格式正确 (需要String格式)
        String selfUserId = String.valueOf(Shareds.getInstance().getUserId());
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "selfUserId", selfUserId);
        
        // ✅ 检查自身userId是否有效
        if (!CallDebugTag.checkNotEmpty("[CALL-SEND]", "initSendCall", selfUserId, "selfUserId")) {
            // Without a self id there is nothing to query, so the invitation is sent directly.
            CallDebugTag.logWarning("[CALL-SEND]", "initSendCall", "自身 UserId 为空，跳过在线状态查询，直接发送邀请");
            // 跳过queryPeersOnlineStatus，直接发送邀请
            sendLocalInvitation(localInvitation,resultCallback);
            return;
        }
        
        Set<String> oPeerIds = new HashSet<>();
        // Only this user's own status is queried. The result is used only as a signal that RTM is
        // reachable, and the map content is never read.
        oPeerIds.add(selfUserId);  // 只查询自身在线状态，不需要查询对方
        
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "queryPeers_Count", oPeerIds.size());
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "queryPeers_IDs", oPeerIds.toString());
        
        // ✅ 检查mRtmClient是否可用
        if (mRtmClient != null) {
            // Every branch below ends in sendLocalInvitation except two. A 102 error with no saved
            // token, or a failed re-login, returns without calling resultCallback.
            mRtmClient.queryPeersOnlineStatus(oPeerIds, new ResultCallback<Map<String, Boolean>>() {
                @Override
                public void onSuccess(Map<String, Boolean> responseInfo) {
                    CallDebugTag.logSuccess("[CALL-SEND]", "queryPeersOnlineStatus", "在线状态查询成功");
                    CallDebugTag.logDebug("[CALL-SEND]", "queryPeersOnlineStatus", "状态数", responseInfo.size());
                    //  发送呼叫
                    sendLocalInvitation(localInvitation,resultCallback);
                }
                
                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    // Error 2 and any other error still send the invitation. Only 102 gets a
                    // re-login first, because sending while logged out cannot work.
                    int errorCode = errorInfo.getErrorCode();
                    CallDebugTag.logErrorCode("[CALL-SEND]", "queryPeersOnlineStatus", errorCode, errorInfo.getErrorDescription());
                    
                    // ✅ errorCode 2表示参数无效 - 跳过在线状态查询，直接发送邀请
                    if (errorCode == 2) {
                        CallDebugTag.logWarning("[CALL-SEND]", "queryPeersOnlineStatus", "参数无效(2)，跳过在线查询，直接发送邀请");
                        sendLocalInvitation(localInvitation,resultCallback);
                    } else if (errorCode == 102) {
                        // ✅ errorCode 102表示 RTM 未登录 - 用保存的 Token 重新登录
                        CallDebugTag.logWarning("[CALL-SEND]", "queryPeersOnlineStatus", "RTM未登录(102)，准备重新登录...");
                        String userId = String.valueOf(Shareds.getInstance().getUserId());
                        String agoraTokenForLogin = Shareds.getInstance().getAgoraRtmToken();
                        
                        // With no saved token a re-login is impossible. The call is abandoned and
                        // the stored state stays at 0.
                        if (!CallDebugTag.checkNotEmpty("[CALL-LOGIN]", "queryPeersOnlineStatus", agoraTokenForLogin, "RTM Token")) {
                            return;
                        }
                        
                        CallDebugTag.logDebug("[CALL-LOGIN]", "queryPeersOnlineStatus", "重新登录userId", userId);
                        // The re-login uses the numeric user id as the RTM account, not the IM
                        // account that goes in the payload.
                        mRtmClient.login(agoraTokenForLogin, userId, new ResultCallback<Void>() {
                            @Override
                            public void onSuccess(Void responseInfo) {
                                CallDebugTag.logSuccess("[CALL-LOGIN]", "queryPeersOnlineStatus.reLogin", "RTM重新登录成功");
                                //  重新登录后，继续发送呼叫
                                sendLocalInvitation(localInvitation,resultCallback);
                            }
                            
                            @Override
                            public void onFailure(ErrorInfo errorInfo) {
                                CallDebugTag.logErrorCode("[CALL-LOGIN]", "queryPeersOnlineStatus.reLogin", errorInfo.getErrorCode(), errorInfo.getErrorDescription());
                            }
                        });
                    } else {
                        // 其他错误也继续发送邀请
                        CallDebugTag.logWarning("[CALL-SEND]", "queryPeersOnlineStatus", "在线查询失败但继续发送邀请");
                        sendLocalInvitation(localInvitation,resultCallback);
                    }
                }
            });
        } else {
            CallDebugTag.logFail("[CALL-SEND]", "initSendCall", "mRtmClient 为 NULL");
        }
        
        // This logs as soon as the query is issued. Sending happens later on the RTM callback.
        CallDebugTag.logDivider("[CALL-SEND]", "initSendCall() 结束");
    }
    
    //  发送呼叫邀请
    private void sendLocalInvitation(LocalInvitation localInvitation,ResultCallback<Void> resultCallback) {
        // ✅ 检查mRtmClient是否可用
        if (mRtmClient == null) {
            // With no client the method returns without invoking resultCallback.
            Log.e("[AGORA-CALLBACK]", "❌ mRtmClient为null，无法发送邀请");
            return;
        }
        
        Log.d("[AGORA-CALLBACK]", "发送通话邀请 | calleeId=" + localInvitation.getCalleeId() + " | channelId=" + localInvitation.getChannelId());
        mRtmClient.getRtmCallManager()
                .sendLocalInvitation(localInvitation, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // 发送邀请成功
                        Log.d("[AGORA-CALLBACK]", "邀请发送成功 | calleeId=" + localInvitation.getCalleeId());
                        // resultCallback may be null. The send result is then only logged.
                        if (resultCallback != null) {
                            resultCallback.onSuccess(aVoid);
                        }
                    }
                    
                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        // 发送邀请失败
                        Log.e("[AGORA-CALLBACK]", "❌ 邀请发送失败 | errorCode=" + errorInfo.getErrorCode() + " | msg=" + errorInfo.getErrorDescription());
                        if (resultCallback != null) {
                            resultCallback.onFailure(errorInfo);
                        }
                    }
                });
    }
    
    // 挂断所有的通话
    public void handUpAllCall(CallResultBack callResultBack) {
        // callState -1 means idle, 0 means an invitation is pending (sent or received), and 1
        // means in a call.
        KLog.d("[AgoraProxy]", "  handUpAllCall -->> mCallState = " + callState);
        // 通话中挂断
        if (callState == 1) {
            // Exactly one side sends the call record. The callee sends it here; the caller's
            // record is left to userLeaveChannel.
            if (isFromLocal) {
                // 主叫方挂断时由 userLeaveChannel 处理
                Log.d("[CALL-HANGUP]", "🔥 主叫方主动挂断，将在userLeaveChannel中发送消息");
            } else {
                // 如果是被叫方挂断，立即发送通话记录
                Log.d("[CALL-HANGUP]", "🔥 被叫方挂断，需要通知主叫方发送通话记录");
                // The cast truncates mTime to int. The log treats it as seconds.
                int duration = (int) mTime;
                Log.d("[CALL-HANGUP]", "  通话时长 = " + duration + "秒");
                // Status 0 together with the elapsed duration marks a connected call that has now
                // ended.
                sendCallTipMessage(0, duration);
                Log.d("[CALL-HANGUP]", "✅ 被叫方挂断时已立即发送通话记录消息");
            }
        }
        
        switch (callState) {
            case 0:
                // A pending outgoing invitation is cancelled, and a pending incoming one is
                // refused. Both the success and failure callbacks stop the server-side call and
                // reset, so the state never stays at 0.
                if (mRtmClient != null && mLocalInvitation != null) {
                    //   这个是主叫的时候挂断的
                    mRtmClient.getRtmCallManager().cancelLocalInvitation(mLocalInvitation, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            KLog.d("[AgoraProxy]","==========================================");
                            KLog.d("[AgoraProxy]", " 主叫取消邀请  onSuccess ");
                            KLog.d("[AgoraProxy]","==========================================");
                            //  调用 挂断接口
                            stopHttpCall();
                            resetData();
                            if (callResultBack != null) {
                                callResultBack.onSuccess();
                            }
                        }
                        
                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            // Even after a failed cancel the local state is cleared. The caller is
                            // told onError so it can react.
                            KLog.d(" 主叫取消邀请 onFailure ");
                            stopHttpCall();
                            resetData();
                            if (callResultBack != null) {
                                callResultBack.onError();
                            }
                        }
                    });
                } else if (mRtmClient != null && mRemoteInvitation != null) {
                    //  这个是被叫的
                    mRtmClient.getRtmCallManager().refuseRemoteInvitation(mRemoteInvitation, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void aVoid) {
                            KLog.d("[AgoraProxy]"," 被叫拒接 onSuccess ");
                            stopHttpCall();
                            resetData();
                            if (callResultBack != null) {
                                callResultBack.onSuccess();
                            }
                        }
                        
                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
                            KLog.d("[AgoraProxy]"," 被叫拒接 onFailure ");
                            stopHttpCall();
                            resetData();
                            if (callResultBack != null) {
                                callResultBack.onError();
                            }
                        }
                    });
                } else {
                    // State 0 with no invitation on either side has nothing to cancel, so only the
                    // local data is reset.
                    resetData();
                    if (callResultBack != null) {
                        callResultBack.onSuccess();
                    }
                }
                break;
            
            case 1:
                //  通话中 主动点击了挂断
                if (userLeaveChannel() == 0) {
                    //  通话结束
                    ToastUtil.showToast("已挂断通话");
                    if (callResultBack != null) {
                        callResultBack.onSuccess();
                    }
                } else {
                    ToastUtil.showToast("挂断通话失败,请重试");
                    if (callResultBack != null) {
                        callResultBack.onError();
                    }
                }
                hideAllBox();
                break;
            
            // Idle or unknown states just reset and report success. The state 0 branch does not
            // hide the float box.
            default:

                resetData();
                if (callResultBack != null) {
                    callResultBack.onSuccess();
                }
                hideAllBox();
        }
    }
    
    private void hideAllBox() {
        // Hiding is skipped when no float box was shown.
        if (!isShowFloatBox)
            return;
        // Any call type other than voice is treated as video here.
        if (callType == AgoraConstant.CALL_SOUND) {
            SoundFloatBoxView.getInstance().hideBoxFloatView();
        } else {
            VideoFloatBoxView.getInstance().hideBoxFloatView();
        }
    }
    
    /**
     * 发送通话记录消息
     * callType: 0表示语音通话，1表示视频通话
     * connectStatus: 通话状态
     */
    public void sendCallTipMessage(int connectStatus, int durationSeconds) {
        KLog.d("[AgoraProxy]", "======= sendCallTipMessage 开始 =======");
        KLog.d("[AgoraProxy]", "toUserId: " + toUserId);
        KLog.d("[AgoraProxy]", "callType: " + callType + " (0=语音, 1=视频)");
        KLog.d("[AgoraProxy]", "connectStatus: " + connectStatus);
        KLog.d("[AgoraProxy]", "durationSeconds: " + durationSeconds);
        
        // 验证必要参数
        if (toUserId <= 0) {
            KLog.w("[AgoraProxy]", "sendCallTipMessage -> toUserId无效: " + toUserId);
            return;
        }
        
        // Despite the name, this is the peer's id, and the record is sent to that user.
        String senderId = String.valueOf(toUserId);
        
        // 根据通话类型发送不同的提示
        if (callType == AgoraConstant.CALL_SOUND) {
            // 语音通话记录
            KLog.d("[AgoraProxy]", "准备发送语音通话提示 -> 用户:" + senderId);
            WildfireCallHelper.sendVoiceCallTip(senderId, connectStatus, durationSeconds);
            KLog.d("[AgoraProxy]", "语音通话提示已调用 -> 用户:" + senderId + ", 状态:" + connectStatus + ", 时长:" + durationSeconds);
        } else if (callType == AgoraConstant.CALL_VIDEO) {
            // 视频通话记录
            KLog.d("[AgoraProxy]", "准备发送视频通话提示 -> 用户:" + senderId);
            WildfireCallHelper.sendVideoCallTip(senderId, connectStatus, durationSeconds);
            KLog.d("[AgoraProxy]", "视频通话提示已调用 -> 用户:" + senderId + ", 状态:" + connectStatus + ", 时长:" + durationSeconds);
        } else {
            // An unknown call type only logs and sends no record.
            KLog.w("[AgoraProxy]", "未知的通话类型: " + callType);
        }
        
        KLog.d("[AgoraProxy]", "======= sendCallTipMessage 结束 =======");
    }
}
