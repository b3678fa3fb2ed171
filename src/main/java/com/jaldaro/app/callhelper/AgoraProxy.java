package com.jaldaro.app.callhelper;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.base.data.Constants;
import com.jaldaro.app.interfaces.CallStateBack;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SoundUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.socks.library.KLog;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.agora.rtm.RtmClient;
import io.agora.rtm.RtmClientListener;
import io.agora.rtm.RtmFileMessage;
import io.agora.rtm.RtmImageMessage;
import io.agora.rtm.RtmMediaOperationProgress;
import io.agora.rtm.RtmMessage;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Single proxy over the RTC engine and the RTM client. It registers itself as the RTM call
 * listener and relays engine events to mIRtcEngineEventHandler.
 */
public class AgoraProxy implements RtmCallEventListener {
    private static final String TAG = "[AgoraProxy]";
    private static AgoraProxy mInstance;
    private RtcEngine mRtcEngine;
    private RtmClient mRtmClient;
    private RemoteInvitation mRemoteInvitation;
    private LocalInvitation mLocalInvitation;
    private RtmCallEventListener mRtmCallListener;
    private IRtcEngineEventHandler mIRtcEngineEventHandler;
    private TimeCallBack mTimeCallBack;
    private YeTimeBack yellTimeBack;
    /**
     * Static, so the value is shared by every instance.
     */
    private static int yellowTime = 0;
    private Timer timer;
    private TimerTask task;
    private boolean isSupportFace = true;
    private String telTime = "";
    private int callType;
    private int callState = -1;//通话状态，默认-1
    private int mUid, leaveChannelStatus;
    private Timer yeTimer;
    private TimerTask yeTask;
    private int connectStatus;
    private int callFrom;
    private String channelId;
    private int formSystem;
    private boolean isFromLocal;
    private boolean isJoinChannel;
    private boolean isOpenPrivate;
    private boolean isSend;
    private boolean isShowFloatBox;
    private long mTime;
    private int minuteCoin;
    private int stopFrom;
    private String toAvatar;
    private String toImAccount;
    private String toNick;
    private int toUserId;
    private boolean isOpenLocalAudio = true;
    /**
     * Stays -1 until the first audio route callback arrives.
     */
    private int mRouting = -1;
    /**
     * Bound to the main looper; it moves engine callbacks onto the UI thread before they show
     * toasts or reach the listener.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    private int lastHangupUserId = 0;
    private String lastHangupChannelId = "";
    private boolean isOpenSpeaker = true;
    private long lastResetTime = 0;
    private int check_break = 1;
    private boolean isRtmLoggedIn = false;




    /**
     * Engine-side handler. It logs each event and relays it to mIRtcEngineEventHandler, which may
     * be null when no screen is listening, so every forward checks it first.
     */
    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        @Override
        public void onJoinChannelSuccess(final String channel, int uid, int elapsed) {
            android.util.Log.e("AGORA_FIX", "[CALLBACK] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            android.util.Log.e("AGORA_FIX", "[CALLBACK] 🎉 onJoinChannelSuccess 本地加入频道成功!!!");
            android.util.Log.e("AGORA_FIX", "[CALLBACK] channel = " + channel + ", uid = " + uid + ", elapsed = " + elapsed);
            android.util.Log.e("AGORA_FIX", "[CALLBACK] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            KLog.d(TAG, " onJoinChannelSuccess -->>  channel = " + channel + ", uid = " + uid + ", elapsed = " + elapsed);
            KLog.d(TAG, " ✓ 本地用户成功加入频道");
        }

        @Override
        public void onContentInspectResult(int result) {
            super.onContentInspectResult(result);
            KLog.d(TAG, "  onContentInspectResult = " + result);
            KLog.d(TAG, "  是否开启鉴黄检测 check_break = " + check_break);
            // Only 0 turns inspection handling off, skipping both the toast and the forward. Any
            // other value, including the default 1, lets results through.
            if (check_break == 0) {
                return;
            }
            showInspectToast(result);
            if (mIRtcEngineEventHandler != null && handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        KLog.d(" onContentInspectResult -->>   handler.post  ");
                        mIRtcEngineEventHandler.onContentInspectResult(result);
                    }
                });
            }
        }


        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            KLog.d(TAG, "远端视频状态 onRemoteVideoStateChanged -->> state = " + state + " ,reason = " + reason + ",uid = " + uid);
            // Forwarded on the main thread for every state. Only state 4 also shows a toast; the
            // other states are ignored or just logged.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    KLog.d(TAG, "  mIRtcEngineEventHandler -->> ");
                    if (mIRtcEngineEventHandler != null) {
                        mIRtcEngineEventHandler.onRemoteVideoStateChanged(uid, state, reason, elapsed);
                    }
                }
            });
            switch (state) {
                case 2:
                    break;
                case 3:
                    break;
                case 4:
                    ToastUtil.showToast("远端视频流播放失败");
                    break;

                default:
                    KLog.d(TAG, "  onRemoteVideoStateChanged -->> state = " + state);
                    break;
            }
        }


        @Override
        public void onUserJoined(int i, int i1) {
            android.util.Log.e("AGORA_FIX", "[CALLBACK] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            android.util.Log.e("AGORA_FIX", "[CALLBACK] 🎉 onUserJoined 回调被触发!!!");
            android.util.Log.e("AGORA_FIX", "[CALLBACK] 对方uid = " + i + ", elapsed = " + i1);
            android.util.Log.e("AGORA_FIX", "[CALLBACK] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            KLog.d(TAG, " 🔴 CRITICAL onUserJoined -->> 对方加入频道成功，uid = " + i + ", elapsed = " + i1);
            KLog.d(TAG, " ✓ 远端用户uid=" + i + " 已加入频道");
            // The first remote join moves callState from its default -1 to 1 and records the peer
            // uid. Speaker and local audio are then forced on, whatever the user had set before.
            setCallState(1);
            mUid = i;

            enableSpeaker(true);
            enableLocalAudio(true);
            SoundUtils.getInstance().setSteamVolume();

            handler.post(() -> {
                android.util.Log.e("AGORA_FIX", "[CALLBACK] onUserJoined handler.post执行");
                KLog.d(TAG, " onUserJoined handler.post执行");
                if (mIRtcEngineEventHandler != null) {
                    android.util.Log.e("AGORA_FIX", "[CALLBACK] 准备调用 startDownTime()");
                    KLog.d(TAG, " ✓ mIRtcEngineEventHandler不为null，调用startDownTime()");
                    //对方加入后开始计时
                    startDownTime();
                    android.util.Log.e("AGORA_FIX", "[CALLBACK] ✅ startDownTime() 已调用，计时器已启动");
                    KLog.d(TAG, " ✓ startDownTime()已调用，开始计时");

                    android.util.Log.e("AGORA_FIX", "[CALLBACK] 准备回调 mIRtcEngineEventHandler.onUserJoined()");
                    mIRtcEngineEventHandler.onUserJoined(i, i1);
                    android.util.Log.e("AGORA_FIX", "[CALLBACK] ✅ mIRtcEngineEventHandler.onUserJoined() 已调用");
                    KLog.d(TAG, " ✓ mIRtcEngineEventHandler.onUserJoined()已调用");
                } else {
                    android.util.Log.e("AGORA_FIX", "[CALLBACK] ❌ mIRtcEngineEventHandler为null!");
                    KLog.w(TAG, " ⚠️ mIRtcEngineEventHandler为null，无法回调VideoCallActivity");
                }
            });
        }

        @Override
        public void onUserOffline(int i, int reason) {
            android.util.Log.d("[CALL-HANGUP]", "🚨 onUserOffline 回调触发 | uid=" + i + " | reason=" + reason);
            android.util.Log.d("[CALL-HANGUP]", "  当前状态: isFromLocal=" + isFromLocal + " | callState=" + callState + " | mTime=" + mTime);

            KLog.d(TAG, " onUserOffline  -->>  uid =  " + i + " reason = " + reason);
            // mUid now holds the uid that went offline, which replaces the one stored on join.
            mUid = i;

            KLog.d(TAG, " 用户离线，停止计时并处理离线");
            // The posted block runs only after this callback has returned, so userLeaveChannel and
            // resetData below have already run by the time the toast shows and the listener hears
            // of the offline user. The listener must not expect the call state that existed when
            // the peer left.
            handler.post(() -> {
                KLog.d(TAG, "onUserOffline handler.post执行 - 通知UI用户已离线");
                ToastUtil.showToast("对方已挂断通话");
                if (mIRtcEngineEventHandler != null) {
                    KLog.d(TAG, "调用mIRtcEngineEventHandler.onUserOffline回调");
                    mIRtcEngineEventHandler.onUserOffline(i, reason);
                } else {
                    KLog.w(TAG, "⚠️ mIRtcEngineEventHandler为null,无法回调");
                }
            });

            android.util.Log.d("[CALL-HANGUP]", "🔧 onUserOffline: 通话记录已在handUpAllCall中发送，直接清理状态");

            // 离开频道并清理通话状态
            userLeaveChannel(false);

            resetData();
        }

        @Override
        public void onAudioRouteChanged(final int routing) {
            super.onAudioRouteChanged(routing);
            mRouting = routing;
            KLog.d(TAG, " routing = " + routing);
            // Only routes 1, 3 and 4 change isOpenSpeaker. Any other route keeps the previous
            // value, while mRouting still records it.
            if (routing == 1) {
                isOpenSpeaker = false;
            } else if (routing == 3 || routing == 4) {
                isOpenSpeaker = true;
            }

            handler.post(new Runnable() {
                @Override
                public void run() {
                    if (mIRtcEngineEventHandler != null) {
                        mIRtcEngineEventHandler.onAudioRouteChanged(routing);
                    }
                }
            });

        }

        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
            android.util.Log.e("AGORA_FIX", "[CALLBACK] ⚠️⚠️⚠️ onWarning 警告 warn = " + warn);
            KLog.d(TAG, "onWarning -->> " + warn);
            // Unlike the posted forwards, warnings, errors and connection changes reach the
            // listener directly on the thread that delivers the engine callback, not through
            // handler.
            if (mIRtcEngineEventHandler != null) {
                mIRtcEngineEventHandler.onWarning(warn);
            }
        }

        @Override
        public void onError(int err) {
            super.onError(err);
            android.util.Log.e("AGORA_FIX", "[CALLBACK] ❌❌❌ onError 错误 err = " + err);
            KLog.e(TAG, "onError -->> " + err);
            if (mIRtcEngineEventHandler != null) {
                mIRtcEngineEventHandler.onError(err);
            }
        }

        @Override
        public void onConnectionStateChanged(int state, int reason) {
            super.onConnectionStateChanged(state, reason);
            android.util.Log.e("AGORA_FIX", "[CALLBACK] 🔗🔗🔗 onConnectionStateChanged 连接状态改变");
            android.util.Log.e("AGORA_FIX", "[CALLBACK] state = " + state + " (1=DISCONNECTED 2=CONNECTING 3=CONNECTED 4=RECONNECTING 5=FAILED)");
            android.util.Log.e("AGORA_FIX", "[CALLBACK] reason = " + reason);
            KLog.d(TAG, "onConnectionStateChanged -->> state = " + state + ", reason = " + reason);
            if (mIRtcEngineEventHandler != null) {
                mIRtcEngineEventHandler.onConnectionStateChanged(state, reason);
            }
        }


    };


    /**
     * 初始化声网
     */
    public void initAgoraProxy() {
        try {
            android.util.Log.d("[AGORA-CALLBACK]", "初始化RtmClient | AppID=" + Constants.SHENGWANGAPPID);
            // Without an app id no client is created and mRtmClient stays unset, so login later
            // returns early. An exception during creation is swallowed with the same effect.
            if (Constants.SHENGWANGAPPID != null && !Constants.SHENGWANGAPPID.isEmpty()) {
                mRtmClient = RtmClient.createInstance(MyApplication.getInstance(), Constants.SHENGWANGAPPID, new RtmClientListener() {
                    @Override
                    public void onConnectionStateChanged(int state, int reason) {
                        android.util.Log.d("[AGORA-CALLBACK]", "RTM连接状态变化 | state=" + state + " | reason=" + reason);
                        // Only the raw RTM state is kept; the change is not forwarded anywhere.
                        connectStatus = state;
                    }

                    @Override
                    public void onMessageReceived(RtmMessage rtmMessage, String s) {
                    }

                    @Override
                    public void onImageMessageReceivedFromPeer(RtmImageMessage rtmImageMessage, String s) {
                    }

                    @Override
                    public void onFileMessageReceivedFromPeer(RtmFileMessage rtmFileMessage, String s) {
                    }

                    @Override
                    public void onMediaUploadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                    }

                    @Override
                    public void onMediaDownloadingProgress(RtmMediaOperationProgress rtmMediaOperationProgress, long l) {

                    }

                    @Override
                    public void onTokenExpired() {

                    }

                    @Override
                    public void onPeersOnlineStatusChanged(Map<String, Integer> map) {

                    }
                });
                // Invitation events from the call manager are delivered to this class's own
                // RtmCallEventListener methods.
                mRtmClient.getRtmCallManager().setEventListener(this);
            } else {
                android.util.Log.e("[AGORA-CALLBACK]", "❌ AppID为空，无法初始化");
            }
        } catch (Exception ex) {
        }

    }

    public void login(final String userId) {
        if (mRtmClient == null) {
            android.util.Log.e("[AGORA-CALLBACK]", "❌ RTM登录失败 | mRtmClient为null");
            return;
        }
        // Login needs a token already stored. With a missing or empty token nothing is attempted
        // and isRtmLoggedIn keeps its previous value.
        String rtmToken = Shareds.getInstance().getAgoraRtmToken();
        if (rtmToken != null && !rtmToken.isEmpty()) {
            android.util.Log.d("[AGORA-CALLBACK]", "RTM开始登录 | userId=" + userId + " | tokenLen=" + rtmToken.length());
            // isRtmLoggedIn changes only in these callbacks, asynchronously after login has
            // returned.
            mRtmClient.login(rtmToken, userId, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    android.util.Log.d("[AGORA-CALLBACK]", "✅ RTM登录成功 | userId=" + userId);
                    isRtmLoggedIn = true;
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    android.util.Log.e("[AGORA-CALLBACK]", "❌ RTM登录失败 | errorCode=" + errorInfo.getErrorCode() + " | msg=" + errorInfo.getErrorDescription());
                    isRtmLoggedIn = false;
                }
            });
        } else {
            android.util.Log.e("[AGORA-CALLBACK]", "❌ RTM登录失败 | token为空");
        }
    }

    /**
     * 声网账号登出
     */
    public void logout() {
        KLog.d(" logout -->> ");
        if (mRtmClient != null) {
            // The logout result is ignored. The channel is left even when no RTM client exists.
            mRtmClient.logout(null);
        }
        userLeaveChannel(false);
    }

    /**
     * 检查并重置数据库中的通话状态
     */
    private void resetDatabaseCallState(final CallStateBack callback) {
        android.util.Log.d("[DB-RESET]", "========== 开始检查并重置后端数据库状态 ==========");

        // The caller always receives false, whether or not a stale in-call state was found. When
        // one is found, resetData runs first.
        checkCallState(new CallStateBack() {
            @Override
            public void onState(boolean isInCall) {
                if (isInCall) {
                    android.util.Log.w("[DB-RESET]", "⚠️ 检测到数据库状态异常 | call_status=1（正在通话中）");
                    android.util.Log.d("[DB-RESET]", "执行强制重置...");

                    resetData();

                    android.util.Log.d("[DB-RESET]", "✅ 数据库状态重置完成");
                } else {
                    android.util.Log.d("[DB-RESET]", "✓ 数据库状态正常 | call_status!=1");
                }

                android.util.Log.d("[DB-RESET]", "========== 数据库状态检查完成 ==========");

                // A null callback is allowed; the check and reset still happen.
                if (callback != null) {
                    callback.onState(false);
                }
            }
        });
    }

}
