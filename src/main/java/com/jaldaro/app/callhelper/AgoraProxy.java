/*
 * Keeps one shared session for one-to-one voice and video calls. An RTM client carries the
 * invitations, an RTC engine carries the media, and this singleton holds the peer, channel, state
 * and timers that both sides read. Outgoing calls run sendSoundCall or sendVideoCall, a server
 * status check, resetData(), initSendCall() and sendLocalInvitation(). Incoming ones arrive in
 * onRemoteInvitationReceived() and then join through joinVideoCall() or joinSoundCall(). callState
 * goes from -1 (idle) to 0 (inviting or ringing) to 1 (connected), and hang-up paths leave the
 * channel, notify the server and finish with resetData().
 */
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
import android.text.TextUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.bean.base.CallStateBean;
import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.ui.voice.SoundCallActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import io.agora.rtc.models.ContentInspectConfig;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.interfaces.CallResultBack;
import com.jaldaro.app.ui.video.VideoFloatBoxView;
import com.jaldaro.app.ui.voice.SoundFloatBoxView;
import com.jaldaro.app.utils.Utils;
import com.jaldaro.app.utils.WildfireCallHelper;
import io.rong.imlib.RongIMClient;
import java.util.HashSet;
import java.util.Set;
import org.json.JSONObject;
import com.jaldaro.app.callhelper.framework.RtcVideoConsumer;
import io.agora.rtc.RtcEngineConfig;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.call.EndCallBean;
import com.jaldaro.app.event.CallEvaluateEvent;
import com.jaldaro.app.utils.ErrorCodeUtil;
import com.jaldaro.app.utils.LogFileUtils;
import com.google.gson.Gson;
import com.lzy.okgo.request.PostRequest;
import io.agora.rtc.video.VideoCanvas;
import org.greenrobot.eventbus.EventBus;
import com.jaldaro.app.bean.base.AgoraRtcTokenBean;
import com.jaldaro.app.event.LeakCallEvent;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.PowerManager;
import com.jaldaro.app.bean.call.RefreshCallBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.message.CustomTellHintBean;
import com.jaldaro.app.bean.message.CustomTellHintMessage;
import com.jaldaro.app.bean.message.CustomVideoHintBean;
import com.jaldaro.app.bean.message.CustomVideoHintMessage;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.ui.fastMatch.FastMatchActivity;
import com.jaldaro.app.ui.fllowCall.FllowHeartCallActivity;
import com.jaldaro.app.utils.PushUtil;
import io.rong.imlib.IRongCallback;
import org.json.JSONException;

/**
 * Implements RtmCallEventListener itself, so once initAgoraProxy() registers it, every invitation
 * event from the RTM call manager lands here first. Each handler updates the shared fields and
 * only then relays the event to mRtmCallListener through the main-thread handler.
 */
public class AgoraProxy implements RtmCallEventListener {
    private static final String TAG = "[AgoraProxy]";
    /**
     * Created lazily by getInstance(); every caller shares this one object and therefore one set
     * of call fields.
     */
    private static AgoraProxy mInstance;
    private RtcEngine mRtcEngine;
    private RtmClient mRtmClient;
    private RemoteInvitation mRemoteInvitation;
    private LocalInvitation mLocalInvitation;
    /**
     * UI-side receiver for RTM invitation events. The relays below read it inside handler.post, so
     * the value used is the one set when the posted task runs, not when the event arrived.
     */
    private RtmCallEventListener mRtmCallListener;
    /**
     * UI-side receiver for RTC events forwarded by mRtcEventHandler. Besides receiving events, its
     * presence gates work: onUserJoined starts the duration timer only while this is non-null.
     */
    private IRtcEngineEventHandler mIRtcEngineEventHandler;
    /**
     * Receives the formatted duration string once per second from startDownTime() and the
     * heartbeat result from refreshCall().
     */
    private TimeCallBack mTimeCallBack;
    /**
     * Receives the inspection countdown values relayed by showInspectToast(); set through
     * setYellowTime().
     */
    private YeTimeBack yellTimeBack;
    /**
     * Seconds left on the inspection countdown. It is static and doubles as a lock:
     * startYellowTime() refuses to start while it is above zero, and stopYellowTime() sets it back
     * to 0.
     */
    private static int yellowTime = 0;
    /**
     * Duration timer and its task; startDownTime() replaces both, and resetData() and
     * userLeaveChannel(false) cancel them.
     */
    private Timer timer;
    private TimerTask task;
    /**
     * Sent to the callee inside the invitation content; on the callee side it is read back from
     * that content, defaults to false when the key is missing, and picks the capture mode in
     * joinVideoCall().
     */
    private boolean isSupportFace = true;
    /**
     * Last duration text built by the timer task, in "mm:ss" below one hour and "h:mm:ss" from
     * 3600 seconds on.
     */
    private String telTime = "";
    /**
     * Compared with AgoraConstant.CALL_SOUND and CALL_VIDEO to choose endpoints, messages and
     * float boxes. It is set by the send methods or from the invitation content, and resetData()
     * leaves it unchanged.
     */
    private int callType;
    /**
     * Values used in this class: -1 idle, 0 after an invitation is created or received, 1 once
     * connected (remote joined or invitation accepted).
     */
    private int callState = -1;//通话状态，默认-1
    /**
     * mUid is the remote RTC uid reported by onUserJoined and onUserOffline; leaveChannelStatus is
     * the return code of the last engine leaveChannel() call, sent to the server as agora_status
     * and returned by userLeaveChannel().
     */
    private int mUid, leaveChannelStatus;
    /**
     * Countdown timer and task for startYellowTime(); the timer is created lazily and nulled by
     * stopYellowTime().
     */
    private Timer yeTimer;
    private TimerTask yeTask;
    /**
     * Latest RTM connection state reported by the client listener in initAgoraProxy().
     */
    private int connectStatus;
    /**
     * Where the call was started from; resetData() restores CALL_FROM_NORMAL, and the value
     * decides whether a call screen opens, whether a call record is written and which label
     * setTimeMsg() uses.
     */
    private int callFrom;
    private String channelId;
    /**
     * Only stored, returned and cleared to 0 by resetData() in this class.
     */
    private int formSystem;
    /**
     * True on the caller side from initSendCall() until resetData(); hang-up code uses it to
     * decide which side sends the call tip and the duration message.
     */
    private boolean isFromLocal;
    /**
     * Set only when joinChannel() gets a 0 return and cleared by leaveChannel(), so the channel
     * teardown runs at most once per successful join.
     */
    private boolean isJoinChannel;
    private boolean isOpenPrivate;
    /**
     * isSend and stopFrom (below) are copies of isFromLocal and callFrom taken at the start of a
     * hang-up, before resetData() can clear the originals.
     */
    private boolean isSend;
    /**
     * While true, blockNewCallIfBusy() rejects new calls, hang-ups hide the float box, and the end
     * of the inspection countdown hangs up automatically.
     */
    private boolean isShowFloatBox;
    /**
     * Connected seconds, incremented on the Timer thread and read as the call duration by the
     * hang-up paths.
     */
    private long mTime;
    /**
     * Per-minute price read from the invitation content on the callee side and passed to
     * VideoCallActivity.
     */
    private int minuteCoin;
    private int stopFrom;
    private String toAvatar;
    private String toImAccount;
    private String toNick;
    private int toUserId;
    private boolean isOpenLocalAudio = true;
    /**
     * Last audio route reported by the engine; -1 until the first report and again after
     * resetData().
     */
    private int mRouting = -1;
    /**
     * Bound to the main looper; every UI relay and the delayed video invite run through it.
     */
    private Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Snapshot of the last non-zero peer id and non-empty channel id, used by
     * stopHttpConnectCallAndWait() when the live fields are unset; cleared once the hang-up
     * request finishes or is skipped.
     */
    private int lastHangupUserId = 0;
    private String lastHangupChannelId = "";
    private boolean isOpenSpeaker = true;
    /**
     * Time of the last resetData() call, used for its 300 ms debounce of the video cleanup.
     */
    private long lastResetTime = 0;
    /**
     * 1 means inspection results are acted on, 0 means onContentInspectResult ignores them. The
     * caller sends it in the invitation, the callee copies it, and stopYellowTime() always
     * restores 1.
     */
    private int check_break = 1;
    /**
     * Set from the result of login(); updated asynchronously, so it stays false until the login
     * callback fires.
     */
    private boolean isRtmLoggedIn = false;




    /**
     * Event handler given to the RTC engine in createEngine(). Each override updates shared state
     * where needed and forwards to mIRtcEngineEventHandler, mostly through the main-thread
     * handler.
     */
    private IRtcEngineEventHandler mRtcEventHandler = new IRtcEngineEventHandler() {

        // Only logs; the call becomes connected when the remote side joins in onUserJoined, not
        // when the local join succeeds.
        @Override
        public void onJoinChannelSuccess(final String channel, int uid, int elapsed) {
            android.util.Log.e("AGORA_FIX", "[CALLBACK] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            android.util.Log.e("AGORA_FIX", "[CALLBACK] 🎉 onJoinChannelSuccess 本地加入频道成功!!!");
            android.util.Log.e("AGORA_FIX", "[CALLBACK] channel = " + channel + ", uid = " + uid + ", elapsed = " + elapsed);
            android.util.Log.e("AGORA_FIX", "[CALLBACK] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            KLog.d(TAG, " onJoinChannelSuccess -->>  channel = " + channel + ", uid = " + uid + ", elapsed = " + elapsed);
            KLog.d(TAG, " ✓ 本地用户成功加入频道");
        }

        // With check_break at 0 the result is dropped before any toast or countdown. Otherwise
        // showInspectToast() runs on the SDK callback thread and the UI listener gets the result
        // on the main thread.
        @Override
        public void onContentInspectResult(int result) {
            super.onContentInspectResult(result);
            KLog.d(TAG, "  onContentInspectResult = " + result);
            KLog.d(TAG, "  是否开启鉴黄检测 check_break = " + check_break);
            if (check_break == 0) {
                return;
            }
            showInspectToast(result);
            // The null checks happen before posting, so a listener cleared between the check and
            // the posted run still receives this result.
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


        // Relays the state to the UI on the main thread first, then reacts locally: only state 4
        // produces a toast, 2 and 3 do nothing, and any other value is just logged.
        @Override
        public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
            super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
            KLog.d(TAG, "远端视频状态 onRemoteVideoStateChanged -->> state = " + state + " ,reason = " + reason + ",uid = " + uid);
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


        // Marks the call connected when the remote user joins. The steps before the post run on
        // the SDK thread, so callState is already 1 when the first timer tick and heartbeat fire.
        @Override
        public void onUserJoined(int i, int i1) {
            android.util.Log.e("AGORA_FIX", "[CALLBACK] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            android.util.Log.e("AGORA_FIX", "[CALLBACK] 🎉 onUserJoined 回调被触发!!!");
            android.util.Log.e("AGORA_FIX", "[CALLBACK] 对方uid = " + i + ", elapsed = " + i1);
            android.util.Log.e("AGORA_FIX", "[CALLBACK] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
            KLog.d(TAG, " 🔴 CRITICAL onUserJoined -->> 对方加入频道成功，uid = " + i + ", elapsed = " + i1);
            KLog.d(TAG, " ✓ 远端用户uid=" + i + " 已加入频道");
            // refreshCall() sends heartbeats only while callState is 1, so this must be set before
            // the timer started below reaches its first 10-second tick.
            setCallState(1);
            mUid = i;

            // Speaker and microphone are forced on each time a remote user joins, overriding any
            // earlier toggle in the UI, and the stream volume is reapplied.
            enableSpeaker(true);
            enableLocalAudio(true);
            SoundUtils.getInstance().setSteamVolume();

            // The timer starts only if a UI listener is registered when this posted task runs;
            // with no listener the call stays connected but mTime never advances.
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

        // The remote user left the channel. The toast and UI relay are posted, so they run after
        // userLeaveChannel(false) and resetData() below have already cleared the session, and any
        // getter the listener calls returns idle values.
        @Override
        public void onUserOffline(int i, int reason) {
            android.util.Log.d("[CALL-HANGUP]", "🚨 onUserOffline 回调触发 | uid=" + i + " | reason=" + reason);
            android.util.Log.d("[CALL-HANGUP]", "  当前状态: isFromLocal=" + isFromLocal + " | callState=" + callState + " | mTime=" + mTime);

            KLog.d(TAG, " onUserOffline  -->>  uid =  " + i + " reason = " + reason);
            // The uid is recorded even though resetData() below sets mUid back to 0 on the same
            // thread.
            mUid = i;

            KLog.d(TAG, " 用户离线，停止计时并处理离线");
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

            // userLeaveChannel(false) above only stops the timer; resetData() then clears the
            // session, sets callState to -1 and leaves the RTC channel. No hang-up request goes to
            // the server from this path.
            resetData();
        }

        // Tracks the current audio route so isOpenSpeaker matches what the device actually uses,
        // then relays the route to the UI on the main thread.
        @Override
        public void onAudioRouteChanged(final int routing) {
            super.onAudioRouteChanged(routing);
            mRouting = routing;
            KLog.d(TAG, " routing = " + routing);
            // Route 1 sets isOpenSpeaker to false, routes 3 and 4 set it to true, and any other
            // value leaves it unchanged; for example route 3 makes isOpenSpeaker true.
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

        // Forwarded directly on the SDK callback thread, not posted, so the listener must not
        // touch views here.
        @Override
        public void onWarning(int warn) {
            super.onWarning(warn);
            android.util.Log.e("AGORA_FIX", "[CALLBACK] ⚠️⚠️⚠️ onWarning 警告 warn = " + warn);
            KLog.d(TAG, "onWarning -->> " + warn);
            if (mIRtcEngineEventHandler != null) {
                mIRtcEngineEventHandler.onWarning(warn);
            }
        }

        // Also forwarded on the SDK callback thread without posting.
        @Override
        public void onError(int err) {
            super.onError(err);
            android.util.Log.e("AGORA_FIX", "[CALLBACK] ❌❌❌ onError 错误 err = " + err);
            KLog.e(TAG, "onError -->> " + err);
            if (mIRtcEngineEventHandler != null) {
                mIRtcEngineEventHandler.onError(err);
            }
        }

        // Forwarded on the SDK callback thread; the logged legend gives the state numbers as
        // reported by the SDK.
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
        // Must run before login() and any send method: it creates mRtmClient and registers this
        // object on the RTM call manager, which every invitation callback in this class depends
        // on.
        try {
            android.util.Log.d("[AGORA-CALLBACK]", "初始化RtmClient | AppID=" + Constants.SHENGWANGAPPID);
            // Without an app id no client is created and mRtmClient stays unset, so login later
            // returns early. An exception during creation is logged, with the same effect.
            if (Constants.SHENGWANGAPPID != null && !Constants.SHENGWANGAPPID.isEmpty()) {
                // The client listener ignores peer messages, media progress, token expiry and
                // presence; only the connection state is kept.
                mRtmClient = RtmClient.createInstance(MyApplication.getInstance(), Constants.SHENGWANGAPPID, new RtmClientListener() {
                    @Override
                    public void onConnectionStateChanged(int state, int reason) {
                        android.util.Log.d("[AGORA-CALLBACK]", "RTM连接状态变化 | state=" + state + " | reason=" + reason);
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
                // Registering this instance is what routes the onLocalInvitation* and
                // onRemoteInvitation* callbacks below into this class.
                mRtmClient.getRtmCallManager().setEventListener(this);
            } else {
                android.util.Log.e("[AGORA-CALLBACK]", "❌ AppID为空，无法初始化");
            }
        } catch (Exception ex) {
            android.util.Log.e("[AGORA-CALLBACK]", "❌ RtmClient初始化异常", ex);
        }

    }

    /**
     * Logs the client in with the RTM token stored in Shareds. Without a client or with an empty
     * token it only logs and returns; otherwise isRtmLoggedIn is updated later from the result
     * callback.
     */
    public void login(final String userId) {
        if (mRtmClient == null) {
            android.util.Log.e("[AGORA-CALLBACK]", "❌ RTM登录失败 | mRtmClient为null");
            return;
        }
        String rtmToken = Shareds.getInstance().getAgoraRtmToken();
        if (rtmToken != null && !rtmToken.isEmpty()) {
            android.util.Log.d("[AGORA-CALLBACK]", "RTM开始登录 | userId=" + userId + " | tokenLen=" + rtmToken.length());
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
        // Logs the RTM client out with no result callback. userLeaveChannel(false) then only stops
        // the duration timer; it neither leaves the RTC channel nor resets the session.
        KLog.d(" logout -->> ");
        if (mRtmClient != null) {
            mRtmClient.logout(null);
        }
        userLeaveChannel(false);
    }

    /**
     * 检查并重置数据库中的通话状态
     */
    private void resetDatabaseCallState(final CallStateBack callback) {
        // Despite its name, only local state is cleared: when the server reports a call in
        // progress, resetData() runs, and no request changes the server record. The callback
        // always receives false, also when the status request fails, so callers always go on with
        // the call.
        android.util.Log.d("[DB-RESET]", "========== 开始检查并重置后端数据库状态 ==========");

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

                if (callback != null) {
                    // The value passed is always false, whatever isInCall was.
                    callback.onState(false);
                }
            }
        });
    }


    /**
     * Synchronized so two threads calling it at once cannot create two instances.
     */
    public static synchronized AgoraProxy getInstance() {
        if (mInstance == null) {
            mInstance = new AgoraProxy();
        }
        return mInstance;
    }


    /**
     * Joins the RTC channel with the token last saved in Shareds and the own user id as uid, which
     * is why fetchRtcTokenAndJoinChannel() saves the token before calling this. Returns true only
     * when the SDK accepts the request with code 0; the actual join is confirmed later in
     * onJoinChannelSuccess.
     */
    public boolean joinChannel(String channelId) {

        Log.e("AGORA_FIX", "[JOIN] ═══════════════════════════════════════════");
        Log.e("AGORA_FIX", "[JOIN] joinChannel() 被调用");
        Log.e("AGORA_FIX", "[JOIN] channelId = " + channelId);
        Log.e("AGORA_FIX", "[JOIN] userId = " + Shareds.getInstance().getUserId());
        
        if (mRtcEngine != null) {

            KLog.d("[AgoraProxy]", "  joinChannel -->> channelId = " + channelId + " userId = " + Shareds.getInstance().getUserId());

            String token = Shareds.getInstance().getAgoraRtcToken();
            Log.e("AGORA_FIX", "[JOIN] RTC Token = " + (token != null ? "已获取(长度:" + token.length() + ")" : "❌ NULL"));
            Log.e("AGORA_FIX", "[JOIN] mRtcEngine = " + (mRtcEngine != null ? "NOT NULL" : "NULL"));
            Log.e("AGORA_FIX", "[JOIN] ═══════════════════════════════════════════");

            // 确认SDK和Token状态
            KLog.d("[AgoraProxy]", "  🔍 RTC引擎诊断信息:");
            try {
                KLog.d("[AgoraProxy]", "    - isLocalAudioEnabled: 待检查");
                KLog.d("[AgoraProxy]", "    - isLocalVideoEnabled: 待检查");
                KLog.d("[AgoraProxy]", "    - callState: " + callState);
                KLog.d("[AgoraProxy]", "    - mIRtcEngineEventHandler: " + (mIRtcEngineEventHandler != null ? "已设置" : "❌未设置"));
            } catch (Exception e) {
                KLog.e("[AgoraProxy]", "  诊断异常: " + e.getMessage());
            }

            Log.e("AGORA_FIX", "[JOIN] 准备调用 mRtcEngine.joinChannel()");
            KLog.d("[AgoraProxy]", "  🔴 CRITICAL 调用mRtcEngine.joinChannel()");
            
            // The third argument is a fixed string; the uid comes from Shareds rather than being
            // assigned by the engine.
            int joinStatus = mRtcEngine.joinChannel(token, channelId, "Extra Optional Data", Shareds.getInstance().getUserId());

            Log.e("AGORA_FIX", "[JOIN] joinChannel() 返回状态: " + joinStatus + (joinStatus == 0 ? " (成功)" : " (失败)"));
            KLog.d("[AgoraProxy]", " ✓ joinChannel -->> joinStatus = " + joinStatus + (joinStatus != 0 ? " (失败)" : " (成功)"));
            
            if (joinStatus == 0) {
                // leaveChannel() does its teardown only while this flag is true, so a failed join
                // leaves nothing for it to undo.
                isJoinChannel = true;
                KLog.d("[AgoraProxy]", " ✓ isJoinChannel = true, 等待onJoinChannelSuccess回调...");
                KLog.d("[AgoraProxy]", " ⏳ 预期应该在短时间内收到onJoinChannelSuccess回调");


            } else {
                KLog.e("[AgoraProxy]", " ❌ joinChannel失败，错误码: " + joinStatus);

            }

            return joinStatus == 0;
        } else {
            KLog.e("[AgoraProxy]", " ❌ mRtcEngine为null，无法加入频道");

            return false;
        }
    }


    /**
     * Does nothing without an engine; otherwise the SDK return code is only logged and the flag
     * follows the request regardless of that code.
     */
    public void enableLocalAudio(boolean enabled) {
        if (mRtcEngine != null) {
            int audioStatus = mRtcEngine.enableLocalAudio(enabled);
            KLog.d("[AgoraProxy]", " audioStatus = " + audioStatus);
            isOpenLocalAudio = enabled;
        }
    }


    /**
     * Turns local video capture on or off; the return code is only logged, and nothing happens
     * without an engine.
     */
    public void enableLocalVideo(boolean enabled) {
        Log.e("AGORA_FIX", "[VIDEO] ════════════════════════════════════════════════");
        Log.e("AGORA_FIX", "[VIDEO] enableLocalVideo() 被调用, enable = " + enabled);
        Log.e("AGORA_FIX", "[VIDEO] mRtcEngine = " + (mRtcEngine != null ? "NOT NULL" : "❌ NULL"));
        Log.e("AGORA_FIX", "[VIDEO] ════════════════════════════════════════════════");
        
        if (mRtcEngine != null) {
            Log.e("AGORA_FIX", "[VIDEO] 调用 mRtcEngine.enableLocalVideo(" + enabled + ")");
            int videoStatus = mRtcEngine.enableLocalVideo(enabled);
            Log.e("AGORA_FIX", "[VIDEO] ✓ enableLocalVideo 返回状态: " + videoStatus + (videoStatus == 0 ? " (成功)" : " (失败)"));
            KLog.d("[AgoraProxy]", " 🔴 CRITICAL enableLocalVideo = " + enabled + " videoStatus = " + videoStatus);
        } else {
            Log.e("AGORA_FIX", "[VIDEO] ❌ mRtcEngine为null，无法启用本地视频");
        }
        Log.e("AGORA_FIX", "[VIDEO] ════════════════════════════════════════════════");
    }


    /**
     * Returns -1 until the engine reports a route and again after resetData().
     */
    public int getmRouting() {
        return mRouting;
    }


    /**
     * @return 是否开启麦克风
     */
    public boolean isOpenLocalAudio() {
        return isOpenLocalAudio;
    }


    /**
     * Restarts the call duration clock from zero. Any earlier timer and task are cancelled first,
     * so two tasks never both increment mTime. The first tick fires one second after this call.
     */
    public void startDownTime() {
        KLog.d("[AgoraProxy]", " 🔴 CRITICAL startDownTime() 开始 - 计时器启动");
        Log.d("[AgoraProxy]", " 【AGORA_FIX】startDownTime() 开始");

        // 在计时器启动前打印调用栈
        StackTraceElement[] stackTrace1 = Thread.currentThread().getStackTrace();
        Log.d("[TIMER-DEBUG]", "========== startDownTime() 调用栈 ==========");
        for (int i = 0; i < Math.min(8, stackTrace1.length); i++) {
            StackTraceElement element = stackTrace1[i];
            Log.d("[TIMER-DEBUG]", "  [" + i + "] " + element.getClassName() + "." + element.getMethodName() + ":" + element.getLineNumber());
        }
        Log.d("[TIMER-DEBUG]", "========================================");

        // java.util.Timer cannot be rescheduled after cancel(), so the old one is dropped and a
        // new Timer is built below.
        if (timer != null){
            Log.d("[AgoraProxy]", " 【AGORA_FIX】检测到旧Timer,先取消");
            timer.cancel();
            timer = null;
        }


        if (task != null){
            Log.d("[AgoraProxy]", " 【AGORA_FIX】检测到旧Task,先取消");
            task.cancel();
            task = null;
        }

        // Zeroed before scheduling, so the first tick reports 1 second.
        mTime = 0;
        Log.d("[AgoraProxy]", " 【AGORA_FIX】mTime重置为0，即将启动计时器");
        Log.d("[TIMER-DEBUG]", "✅ 计时器即将启动 | callState=" + callState + " | callType=" + callType);

        task = new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer's own thread; the UI update below is posted to the main
                // thread.
                mTime++;

                // 前3秒及之后每5秒输出一次日志确认计时器运行
                if (mTime % 5 == 0 || mTime <= 3) {
                    Log.d("[CALL-TIMER]", "⏱️ 计时器运行中 | mTime=" + mTime + "秒 | callState=" + callState);
                }

                // 每10秒调用一次refreshCall()
                if (mTime % 10 == 0) {
                    Log.d("[CALL-HEARTBEAT]", "🔔 触发心跳上报 | mTime=" + mTime + "秒 | callState=" + callState);
                    // refreshCall() returns early unless callState is 1, so ticks from a call that
                    // is no longer connected send nothing.
                    refreshCall();
                }

                KLog.d("[AgoraProxy]", " ⏱️ mTime =  " + mTime + "秒");

                // From one hour on the hours field has no padding: mTime 3725 gives 1 hour, 125 %
                // 60... traced as 3725/3600 = 1, 3725 % 3600 / 60 = 2, 3725 % 60 = 5, so
                // "1:02:05". Below an hour, mTime 75 gives "01:15".
                if (mTime >= 3600) {
                    telTime = String.format("%d:%02d:%02d", mTime / 3600, mTime % 3600 / 60, mTime % 60);

                } else {
                    telTime = String.format("%02d:%02d", mTime % 3600 / 60, mTime % 60);
                }
                // mTimeCallBack is read when the posted task runs, so a callback cleared in the
                // meantime is skipped.
                handler.post(() -> {
                    if (mTimeCallBack != null)
                        mTimeCallBack.getTime(telTime);
                });
            }
        };
        timer = new Timer();
        // First run after 1000 ms, then every 1000 ms, until cancelled by startDownTime(),
        // resetData() or userLeaveChannel(false).
        timer.schedule(task, 1000, 1000);
        KLog.d("[AgoraProxy]", " ✓ startDownTime() 完成 - Timer已调度，每1秒更新一次");
        Log.d("[AgoraProxy]", " 【AGORA_FIX】✅ Timer已启动,每1秒更新,回调: mTimeCallBack=" + (mTimeCallBack != null ? "NOT_NULL" : "NULL"));
    }



    public int getCallState() {
        return callState;
    }

    /**
     * Plain setter with no side effects; callers that move to 1 or -1 are responsible for timers
     * and channel state themselves.
     */
    public void setCallState(int callState) {
        this.callState = callState;
    }


    public int getUid() {
        return mUid;
    }


    public void setUid(int uid) {
        this.mUid = uid;
    }


    /**
     * Passing null stops the per-second time updates and heartbeat results from reaching the UI;
     * the timer itself keeps running.
     */
    public void setTimeCallBack(TimeCallBack timeCallBack) {
        this.mTimeCallBack = timeCallBack;
        if (timeCallBack == null) {
            KLog.w("[AgoraProxy]", " ⚠️ setTimeCallBack -->> 设置为null");
        } else {
            KLog.d("[AgoraProxy]", " ✓ setTimeCallBack -->> 设置成功，时间回调已激活");

        }
    }


    public String getToImAccount() {
        return toImAccount;
    }


    public void setToImAccount(String toImAccount) {
        this.toImAccount = toImAccount;
    }


    public int getCallType() {
        return callType;
    }


    public int getCallFrom() {
        return callFrom;
    }


    public int getToUserId() {
        return toUserId;
    }


    public int getFormSystem() {
        return formSystem;
    }


    public void setFormSystem(int formSystem) {
        this.formSystem = formSystem;
    }


    /**
     * Never returns null; an unset avatar comes back as an empty string. getToNick below follows
     * the same rule.
     */
    public String getToAvatar() {
        if (toAvatar == null) {
            return "";
        } else {
            return toAvatar;
        }
    }


    public void setToAvatar(String toAvatar) {
        this.toAvatar = toAvatar;
    }


    public String getToNick() {
        if (toNick == null) {
            return "";
        } else {
            return toNick;
        }
    }


    public void setToNick(String toNick) {
        this.toNick = toNick;
    }


    public void setLocalInvitation(LocalInvitation localInvitation) {
        this.mLocalInvitation = localInvitation;
    }


    public boolean isFromLocal() {
        return isFromLocal;
    }


    /**
     * Logs the first five stack frames of each call so the code that flips the caller flag can be
     * traced in the log.
     */
    public void setFromLocal(boolean fromLocal) {
        // 在setFromLocal被调用时打印调用栈
        Log.d("[CALL-HANGUP]", "🔄 setFromLocal 被调用: " + this.isFromLocal + " → " + fromLocal);
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        Log.d("[CALL-HANGUP]", "setFromLocal 调用栈:");
        for (int i = 0; i < Math.min(5, stack.length); i++) {
            StackTraceElement element = stack[i];
            Log.d("[CALL-HANGUP]", "  [" + i + "] " + element.getClassName() + "." + element.getMethodName() + ":" + element.getLineNumber());
        }
        isFromLocal = fromLocal;
    }


    public LocalInvitation getLocalInvitation() {
        return mLocalInvitation;
    }


    public RemoteInvitation getRemoteInvitation() {
        return mRemoteInvitation;
    }


    public boolean isOpenPrivate() {
        return isOpenPrivate;
    }


    public void setOpenPrivate(boolean openPrivate) {
        isOpenPrivate = openPrivate;
    }



    /**
     * Reads the static countdown, so the value is shared by every caller.
     */
    public int getYellowDownTime() {
        return yellowTime;
    }


    /**
     * Starts a countdown only when none is running. The task runs at once and then every second:
     * for downTime 10 the listener sees 9, 8, ... 0 on the first ten runs, and the eleventh run
     * finds 0, cancels the task and reports 0 again.
     */
    public void startYellowTime(int downTime, YeTimeBack back) {
        if (yellowTime > 0) {
            return;
        }
        yellowTime = downTime;
        // A leftover task is cancelled, but the existing yeTimer is reused if present.
        if (yeTask != null) yeTask.cancel();
        // 立即执行，然后每隔一秒执行一次 run 函数
        yeTask = new TimerTask() {
            @Override
            public void run() {
                KLog.d("[AgoraProxy]"," yellowTime =  " + yellowTime);
                if (yellowTime > 0) {
                    yellowTime = yellowTime - 1;
                } else {
                    yeTask.cancel();
                }
                if (back != null) back.getTime(yellowTime);
            }
        };

        // stopYellowTime() cancels and nulls the timer because a cancelled Timer cannot schedule
        // new tasks; a fresh one is made here when needed.
        if (yeTimer == null) {
            yeTimer = new Timer();
        }
        yeTimer.schedule(yeTask, 0, 1000);
    }


    //停止查询鉴黄
    public void stopYellowTime() {
        // Zeroing yellowTime lets the next startYellowTime() run, and check_break goes back to 1,
        // so inspection results are handled again even if the last invitation carried 0.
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
     * Returns the session to idle: clears peer profile, invitations, duration, flags and timers,
     * stops the inspection countdown and leaves the RTC channel. toUserId, channelId, toImAccount,
     * callType, minuteCoin, isSupportFace and isShowFloatBox are kept, so hang-up requests sent
     * after a reset can still read them.
     */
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
        // Senders assign their own callFrom after calling this method, since this line would
        // otherwise overwrite it.
        callFrom = AgoraConstant.CALL_FROM_NORMAL;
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
        // From here on blockNewCallIfBusy() sees an idle state, unless a float box is still shown.
        callState = -1;
        Log.d("[AGORA-CALLBACK]", " callState 已重置为 -1 (空闲)");
        mRouting = -1;
        isOpenSpeaker = true;
        // 【调试】重置前先记录当前状态
        Log.d("[CALL-HANGUP]", "🔄 resetData() 重置 isFromLocal: " + isFromLocal + " → false");
        isFromLocal = false;
        isOpenLocalAudio = true;
        isOpenPrivate = false;

        // Cancelling both timer and task stops the duration clock; a late tick that was already
        // running may still post one update.
        if (timer != null) {
            timer.cancel();
            mTime = 0;
            timer = null;
        }
        if (task != null) {
            task.cancel();
            task = null;
        }

        // Also restores check_break to 1.
        stopYellowTime();
        
        // 按通话状态决定是否离开频道
        if (callState != 1) {
            KLog.d("[FLOAT-DEBUG]", "通话已结束，安全离开频道");
            // leaveChannel() does nothing unless a join succeeded and no leave has run since, so a
            // second reset in a row does no RTC work.
            leaveChannel();
        } else {
            KLog.d("[FLOAT-DEBUG]", "通话进行中，保持频道连接，跳过leaveChannel()");
            // 通话进行中时，不离开频道，保持RTC连接以确保悬浮窗功能
        }

        // 防抖：距上次重置超过300ms才执行清理
        long currentTime = System.currentTimeMillis();
        // Debounce of 300 ms: with resets at 0 ms and 200 ms, the second skips the cleanup and
        // still moves lastResetTime to 200, so a third reset at 450 ms (250 ms later) also skips
        // it.
        if (currentTime - lastResetTime > 300) {
            lastResetTime = currentTime;
            if (callState == 1) {
                // 正在通话中，跳过完整清理，保留音视频和RTC连接
                KLog.d("[FLOAT-DEBUG]", "通话进行中被重置，跳过美颜清理避免中断通话");
            } else {
                // 通话已结束，执行完整清理
                KLog.d("[FLOAT-DEBUG]", "通话已结束，执行完整的美颜资源清理");
                // Releases the video helper's per-call resources once the call has ended.
                AgoraVideoHelper.getInstance().onCallEndCleanup();
            }
        } else {
            lastResetTime = currentTime;
        }
        Log.d("[AGORA-CALLBACK]", " ========== resetData() 完成 ==========");
    }


    /**
     * A positive id is also stored as the hang-up snapshot; 0 or negative values change only
     * toUserId.
     */
    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
        if (toUserId > 0) {
            lastHangupUserId = toUserId;
        }
    }


    /**
     * Returns the connected seconds counted so far; 0 after resetData().
     */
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


    /**
     * A non-empty id is also stored as the hang-up snapshot; an empty one changes only channelId.
     */
    public void setChannelId(String channelId) {
        this.channelId = channelId;
        if (!TextUtils.isEmpty(channelId)) {
            lastHangupChannelId = channelId;
        }
    }


    /**
     * Called after a hang-up request finishes or is skipped, so the next hang-up cannot pick up
     * this call's peer or channel.
     */
    private void clearHangupSnapshot() {
        lastHangupUserId = 0;
        lastHangupChannelId = "";
    }



    /**
     * Asks the server whether this user is already in a call. A non-zero call_status yields true
     * and shows the server's tip as a toast; a response without data yields false, and a failed
     * request also yields false.
     */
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
        // Returns false (not busy) only when callState is neither 0 nor 1 and no float box is
        // shown. Example: callState -1 with no float box lets the call proceed; callState 0 or 1,
        // or a visible float box, shows a toast and blocks it.
        if (callState != 0 && callState != 1 && !isShowFloatBox) {
            return false;
        }
        KLog.w("[AgoraProxy]", from + " 拦截发起新通话: callState=" + callState + ", isShowFloatBox=" + isShowFloatBox);
        ToastUtil.showToast("正在通话中");
        return true;
    }


    /**
     * Starts an outgoing voice call. Order: busy check, callType set, server status check, then
     * resetData(), callFrom, and initSendCall(). The voice screen opens only on a successful send
     * with callFrom still CALL_FROM_NORMAL.
     */
    public void sendSoundCall(final ConversationBean vo, final int callFrom) {
        if (blockNewCallIfBusy("sendSoundCall")) {
            return;
        }
        CallDebugTag.logStart("[CALL-SEND]", "sendSoundCall()");
        CallDebugTag.logDebug("[CALL-SEND]", "sendSoundCall", "callFrom", callFrom);
        // Set before resetData() runs, which is fine because resetData() does not touch callType.
        callType = AgoraConstant.CALL_SOUND;

        // 检查并清理后端数据库中的通话状态
        Log.d("[DB-RESET]", "发起语音通话前，检查后端数据库状态");
        // The check always reports back, even on request failure, so the call continues in every
        // case.
        resetDatabaseCallState(new CallStateBack() {
            @Override
            public void onState(boolean isState) {
                Log.d("[DB-RESET]", "数据库状态检查完成，继续发起通话流程");
                resetData();
                // Assigned after resetData(), which would otherwise put callFrom back to
                // CALL_FROM_NORMAL.
                AgoraProxy.this.callFrom = callFrom;

                if (vo != null && TextUtils.isEmpty(vo.getIm_account())) {
                    // A peer without an IM account falls back to its numeric user id as text; user
                    // id 123 becomes "123", and that value becomes the RTM callee id.
                    vo.setIm_account(String.valueOf(vo.getUser_id()));
                    CallDebugTag.logDebug("[CALL-SEND]", "sendSoundCall", "设置im_account为user_id", vo.getUser_id());
                }

                // Voice calls send no coupon and a price of 0 in the invitation content.
                initSendCall(false, 0, vo, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void arg0) {
                        int currentCallFrom = AgoraProxy.getInstance().getCallFrom();
                        CallDebugTag.logDebug("[CALL-SEND]", "sendSoundCall.onSuccess", "currentCallFrom", currentCallFrom);
                        CallDebugTag.logDebug("[CALL-SEND]", "sendSoundCall.onSuccess", "CALL_FROM_NORMAL", AgoraConstant.CALL_FROM_NORMAL);
                        // callFrom is read again at success time, so a reset in between shows up
                        // here as CALL_FROM_NORMAL.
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
                // Logged once initSendCall() returns, which happens before the invitation result
                // arrives.
                CallDebugTag.logEnd("[CALL-SEND]", "sendSoundCall()");
            }
        });
    }


    /**
     * Shorthand for a video call that does not use a coupon.
     */
    public void sendVideoCall(int minuteCoin,  ConversationBean vo, int callFrom) {
        sendVideoCall(false, minuteCoin, vo, callFrom);
    }


    /**
     * Starts an outgoing video call in the same order as sendSoundCall, except that initSendCall()
     * runs 800 ms after resetData() on the main thread, and the screen also opens for
     * CALL_FROM_SPECIAL_OFFER.
     */
    public void sendVideoCall(final boolean isUserCoupon, final int minuteCoin, final ConversationBean vo, final int callFrom) {
        if (blockNewCallIfBusy("sendVideoCall")) {
            return;
        }
        CallDebugTag.logStart("[CALL-SEND]", "sendVideoCall()");
        CallDebugTag.logDebug("[CALL-SEND]", "sendVideoCall", "callFrom", callFrom);
        CallDebugTag.logDebug("[CALL-SEND]", "sendVideoCall", "minuteCoin", minuteCoin);
        // Compared later in initSendCall(): any type other than CALL_SOUND gets the "|1" channel
        // suffix.
        callType = AgoraConstant.CALL_VIDEO;

        // 检查并清理后端数据库中的通话状态
        Log.d("[DB-RESET]", "发起视频通话前，检查后端数据库状态");
        resetDatabaseCallState(new CallStateBack() {
            @Override
            public void onState(boolean isState) {
                Log.d("[DB-RESET]", "数据库状态检查完成，继续发起通话流程");
                resetData();
                AgoraProxy.this.callFrom = callFrom;

                if (vo != null && TextUtils.isEmpty(vo.getIm_account())) {
                    vo.setIm_account(String.valueOf(vo.getUser_id()));
                    CallDebugTag.logDebug("[CALL-SEND]", "sendVideoCall", "设置im_account为user_id", vo.getUser_id());
                }

                Log.d("[AgoraProxy]", "【AGORA_FIX】resetData()完成,延迟800ms后发起新通话,确保RTM CallManager状态完全释放");
                Log.d("[AgoraProxy]", "【AGORA_FIX】当前callState=" + callState + " (应为-1)");
                Log.d("[AgoraProxy]", "【AGORA_FIX】当前mLocalInvitation=" + (mLocalInvitation != null ? "NOT_NULL" : "null"));
                Log.d("[AgoraProxy]", "【AGORA_FIX】当前mRemoteInvitation=" + (mRemoteInvitation != null ? "NOT_NULL" : "null"));
                
                // 延迟800ms发起通话，给RTM CallManager清理时间
                handler.postDelayed(() -> {
                    // isUserCoupon and minuteCoin are captured here and end up both in the
                    // invitation content and in the VideoCallActivity launch.
                    Log.d("[AgoraProxy]", "【AGORA_FIX】延迟800ms结束,开始initSendCall()");
                    Log.d("[AgoraProxy]", "【AGORA_FIX】发起前最终状态检查: callState=" + callState + ", mLocalInvitation=" + (mLocalInvitation != null ? "NOT_NULL" : "null"));
                    initSendCall(isUserCoupon, minuteCoin, vo, new ResultCallback<Void>() {
                        @Override
                        public void onSuccess(Void arg0) {
                            int currentCallFrom = AgoraProxy.getInstance().getCallFrom();
                            CallDebugTag.logDebug("[CALL-SEND]", "sendVideoCall.onSuccess", "currentCallFrom", currentCallFrom);
                            CallDebugTag.logDebug("[CALL-SEND]", "sendVideoCall.onSuccess", "CALL_FROM_NORMAL", AgoraConstant.CALL_FROM_NORMAL);
                            Log.d("[AgoraProxy]", "【AGORA_FIX】✅ RTM邀请发送成功,800ms延迟有效");
                            // CALL_FROM_SPECIAL_OFFER is accepted here alongside CALL_FROM_NORMAL. Any
                            // other callFrom still sends the invite but opens no screen.
                            if (currentCallFrom == AgoraConstant.CALL_FROM_NORMAL || currentCallFrom == AgoraConstant.CALL_FROM_SPECIAL_OFFER) {
                                CallDebugTag.logInfo("[CALL-SEND]", "sendVideoCall.onSuccess", "启动 VideoCallActivity");
                                // Started from the current top activity rather than from an
                                // application context.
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
                // Logged before the delayed send has run.
                CallDebugTag.logEnd("[CALL-SEND]", "sendVideoCall()");
            }
        });
    }



    /**
     * Turns on the engine's content inspection for a video call. The caller calls it when its
     * invitation is accepted and the callee when a video invitation arrives; without an engine it
     * does nothing.
     */
    private void initYellow() {
        // 配置音视频鉴黄云服务
        ContentInspectConfig config = new ContentInspectConfig();
        config.extraInfo = "YourExtraInfo"; // 自定义信息
        // Only modules[0] is set up, matching the module count of 1.
        config.moduleCount = 1;
        config.modules[0].type = 1; // 鉴黄功能
        config.modules[0].interval = 6; // 检测间隔为6秒
        if (mRtcEngine != null) {
            boolean isInspect = mRtcEngine.enableContentInspect(true, config);
            KLog.d("[AgoraProxy]", " 开启视频鉴黄  isInspect = " + isInspect);
        }
    }


    //  在添加到队列之前，初始化 数据
    private void initSendCall(boolean isUserCoupon, int minuteCoin, ConversationBean conversationBean, ResultCallback<Void> resultCallback) {
        
        // Checks the inputs, builds and stores the invitation, then sends it. Each failed check
        // shows a toast and returns without calling resultCallback, so neither onSuccess nor
        // onFailure reaches the sender and no call screen opens.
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
        // Marks this side as the caller before the invitation exists; hang-up code relies on it to
        // decide which side writes the call tip.
        isFromLocal = true;
        
        if (!CallDebugTag.checkNotNull("[CALL-SEND]", "initSendCall", mRtmClient, "mRtmClient")) {
            ToastUtil.showToast("登录 Agora 失败");
            return;
        }
        
        // 渠道名称
        // The channel id is "selfId|peerId|nonce", and every type other than voice gets a
        // trailing "|1" (see CallChannelIdFactory).
        String channelId = CallChannelIdFactory.create(Shareds.getInstance().getUserId(), conversationBean.getUser_id(),
                callType != AgoraConstant.CALL_SOUND);
        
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
        localInvitation.setChannelId(channelId);
        // Keys written here are the same ones onRemoteInvitationReceived reads, so adding a field
        // needs a matching read on the callee side.
        JSONObject jsonObject = new JSONObject();
        
        try {
            
            LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
            //  自己的账号
            jsonObject.put(AgoraConstant.IM_ACCOUNT, RongIMClient.getInstance().getCurrentUserId());
            jsonObject.put(AgoraConstant.NICK_NAME, userInfoBean != null ? userInfoBean.getNick_name() : "");
            jsonObject.put(AgoraConstant.AVATAR, userInfoBean != null ? userInfoBean.getAvatar() : "");
            jsonObject.put(AgoraConstant.CHAT_USER_ID,userInfoBean.getUser_id());
    
            //  通话类型
            jsonObject.put(AgoraConstant.CALL_TYPE, callType);
            //  通话的来源
            jsonObject.put(AgoraConstant.CALL_FROM, callFrom);
    
            //  设备是否支持 换脸
            jsonObject.put(AgoraConstant.CALL_SUPPORT_FACE, isSupportFace);
            // Lets the callee copy this side's inspection switch.
            jsonObject.put(AgoraConstant.CHECK_BREAK, check_break);
            //  是否使用 优惠券
            jsonObject.put(AgoraConstant.IS_USER_COUPON, isUserCoupon);
            jsonObject.put(AgoraConstant.MINUTE_COIN, minuteCoin);
            
            CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "JSON_LENGTH", jsonObject.toString().length());
            localInvitation.setContent(jsonObject.toString());
            
        } catch (Exception e) {
            // A JSON failure returns before any call state is stored, again without calling
            // resultCallback.
            CallDebugTag.logException("[CALL-SEND]", "initSendCall", e);
            return;
        }
        
        // State is stored only after the content is built; setChannelId and setToUserId also
        // refresh the hang-up snapshot.
        setLocalInvitation(localInvitation);
        setChannelId(channelId);
        setToImAccount(toImAccount);
        setToNick(conversationBean.getNick_name());
        setToAvatar(conversationBean.getAvatar());
        setToUserId(conversationBean.getUser_id());
        // callState becomes 0 before the invitation is sent, so blockNewCallIfBusy() rejects
        // another call from this point on.
        setCallState(0);
        
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "toUserId", conversationBean.getUser_id());
        //  查询用户在线 状态
        // ✅ 确保userId格式正确 (需要String格式)
        String selfUserId = String.valueOf(Shareds.getInstance().getUserId());
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "selfUserId", selfUserId);
        
        // ✅ 检查自身userId是否有效
        if (!CallDebugTag.checkNotEmpty("[CALL-SEND]", "initSendCall", selfUserId, "selfUserId")) {
            CallDebugTag.logWarning("[CALL-SEND]", "initSendCall", "自身 UserId 为空，跳过在线状态查询，直接发送邀请");
            // 跳过queryPeersOnlineStatus，直接发送邀请
            sendLocalInvitation(localInvitation,resultCallback);
            return;
        }
        
        Set<String> oPeerIds = new HashSet<>();
        oPeerIds.add(selfUserId);  // 只查询自身在线状态，不需要查询对方
        
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "queryPeers_Count", oPeerIds.size());
        CallDebugTag.logDebug("[CALL-SEND]", "initSendCall", "queryPeers_IDs", oPeerIds.toString());
        
        // ✅ 检查mRtmClient是否可用
        if (mRtmClient != null) {
            // Every branch below ends in sendLocalInvitation except two. A 102 error with no saved
            // token, or a failed re-login, resets the call and reports failure through resultCallback.
            mRtmClient.queryPeersOnlineStatus(oPeerIds, new ResultCallback<Map<String, Boolean>>() {
                @Override
                public void onSuccess(Map<String, Boolean> responseInfo) {
                    // The returned map is only counted in the log; the invitation is sent whatever
                    // status it reports.
                    CallDebugTag.logSuccess("[CALL-SEND]", "queryPeersOnlineStatus", "在线状态查询成功");
                    CallDebugTag.logDebug("[CALL-SEND]", "queryPeersOnlineStatus", "状态数", responseInfo.size());
                    //  发送呼叫
                    sendLocalInvitation(localInvitation,resultCallback);
                }
                
                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    int errorCode = errorInfo.getErrorCode();
                    CallDebugTag.logErrorCode("[CALL-SEND]", "queryPeersOnlineStatus", errorCode, errorInfo.getErrorDescription());
                    
                    // ✅ errorCode 2表示参数无效 - 跳过在线状态查询，直接发送邀请
                    if (errorCode == 2) {
                        CallDebugTag.logWarning("[CALL-SEND]", "queryPeersOnlineStatus", "参数无效(2)，跳过在线查询，直接发送邀请");
                        // Code 2 sends the invitation without retrying the query.
                        sendLocalInvitation(localInvitation,resultCallback);
                    } else if (errorCode == 102) {
                        // ✅ errorCode 102表示 RTM 未登录 - 用保存的 Token 重新登录
                        CallDebugTag.logWarning("[CALL-SEND]", "queryPeersOnlineStatus", "RTM未登录(102)，准备重新登录...");
                        // Re-login reuses the stored RTM token and the own user id; on success the
                        // same invitation object is sent.
                        String userId = String.valueOf(Shareds.getInstance().getUserId());
                        String agoraTokenForLogin = Shareds.getInstance().getAgoraRtmToken();
                        
                        // With no saved token a re-login is impossible. The call is abandoned and
                        // the stored state is reset.
                        if (!CallDebugTag.checkNotEmpty("[CALL-LOGIN]", "queryPeersOnlineStatus", agoraTokenForLogin, "RTM Token")) {
                            // resetData() runs before the failure is passed on, so the sender's
                            // onFailure sees an idle session.
                            resetData();
                            if (resultCallback != null) {
                                resultCallback.onFailure(errorInfo);
                            }
                            return;
                        }
                        
                        CallDebugTag.logDebug("[CALL-LOGIN]", "queryPeersOnlineStatus", "重新登录userId", userId);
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
                                resetData();
                                if (resultCallback != null) {
                                    resultCallback.onFailure(errorInfo);
                                }
                            }
                        });
                    } else {
                        // 其他错误也继续发送邀请
                        CallDebugTag.logWarning("[CALL-SEND]", "queryPeersOnlineStatus", "在线查询失败但继续发送邀请");
                        // Any error code other than 2 and 102 still sends the invitation.
                        sendLocalInvitation(localInvitation,resultCallback);
                    }
                }
            });
        } else {
            CallDebugTag.logFail("[CALL-SEND]", "initSendCall", "mRtmClient 为 NULL");
        }
        
        CallDebugTag.logDivider("[CALL-SEND]", "initSendCall() 结束");
    }

    
    //  发送呼叫邀请
    private void sendLocalInvitation(LocalInvitation localInvitation,ResultCallback<Void> resultCallback) {
        // ✅ 检查mRtmClient是否可用
        if (mRtmClient == null) {
            // Without a client the method returns without calling resultCallback.
            Log.e("[AGORA-CALLBACK]", "❌ mRtmClient为null，无法发送邀请");
            return;
        }
        
        Log.d("[AGORA-CALLBACK]", "发送通话邀请 | calleeId=" + localInvitation.getCalleeId() + " | channelId=" + localInvitation.getChannelId());
        // The send result is passed to resultCallback unchanged; call progress then arrives
        // through the onLocalInvitation* callbacks.
        mRtmClient.getRtmCallManager()
                .sendLocalInvitation(localInvitation, new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void aVoid) {
                        // 发送邀请成功
                        Log.d("[AGORA-CALLBACK]", "邀请发送成功 | calleeId=" + localInvitation.getCalleeId());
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
        // Ends the call in whatever state it is in. While connected, the callee sends the call tip
        // right away and the caller's tip comes from userLeaveChannel(). Then callState picks the
        // path: cancel or refuse the invitation at 0, leave the channel at 1, or just reset
        // otherwise.
        KLog.d("[AgoraProxy]", "  handUpAllCall -->> mCallState = " + callState);
        // 通话中挂断
        if (callState == 1) {
            if (isFromLocal) {
                // 主叫方挂断时由 userLeaveChannel 处理
                Log.d("[CALL-HANGUP]", "🔥 主叫方主动挂断，将在userLeaveChannel中发送消息");
            } else {
                // 如果是被叫方挂断，立即发送通话记录
                Log.d("[CALL-HANGUP]", "🔥 被叫方挂断，需要通知主叫方发送通话记录");
                // Example: 65 seconds connected sends a tip with duration 65; the cast drops
                // nothing at realistic call lengths.
                int duration = (int) mTime;
                Log.d("[CALL-HANGUP]", "  通话时长 = " + duration + "秒");
                sendCallTipMessage(WildfireCallHelper.CONNECT_STATUS_NORMAL, duration);
                Log.d("[CALL-HANGUP]", "✅ 被叫方挂断时已立即发送通话记录消息");
            }
        }
        
        switch (callState) {
            case 0:
                // With a local invitation this side is the caller and cancels it; otherwise a
                // remote invitation means this side is the callee and refuses it.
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
                            // Both outcomes send the hang-up request and reset, so local state is
                            // cleared even when cancelling fails; only the callback differs.
                            resetData();
                            if (callResultBack != null) {
                                callResultBack.onSuccess();
                            }
                        }
                        
                        @Override
                        public void onFailure(ErrorInfo errorInfo) {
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
                            // Refusing ends the callee's ringing; the caller hears about it
                            // through its own onLocalInvitationRefused.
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
                    // No invitation to cancel or refuse: only the local state is cleared, and
                    // success is reported.
                    resetData();
                    if (callResultBack != null) {
                        callResultBack.onSuccess();
                    }
                }
                break;
            
            // userLeaveChannel() returns the status of this hang-up's leaveChannel(); 0 counts as
            // success, anything else shows a retry toast.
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
                // Runs whichever way the hang-up went, so the float box closes even when leaving
                // failed.
                hideAllBox();
                break;
            
            // Idle or unknown state: clear local state, report success and close any float box.
            default:

                resetData();
                if (callResultBack != null) {
                    callResultBack.onSuccess();
                }
                hideAllBox();
        }
    }

    
    private void hideAllBox() {
        // Does nothing unless a float box is shown; callType then picks the voice or the video
        // box.
        if (!isShowFloatBox)
            return;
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
        // Writes the call record tip to the peer through WildfireCallHelper. A peer id of 0 or
        // below skips it, and a callType that is neither voice nor video is only logged.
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
        
        String peerUserId = String.valueOf(toUserId);
        
        // 根据通话类型发送不同的提示
        if (callType == AgoraConstant.CALL_SOUND) {
            // 语音通话记录
            KLog.d("[AgoraProxy]", "准备发送语音通话提示 -> 用户:" + peerUserId);
            // Voice and video use separate helpers; both receive the peer id as text, the status
            // and the duration in seconds.
            WildfireCallHelper.sendVoiceCallTip(peerUserId, connectStatus, durationSeconds);
            KLog.d("[AgoraProxy]", "语音通话提示已调用 -> 用户:" + peerUserId + ", 状态:" + connectStatus + ", 时长:" + durationSeconds);
        } else if (callType == AgoraConstant.CALL_VIDEO) {
            // 视频通话记录
            KLog.d("[AgoraProxy]", "准备发送视频通话提示 -> 用户:" + peerUserId);
            WildfireCallHelper.sendVideoCallTip(peerUserId, connectStatus, durationSeconds);
            KLog.d("[AgoraProxy]", "视频通话提示已调用 -> 用户:" + peerUserId + ", 状态:" + connectStatus + ", 时长:" + durationSeconds);
        } else {
            KLog.w("[AgoraProxy]", "未知的通话类型: " + callType);
        }
        
        KLog.d("[AgoraProxy]", "======= sendCallTipMessage 结束 =======");
    }


    /**
     * answer a call
     */
    public void answerCall(ResultCallback callback) {
        // Accepts the pending incoming invitation. Without a client or invitation it shows a toast
        // and calls callback.onFailure with null, so callers must accept a null ErrorInfo.
        KLog.d("[AgoraProxy]", "==============================================");
        KLog.d("[AgoraProxy]", "【DEBUG-ANSWER】answerCall() 开始接听通话");
        KLog.d("[AgoraProxy]", "【DEBUG-ANSWER】mRtmClient = " + (mRtmClient != null ? "不为null" : "❌为null"));
        KLog.d("[AgoraProxy]", "【DEBUG-ANSWER】mRemoteInvitation = " + (mRemoteInvitation != null ? "不为null" : "❌为null"));
        KLog.d("[AgoraProxy]", "==============================================");
        if (mRtmClient != null && mRemoteInvitation != null) {
            KLog.d("[AgoraProxy]", "【DEBUG-ANSWER】调用RTM acceptRemoteInvitation()");
            // Success here only means the accept was sent and acknowledged; the connected state is
            // set in onRemoteInvitationAccepted.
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
                    // A failed accept also shows a toast before the callback runs.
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
                callback.onFailure(null);
            }
        }
    }

    public void createEngine() {
        android.util.Log.e("AGORA_FIX", "[ENGINE] ════════════════════════════════════════════════");
        android.util.Log.e("AGORA_FIX", "[ENGINE] createEngine() 开始执行");
        android.util.Log.e("AGORA_FIX", "[ENGINE] ════════════════════════════════════════════════");

        KLog.d("[AgoraProxy]", "  createEngine-->>>  ");
        // Creates the RTC engine once; later calls reuse it. Any exception is caught and logged,
        // leaving mRtcEngine null, which every engine method in this class checks before use.
        try {
            android.util.Log.e("AGORA_FIX", "[ENGINE] 检查 mRtcEngine 是否为null: " + (mRtcEngine == null ? "是null，需要创建" : "不为null，已存在"));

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

                // mRtcEventHandler is assigned when this object is built, so the engine reports to
                // the internal handler above, which forwards to mIRtcEngineEventHandler.
                IRtcEngineEventHandler handler = mRtcEventHandler == null ? mIRtcEngineEventHandler : mRtcEventHandler;

                android.util.Log.e("AGORA_FIX", "[ENGINE] 步骤5: 设置 mEventHandler");
                mConfig.mEventHandler = handler;
                android.util.Log.e("AGORA_FIX", "[ENGINE] ✓ mConfig.mEventHandler = " + (mConfig.mEventHandler != null ? "NOT NULL" : "❌ NULL"));
                android.util.Log.e("AGORA_FIX", "[ENGINE] ✓ mConfig.mEventHandler class = " + (mConfig.mEventHandler != null ? mConfig.mEventHandler.getClass().getName() : "NULL"));

                android.util.Log.e("AGORA_FIX", "[ENGINE] 步骤6: 调用 RtcEngine.create()");
                // The engine's events arrive on the SDK's threads, which is why the handler posts
                // its UI relays.
                mRtcEngine = RtcEngine.create(mConfig);

                android.util.Log.e("AGORA_FIX", "[ENGINE] ✅ RtcEngine.create() 成功，mRtcEngine = " + (mRtcEngine != null ? "NOT NULL" : "❌ NULL"));

                // Reading the SDK version is only a logged check that the engine came up.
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

    public void setChannelProfile() {
        android.util.Log.e("AGORA_FIX", "[PROFILE] ════════════════════════════════════════════════");
        android.util.Log.e("AGORA_FIX", "[PROFILE] setChannelProfile() 开始配置频道");
        android.util.Log.e("AGORA_FIX", "[PROFILE] mRtcEngine = " + (mRtcEngine != null ? "NOT NULL" : "❌ NULL"));
        android.util.Log.e("AGORA_FIX", "[PROFILE] ════════════════════════════════════════════════");

        KLog.d("[AgoraProxy]", " 🔴 CRITICAL setChannelProfile() 开始配置频道");
        // Both calls must come before joinChannel(); their return codes are only logged, and
        // exceptions are caught so the join steps that follow still run.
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

    public void setVideoSource(){
        // Replaces the engine's own capture with RtcVideoConsumer as the video source; channelId
        // is only logged.
        if (mRtcEngine != null) {
            KLog.d("[AgoraProxy]", "  setVideoSource -->>" + channelId);
            mRtcEngine.setVideoSource(new RtcVideoConsumer());
        }
    }

    /*
     * 黄牌时间监听
     * */
    public void setYellowTime(YeTimeBack back) {
        // Set by the UI to see the inspection countdown; null stops the relays but not the
        // countdown.
        this.yellTimeBack = back;
    }

    private void showInspectToast(int result) {
        // Reacts to an inspection result: 2 and 3 show a warning toast, 3 starts a 10-second
        // countdown, and any other value stops a running countdown.
        KLog.d("[AgoraProxy]", "  onContentInspectResult = " + result);

        if (result == 2 || result == 3) {
            ToastUtil.showToast("违规警告！");
        }
        // Any result other than 3, including 2, stops the countdown and restores check_break to 1.
        if (result != 3) {
            // 停止倒计时
            AgoraProxy.getInstance().stopYellowTime();
        } else {
            // 黄牌倒计时
            AgoraProxy.getInstance().startYellowTime(10, new YeTimeBack() {
                // Called on the countdown Timer thread; everything is moved to the main thread
                // before the listener is reached.
                @Override
                public void getTime(int time) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            KLog.d("  onInspectEvent  ", "  getTime =  " + time);
                            if (yellTimeBack != null) {
                                yellTimeBack.getTime(time);
                            }
                            // At 0 the call is hung up here only when the float box is shown;
                            // otherwise ending the call is left to yellTimeBack.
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

    /**
     * May be null before createEngine() or if creation failed.
     */
    public RtcEngine getRtcEngine(){
        return mRtcEngine;
    }

    public void openPerView(boolean isOpen) {
        // Preview is never started or stopped for voice calls or without an engine.
        if (mRtcEngine == null) {
            KLog.d("[AgoraProxy]", " mRtcEngine = null ");
            return;
        }
        else if(callType == AgoraConstant.CALL_SOUND){
            return;
        }
        int status = 0;
        if (isOpen) {
            status = mRtcEngine.startPreview();
        } else {
            status = mRtcEngine.stopPreview();
        }
        KLog.d("[AgoraProxy]", " 是否 成功开启/关闭预览 = isOpen = " + isOpen + " status = " + status);

    }


    /**
     * 用户离开频道
     */
    public int userLeaveChannel() {
        // Hang-up started by this user while connected. isSend and stopFrom are copied before
        // anything resets, because the server reply that uses them arrives later.
        isSend = isFromLocal;
        stopFrom = callFrom;

        // ========== 日志1：开始挂断通话 ==========
        Log.e("[CALL-HANGUP]", "========== 开始挂断通话 ==========");
        Log.d("[CALL-HANGUP]", "callState=" + callState + " | callType=" + (callType == AgoraConstant.CALL_SOUND ? "语音" : "视频") + " | 通话时长=" + mTime + "秒");
        Log.d("[CALL-HANGUP]", "isFromLocal=" + isFromLocal + " (主叫) | toUserId=" + toUserId);

        // 注意：先不调用 resetData()，等待HTTP响应后再清理
        KLog.d("[AgoraProxy]", " userLeaveChannel -->> 通话时长 mTime = " + mTime + "秒");
        // The cast of the connected seconds is what the call tip reports; 125 seconds gives 125.
        int callDurationSeconds = (int) mTime;
        
        // ========== 日志2：通话时长转换 ==========
        Log.d("[CALL-HANGUP]", "callDurationSeconds = " + callDurationSeconds);

        // AgoraEndCallHelper gets the peer, type, role and channel of the ending call.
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
        
        // Only the caller of a connected call sends the tip here; the callee sent it already in
        // handUpAllCall().
        if (callState == 1 && isFromLocal) {
            Log.d("[CALL-HANGUP]", "✅ 满足发送条件：已接通且为主叫方");
            KLog.d("[AgoraProxy]", " 通话已接通，主叫方发送通话提示。时长: " + callDurationSeconds + "秒");
            // 直接发送野火IM消息，不依赖HTTP响应
            Log.d("[CALL-HANGUP]", "📤 发送野火IM通话消息 | 角色=主叫方 | 时长=" + callDurationSeconds + "秒");
            sendCallTipMessage(WildfireCallHelper.CONNECT_STATUS_NORMAL, callDurationSeconds);
        } else if (callState != 1) {
            Log.d("[CALL-HANGUP]", "❌ 不满足发送条件：通话未接通 (callState=" + callState + ")");
            KLog.d("[AgoraProxy]", " 通话未接通(callState=" + callState + ")，不发送通话提示");
        } else if (!isFromLocal) {
            Log.d("[CALL-HANGUP]", "❌ 不满足发送条件：被叫方不发送消息 (isFromLocal=" + isFromLocal + ")");
            KLog.d("[AgoraProxy]", " 被叫方不发送通话提示消息");
        }

        // The hang-up request below reads toUserId and channelId, falling back to the hang-up
        // snapshot when they are unset.
        Log.d("[AgoraProxy]", " 【AGORA_FIX】在resetData()之前调用stopHttpConnectCall(),并等待HTTP响应");
        Log.d("[AgoraProxy]", " 【AGORA_FIX】当前toUserId=" + toUserId + ", channelId=" + channelId);

        // 先离开频道，再通知后端挂断
        leaveChannel();
        KLog.d("[AgoraProxy]", " stopHttpConnectCall -->> ");
        // Returns at once; resetData() happens later, in the request callback.
        stopHttpConnectCallAndWait(stopFrom, toImAccount, isSend);

        // When no join was active, leaveChannel() skipped its work and leaveChannelStatus still
        // holds the code of an earlier leave.
        KLog.d(" END_ALL_CALL ");
        // The RTC channel is left above, so this holds this hang-up's leaveChannel() result.
        return leaveChannelStatus;
    }


    // 传递日志文件
    private void toUpLogFile() {
        // Uploads the log file after a hang-up reply that carried data.
        LogFileUtils.putLogFile();
    }


    /**
     * 清理音视频资源并离开RTC频道
     */
    private void leaveChannel() {
        // Tears down media in a fixed order and then leaves the channel, only while a successful
        // join is active. Each step has its own try, so one failing step does not skip the rest or
        // the leave itself.
        if (isJoinChannel && mRtcEngine != null) {
            // Stops the camera preview; for voice calls openPerView does nothing.
            openPerView(false);
            
            // 清理所有音视频资源
            Log.d("[AgoraProxy]", " 【AGORA_FIX】leaveChannel() 开始清理音视频资源");
            
            // 停止发送本地音频流
            try {
                mRtcEngine.enableLocalAudio(false);
                Log.d("[AgoraProxy]", " 【AGORA_FIX】已关闭本地音频流 enableLocalAudio(false)");
            } catch (Exception e) {
                Log.e("[AgoraProxy]", " 【AGORA_FIX】关闭本地音频流异常: " + e.getMessage());
            }
            
            // 停止接收远端音频流
            try {
                // Muting all remote audio stops playback at once, before the leave completes.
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
                // A canvas with a null view and uid 0 detaches the remote view.
                mRtcEngine.setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, 0));
                Log.d("[AgoraProxy]", " 【AGORA_FIX】已清空远端视频视图 setupRemoteVideo(null)");
            } catch (Exception e) {
                Log.e("[AgoraProxy]", " 【AGORA_FIX】清空远端视频视图异常: " + e.getMessage());
            }
            
            // 清空VideoHelper中的视图引用
            try {
                // The helper's view references are cleared too, so no old view is reused by the
                // next call.
                AgoraVideoHelper.getInstance().setLocalView(null);
                AgoraVideoHelper.getInstance().setRemoteView(null);
                Log.d("[AgoraProxy]", " 【AGORA_FIX】已清空VideoHelper中的视图引用");
            } catch (Exception e) {
                Log.e("[AgoraProxy]", " 【AGORA_FIX】清空VideoHelper视图引用异常: " + e.getMessage());
            }
            
            // 离开Agora频道
            leaveChannelStatus = mRtcEngine.leaveChannel();
            // Cleared after the leave so a second call finds nothing to tear down.
            isJoinChannel = false;
            
            Log.d("[AgoraProxy]", " 【AGORA_FIX】leaveChannel() 完成 leaveChannelStatus = " + leaveChannelStatus);
        }
    }


    /**
     * 强制离开频道
     * 不经HTTP请求，直接清理RTC资源
     */
    public void forceLeaveChannel() {
        // Server-driven hang-up: no request is sent. The caller of a connected call still writes
        // the call tip, then media is released and the session reset.
        Log.d("[AgoraProxy]", " 【FORCE_LEAVE】forceLeaveChannel() 服务端强制挂断,强制释放RTC资源");
        Log.d("[AgoraProxy]", " 【FORCE_LEAVE】当前callState=" + callState + ", isJoinChannel=" + isJoinChannel);
        Log.d("[AgoraProxy]", " 【FORCE_LEAVE】isFromLocal=" + isFromLocal + " (主叫), 通话时长=" + mTime + "秒");
        
        // 主叫方且通话已接通(callState=1)时发送通话记录消息
        if (callState == 1 && isFromLocal) {
            // The duration comes from mTime before resetData() zeroes it.
            int callDurationSeconds = (int) mTime;
            Log.d("[AgoraProxy]", " 【FORCE_LEAVE】主叫方余额不足挂断，发送通话记录消息，时长=" + callDurationSeconds + "秒");
            KLog.d("[AgoraProxy]", " 【FORCE_LEAVE】发送通话提示消息，时长: " + callDurationSeconds + "秒");
            sendCallTipMessage(WildfireCallHelper.CONNECT_STATUS_NORMAL, callDurationSeconds);
        } else if (callState != 1) {
            Log.d("[AgoraProxy]", " 【FORCE_LEAVE】通话未接通(callState=" + callState + ")，不发送消息");
        } else if (!isFromLocal) {
            Log.d("[AgoraProxy]", " 【FORCE_LEAVE】被叫方不发送消息");
        }
        
        // 释放RTC资源并重置状态
        leaveChannel();
        // resetData() calls leaveChannel() again, which does nothing now that isJoinChannel is
        // false.
        resetData();
        
        Log.d("[AgoraProxy]", " 【FORCE_LEAVE】forceLeaveChannel() 完成");
    }


    private void stopHttpCall() {
        // Sends "1" for video and "0" for any other type.
        String callType_s = this.callType == AgoraConstant.CALL_VIDEO ? "1" : "0";
        KLog.d("[AgoraProxy]", " stopHttpCall -->> toUserId = " + toUserId);
        PostRequest hangUp = OkGo.<LzyResponse<CommonBean>>post("https://api.voicecall.example/index/hangup")
                .params("chat_user_id", toUserId + "")
                .params("call_type", callType_s);
        // Tagged with this object rather than the application, unlike the other requests here.
        hangUp.tag(this);
        // The result is only logged; callers reset state themselves without waiting for it.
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
        // Uses the live value when set, otherwise the snapshot. Example: toUserId 0 with
        // lastHangupUserId 42 sends 42; an empty channelId with snapshot "c1" sends "c1".
        final String savedChannelId = !TextUtils.isEmpty(channelId) ? channelId : lastHangupChannelId;
        // 检查参数有效性，无效则跳过HTTP请求
        if (savedToUserId <= 0 || TextUtils.isEmpty(savedChannelId)) {
            // Without a peer id or channel id the request is skipped and the session is reset at
            // once.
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

        // The endpoint follows callType: voice goes to the call hang-up path, anything else to the
        // video one.
        final String httpHost = this.callType == AgoraConstant.CALL_SOUND ? "https://api.voicecall.example/index/hangup_call" : "https://api.voicecall.example/index/hangup_video";
        PostRequest hangUp = OkGo.<LzyResponse<EndCallBean>>post(httpHost)
                .params("chat_user_id", savedToUserId)
                .params("agora_status", leaveChannelStatus)
                .params("channel_id", savedChannelId);
        // Tagged with the application instance, so cancelling by a screen's tag does not cancel
        // it.
        hangUp.tag(MyApplication.getInstance());
        hangUp.execute(new JsonCallback<LzyResponse<EndCallBean>>() {      // 网络请求
            @Override
            public void onSuccess(Response<LzyResponse<EndCallBean>> response) {
                Log.d("[AgoraProxy]", " 【AGORA_FIX】挂断HTTP请求成功,后端已更新数据库,现在可以安全地resetData()");
                // A reply without data skips the duration message, the review event and the log
                // upload, but the reset below still runs.
                if (null != response && null != response.body().data) {
                    KLog.d("[AgoraProxy]", " stopHttpConnectCallAndWait onSuccess -->> isSend = " + isSender + "  data = " + new Gson().toJson(response.body().data));
                    // Only the caller side writes the duration message to the chat.
                    if (isSender) {
                        setTimeMsg(stopFrom,toImAccount,response.body().data.getCall_minutes());
                    }
                    // Only calls billed at more than 1 minute raise the review event: 1 minute
                    // raises none, 2 minutes raises one.
                    if (response.body().data.getCall_minutes() > 1) {
                        EventBus.getDefault().post(new CallEvaluateEvent(response.body().data.getCall_minutes()));
                    }
                    toUpLogFile();
                }
                // 在后端处理完成后才resetData()
                Log.d("[AgoraProxy]", " 【AGORA_FIX】后端处理完成,执行resetData()清空前端状态");
                // 确保RTC资源被释放
                KLog.d("[FLOAT-DEBUG]", "主动挂断，先强制离开频道");
                // Leaving again does nothing if the channel was left already; it covers a join
                // that happened while the request was pending.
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
                // A failed request still leaves the channel, resets the session and clears the
                // snapshot.
                leaveChannel();
                resetData();
                clearHangupSnapshot();
            }
        });
    }


    /**
     * 通知服务端挂断通话
     */
    public void stopHttpConnectCall(int stopFrom, final String toImAccount, final boolean isSender) {
        // Same request as stopHttpConnectCallAndWait(), but it reads toUserId and channelId
        // directly with no snapshot fallback and does no cleanup when the reply arrives.
        KLog.d("[AgoraProxy]", " stopHttpConnectCall toUserId = " + toUserId + ", channelId = " + channelId + ", leaveChannelStatus = "
                + leaveChannelStatus + " isSender = " + isSender + ", callType = " + callType + " ,stopFrom = " + stopFrom);
        String url = callType == AgoraConstant.CALL_SOUND ? "https://api.callapp.example/index/hangup_call" : "https://api.callapp.example/index/hangup_video";
        PostRequest<LzyResponse<EndCallBean>> anchorGift = OkGo.<LzyResponse<EndCallBean>>post(url)
                .params("chat_user_id", toUserId)
                .params("agora_status", leaveChannelStatus)
                .params("channel_id", channelId)
                .tag(MyApplication.getInstance());
        anchorGift.execute(new JsonCallback<LzyResponse<EndCallBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<EndCallBean>> response) {
                // As above, a reply without data sends no message, raises no event and uploads no
                // log.
                if (response != null && response.body().data != null) {
                    KLog.d("[AgoraProxy]", " stopHttpConnectCall onSuccess -->> isSend = " + isSend + "  data = " + new Gson().toJson(response.body().data));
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
        // isFinish true ends the call fully: leave, reset, then notify the server. isFinish false
        // only stops the duration timer and keeps every field, so a later step can still read
        // mTime, callState and isFromLocal.
        KLog.d("[AgoraProxy]", " isFromLocal =  " + isFromLocal);
        // Copied before resetData() runs so the server reply can still decide who writes the
        // duration message.
        this.isSend = isFromLocal;
        this.stopFrom = callFrom;
        
        // 根据isFinish决定是否离开频道
        if (isFinish) {
            KLog.d("[FLOAT-DEBUG]", "真正的通话结束，强制离开频道");
            // Leaving first fills leaveChannelStatus, which the request below sends.
            leaveChannel();
            // 只有真正结束通话时才重置数据
            resetData();
        } else {
            // The timer stops but mTime keeps its value, and the RTC channel is not left on this
            // path.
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
            // Runs after resetData(), so it depends on toUserId, channelId and callType surviving
            // the reset, which they do.
            stopHttpConnectCall(stopFrom, toImAccount, isSend);
        }
    }


    /**
     * Writes the billed duration to the chat with a label chosen by stopFrom, always with connect
     * status 0. A minute count of 0 or below is written as one regular-call minute; 3 minutes on a
     * fast-match call gives the fast-match label with "3分钟".
     */
    private void setTimeMsg(final int stopFrom, final String toImAccount, final int call_minute) {
        //向IM发送通话时长文本
        if (call_minute > 0) {
            // Heart, day and fast-match calls get their own labels; every other source gets the
            // regular label.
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
        // Stores the RTC event receiver used by mRtcEventHandler. Passing null stops forwarding,
        // and also means onUserJoined will not start the duration timer.
        Log.e("AGORA_FIX", "[LISTENER] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        Log.e("AGORA_FIX", "[LISTENER] setIRtcListener() 被调用");
        Log.e("AGORA_FIX", "[LISTENER] newHandler = " + (listener != null ? "NOT NULL" : "NULL"));
        Log.e("AGORA_FIX", "[LISTENER] 当前 mRtcEngine = " + (mRtcEngine != null ? "NOT NULL (已存在)" : "NULL (未创建)"));
        Log.e("AGORA_FIX", "[LISTENER] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        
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
        // Stores the receiver for relayed RTM invitation events; null makes every relay a no-op.
        if (listener == null) {
            KLog.w("[AgoraProxy]", " ⚠️ setRtmCallListener -->> 设置为null ");
        } else {
            KLog.d("[AgoraProxy]", " ✓ setRtmCallListener -->> 设置成功，RTM呼叫监听器已激活 ");
        }
        mRtmCallListener = listener;
    }


    /*****************呼叫RTM回调*/
    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
        // Caller side: the callee got the invitation. The channel id is taken from the invitation
        // and callState stays at 0 while it rings.
        setChannelId(localInvitation.getChannelId());
        KLog.d("[AgoraProxy]", "onLocalInvitationReceivedByPeer -->> 返回给主叫) 被叫已收到呼叫邀请 ");
        setCallState(0);
        mLocalInvitation = localInvitation;
        handler.post(() -> {
            // The listener is read once into a local, so the null check and the call use the same
            // reference.
            RtmCallEventListener listener = mRtmCallListener;
            if (listener != null) {
                listener.onLocalInvitationReceivedByPeer(localInvitation);
            }
        });
    }


    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String content) {
        // Caller side: the callee accepted. For video, inspection is switched on before the state
        // becomes connected.
        Log.d("[AGORA-CALLBACK]", "主叫收到被叫接受 | channelId=" + localInvitation.getChannelId());
        if (callType == AgoraConstant.CALL_VIDEO){
            initYellow();
        }
        // The duration timer still waits for onUserJoined, so mTime stays 0 until the callee is in
        // the channel.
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
        // Asks the server for an RTC token for this channel and user, saves it, then joins. Every
        // failure path shows a toast and calls callback.onFailure with null.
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
                        
                        // A reply without a body or data counts as failure, the same as a failed
                        // request.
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
                                // Saved before joinChannel(), which reads the token from Shareds
                                // rather than taking it as a parameter.
                                Shareds.getInstance().setAgoraRtcToken(rtcToken);
                                Log.e("AGORA_FIX", "[TOKEN] ✅ RTC Token已保存到SharedPreferences");
                                
                                // 加入频道
                                boolean joinResult = joinChannel(channelId);
                                Log.e("AGORA_FIX", "[TOKEN] joinChannel结果: " + joinResult);
                                // onSuccess reports the token fetch; it runs even when
                                // joinChannel() returned false.
                                if (callback != null) {
                                    callback.onSuccess(null);
                                }
                            } else {
                                Log.e("AGORA_FIX", "[TOKEN] ❌ RTC Token为空");
                                ToastUtil.showToast("获取通话凭证失败");
                                if (callback != null) {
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
                        // Callers must accept a null ErrorInfo here as well.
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


    public void joinVideoCall() {
        android.util.Log.e("AGORA_FIX", "[DEBUG] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");
        android.util.Log.e("AGORA_FIX", "[DEBUG] joinVideoCall() 方法开始执行!!!");
        android.util.Log.e("AGORA_FIX", "[DEBUG] \u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550\u2550");

        // Callee joins a video call: create the engine, enable video, set profile and role, choose
        // the capture path, then fetch a token and join. Any exception is caught and logged, so
        // later steps may not run.
        try {
            KLog.d("[AgoraProxy]", "==============================================");
            KLog.d("[AgoraProxy]", " ⭐⭐⭐ joinVideoCall() 被叫加入视频通话 ⭐⭐⭐");
            KLog.d("[AgoraProxy]", "==============================================");

            android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤1: 准备调用 createEngine()");
            KLog.d("[AgoraProxy]", " 步骤1: 创建/获取RtcEngine");
            // Reuses the engine if one exists; if creation fails the engine-dependent steps below
            // do nothing.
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
            // Profile and role must be set before the join that fetchRtcTokenAndJoinChannel()
            // performs.
            setChannelProfile();
            android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤3: setChannelProfile() 已完成");
            KLog.d("[AgoraProxy]", " ✓ setChannelProfile()已调用");

            android.util.Log.e("AGORA_FIX", "[DEBUG] 步骤4: 检查美颜支持 isSupportFace = " + isSupportFace);
            KLog.d("[AgoraProxy]", " 步骤4: 检查美颜支持 isSupportFace = " + isSupportFace);
            // isSupportFace comes from the caller's invitation content and defaults to false when
            // missing.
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
            // The channel id was stored by onRemoteInvitationReceived; the result here is only
            // logged.
            fetchRtcTokenAndJoinChannel(channelId, new ResultCallback<Void>() {
                @Override
                public void onSuccess(Void aVoid) {
                    android.util.Log.e("AGORA_FIX", "[DEBUG] ✅ 获取Token并加入频道成功");
                    KLog.d("[AgoraProxy]", " ✅ 获取Token并加入频道成功");
                }

                @Override
                public void onFailure(ErrorInfo errorInfo) {
                    String errorMsg = (errorInfo != null) ? errorInfo.getErrorDescription() : "未知错误";
                    android.util.Log.e("AGORA_FIX", "[DEBUG] ❌ 获取Token或加入频道失败: " + errorMsg);
                    KLog.e("[AgoraProxy]", " ❌ 获取Token或加入频道失败: " + errorMsg);
                }
            });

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


    public void joinSoundCall() {
        // Callee joins a voice call: same order as joinVideoCall without the video steps, and
        // without a surrounding try.
        KLog.d("[AgoraProxy]", " ⭐ joinSoundCall() 被叫加入语音通话");
        createEngine();
        KLog.d("[AgoraProxy]", " ✓ createEngine()已调用，RtcEngine创建/获取成功");
        KLog.d("[AgoraProxy]", " 🔴 CRITICAL 启用本地音频");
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
        // Caller side: the callee refused. The record, tip and UI relay follow, then the session
        // resets.
        KLog.d("[AgoraProxy]", "onLocalInvitationRefused -->>(返回给主叫) 对方拒接");
        this.mLocalInvitation = localInvitation;
        // A history message is written only for CALL_FROM_NORMAL or CALL_FROM_SPECIAL_OFFER;
        // sendCallTipMessage below runs for every callFrom.
        if (callFrom == AgoraConstant.CALL_FROM_NORMAL || callFrom == AgoraConstant.CALL_FROM_SPECIAL_OFFER) {
            setMessage(toImAccount, 3, "对方已拒绝");
        }
        // The tip with the reject status and zero duration is sent for every callFrom.
        sendCallTipMessage(WildfireCallHelper.CONNECT_STATUS_REJECT, 0);
        // The relay is posted, so it runs after resetData() below; the listener sees an idle
        // session.
        handler.post(() -> {
            RtmCallEventListener listener = this.mRtmCallListener;
            if (null != listener) {
                listener.onLocalInvitationRefused(localInvitation, response);
            }
        });
        // Clears the invitation, timers and callState so a new call can start.
        resetData();
    }


    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        // Caller side: the invitation was cancelled. Same sequence as a refusal, with status 2 in
        // the record and the cancel status in the tip.
        KLog.d("[AgoraProxy]", "onLocalInvitationCanceled -->> (返回给主叫) 呼叫邀请已取消 ");
        this.mLocalInvitation = localInvitation;
        if (callFrom == AgoraConstant.CALL_FROM_NORMAL || callFrom == AgoraConstant.CALL_FROM_SPECIAL_OFFER) {
            setMessage(toImAccount, 2, "已取消");
        }
        sendCallTipMessage(WildfireCallHelper.CONNECT_STATUS_CANCEL, 0);
        handler.post(() -> {
            RtmCallEventListener listener = this.mRtmCallListener;
            if (null != listener) {
                listener.onLocalInvitationCanceled(localInvitation);
            }
        });
        resetData();
    }


    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int errorCode) {
        // Caller side: the invitation failed, including when it was never answered. The record
        // uses status 2 and the tip the timeout status; then the relay is posted and the session
        // resets.
        KLog.d("onLocalInvitationFailure -->>(返回给主叫) 呼叫邀请失败 i = " + errorCode);
        if (callFrom == AgoraConstant.CALL_FROM_NORMAL || callFrom == AgoraConstant.CALL_FROM_SPECIAL_OFFER) {
            setMessage(toImAccount, 2, "未接听");
        }
        sendCallTipMessage(WildfireCallHelper.CONNECT_STATUS_TIMEOUT, 0);
        handler.post(() -> {
            RtmCallEventListener listener = this.mRtmCallListener;
            if (null != listener) {
                listener.onLocalInvitationFailure(localInvitation, errorCode);
            }
        });
        resetData();
    }


    private void saveMissCall() {
        // Announces a missed call on the EventBus; whoever subscribes does the saving.
        EventBus.getDefault().post(new LeakCallEvent());
    }


    @Override
    public void onRemoteInvitationReceived(RemoteInvitation invitation) {
        // 🎯 AGORA-CALLBACK：被叫方收到来电邀请
        android.util.Log.d("[AGORA-CALLBACK]", "收到来电邀请 | channelId=" + invitation.getChannelId() + " | callerId=" + invitation.getCallerId());
        android.util.Log.d("[AGORA-CALLBACK]", "当前状态 | callState=" + callState + " | toUserId=" + toUserId);

        //清除旧的invitation
        if (null != mRemoteInvitation) {
            KLog.d("[AgoraProxy]", " mRemoteInvitation = " + mRemoteInvitation.getState());
            android.util.Log.d("[AgoraProxy]", " 【AGORA_FIX】检测到旧的RemoteInvitation,需要重置");
            // A previous remote invitation means stale data, so the whole session resets first.
            resetData();
        } else if (callState == 1) {
            // 【AGORA_FIX】callState表示已经在通话中，说明有旧数据需要清理
            android.util.Log.d("[AgoraProxy]", " 【AGORA_FIX】当前正在通话中(callState=1),需要重置");
            // A connected state without a remote invitation is also treated as stale and reset.
            resetData();
        } else {
            android.util.Log.d("[AgoraProxy]", " 【AGORA_FIX】当前空闲(callState=" + callState + "),无需重置,直接设置新呼叫参数");
        }

        // Set after any reset, and also stored as the hang-up snapshot.
        setChannelId(invitation.getChannelId());
        KLog.d("[AgoraProxy]", " channelId = " + channelId);

        //初始化通话状态
        setCallState(0);

        mRemoteInvitation = invitation;
        boolean isUserCoupon = false;
        // Each key is read only when present; a JSON error stops parsing at that point and keeps
        // the fields read so far.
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
                    // Goes through setToUserId so the hang-up snapshot gets the caller's id.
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
                    // Without the key the callee uses SDK capture in joinVideoCall().
                    isSupportFace = false;
                }
                if (object.has(AgoraConstant.CHECK_BREAK)) {
                    // The caller's inspection switch replaces the local one; stopYellowTime()
                    // restores 1 after the call.
                    check_break = object.getInt(AgoraConstant.CHECK_BREAK);
                }
                if (object.has(AgoraConstant.IS_USER_COUPON)) {
                    isUserCoupon = object.getBoolean(AgoraConstant.IS_USER_COUPON);
                }
                if (object.has(AgoraConstant.MINUTE_COIN)) {
                    minuteCoin = object.getInt(AgoraConstant.MINUTE_COIN);
                }

            } catch (JSONException e) {
                e.printStackTrace();
                KLog.d("[AgoraProxy]", "onRemoteInvitationReceived:  " + e.getMessage());
            }
        }

        //点亮屏幕
        wakeUpScreen(MyApplication.getInstance());
        // Bringing the app to front is done only on API level 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Utils.setTopApp(MyApplication.getInstance());
        }
        //清除通话之前的界面
        clearTopActivity();

        // Read after the matching screens were closed above, so it may be whichever screen
        // remained.
        Activity topActivity = ActivityUtils.getTopActivity();
        String activityName = topActivity != null ? topActivity.getClass().getSimpleName() : "null";
        android.util.Log.d("[AGORA-CALLBACK]", "准备启动来电界面 | callType=" + callType + " | topActivity=" + activityName);

        //开启视频通话
        if (callType == AgoraConstant.CALL_VIDEO) {
            android.util.Log.d("[AGORA-CALLBACK]", "启动VideoCallActivity | toUserId=" + toUserId + " | toNick=" + toNick);
            // A call notification is posted before the screen starts.
            PushUtil.getInstance().callNotify(VideoCallActivity.class);
            // Inspection is switched on as soon as a video invitation arrives, before it is
            // accepted.
            initYellow();
            // 使用topActivity启动，而不是ApplicationContext
            if (topActivity != null) {
                // With no top activity the screen starts from the application context instead.
                VideoCallActivity.start(topActivity, isUserCoupon, minuteCoin);
            } else {
                android.util.Log.e("[AGORA-CALLBACK]", "❌ topActivity为null，尝试使用ApplicationContext启动");
                VideoCallActivity.start(MyApplication.getInstance(), isUserCoupon, minuteCoin);
            }
        } else {
            android.util.Log.d("[AGORA-CALLBACK]", "启动SoundCallActivity | toUserId=" + toUserId + " | toNick=" + toNick + " | topActivity=" + (topActivity != null ? topActivity.getClass().getSimpleName() : "null"));
            PushUtil.getInstance().callNotify(SoundCallActivity.class);
            // Voice calls always start from ActivityUtils without a chosen context.
            ActivityUtils.startActivity(SoundCallActivity.class);
        }


        // Posted after the screen start, so the listener sees the fields parsed above.
        handler.post(() -> {
            if (null != mRtmCallListener) {
                android.util.Log.d("[AGORA-CALLBACK]", "回调Activity | onRemoteInvitationReceived");
                mRtmCallListener.onRemoteInvitationReceived(invitation);
            } else {
                android.util.Log.e("[AGORA-CALLBACK]", "❌ mRtmCallListener为null，无法回调Activity");
            }
        });
    }



    private void clearTopActivity() {
        // Closes the match screens so the call screen is not stacked over them.
        ActivityUtils.finishActivity(FastMatchActivity.class);
        ActivityUtils.finishActivity(FllowHeartCallActivity.class);
    }


    @SuppressLint("InvalidWakeLockTag")
    private void wakeUpScreen(Context context) {
        // Turns the screen on if it is off; when it is already interactive nothing happens.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        boolean isScreenOn = pm.isInteractive();
        // The wake lock is taken with ACQUIRE_CAUSES_WAKEUP, which turns the screen on at acquire
        // time; it is released right after, with ON_AFTER_RELEASE set.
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

        // Callee side: the accept went through, so the call counts as connected; the timer still
        // waits for onUserJoined.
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
        // Callee side: the refusal went through. Only an event from the same caller as the stored
        // invitation is handled; others are ignored.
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
        // Reset after posting, so the posted relay runs on an idle session.
        resetData();
    }


    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {

        // Callee side: the caller cancelled. The missed-call event is sent before the caller
        // check, so it goes out even for an invitation that is not the stored one.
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
        // Callee side: the incoming invitation failed. As with a cancel, the missed-call event is
        // sent before the caller check, and the reset only follows for the stored caller.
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


    /**
     * Builds a custom call-record message for the given IM user, voice or video by callType, with
     * msg_type 7, media_type 0, the given connect status and text, and sends it through the Rong
     * IM client.
     */
    public void setMessage(String userId, int handup_type, String timeStamp) {
        KLog.d("[AgoraProxy]", "  setMessage -->  content = " + timeStamp);
        Message message;
        if (callType == AgoraConstant.CALL_SOUND) {
            // Voice calls use the tell-hint bean and message; every other type uses the video-hint
            // ones.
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
        // A sent message is passed to MessageEvent so the chat list can show it; an error is only
        // logged.
        RongIMClient.getInstance().sendMessage(message.getMessage(), null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message message) {
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message message) {
                KLog.d("[AgoraProxy]", " 消息发送  onSuccess ");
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


    /**
     * Only changes the flag; the engine's speaker setting is changed by enableSpeaker().
     */
    public void setOpenSpeaker(boolean openSpeaker) {
        isOpenSpeaker = openSpeaker;
    }


    public void enableSpeaker(boolean enable) {
        // Without an engine neither the flag nor the speaker changes.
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
        // Heartbeat sent from the timer every 10 seconds. It returns at once unless callState is
        // 1, so a call that was not connected or was reset sends nothing.
        if (callState != 1){
            android.util.Log.d("[CALL-HEARTBEAT]", "⏭️ 跳过心跳 | callState=" + callState + " (非通话中)");
            return;
        }
        
        android.util.Log.d("[CALL-HEARTBEAT]", "📤 发送心跳请求 | toUserId=" + AgoraProxy.getInstance().getToUserId() + " | callType=" + callType);
        // The peer id and type are read through getInstance(), which returns this same object.
        OkGo.<LzyResponse<RefreshCallBean>>post("https://api.callapp.example/index/call_checking")
                .params("chat_user_id", AgoraProxy.getInstance().getToUserId())
                .params("call_type", AgoraProxy.getInstance().getCallType() == AgoraConstant.CALL_VIDEO ? 1 : 0)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<RefreshCallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RefreshCallBean>> response) {
                        android.util.Log.d("[CALL-HEARTBEAT]", "✅ 心跳成功");
                        // The result reaches the UI only through mTimeCallBack; with no time
                        // callback set it is dropped.
                        if (null != response.body() && null != response.body().data) {
                            if (null != mTimeCallBack) {
                                mTimeCallBack.refreshCall(response.body().data);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RefreshCallBean>> response) {
                        super.onError(response);
                        android.util.Log.e("[CALL-HEARTBEAT]", "❌ 心跳失败");

                        // 详细错误日志
                        android.util.Log.e("[CALL-HEARTBEAT]", "========== 刷新通话状态接口失败 ==========");
                        android.util.Log.e("[CALL-HEARTBEAT]", "接口: " + "https://api.callapp.example/index/call_checking");
                        android.util.Log.e("[CALL-HEARTBEAT]", "参数: chat_user_id=" + AgoraProxy.getInstance().getToUserId() +
                                ", call_type=" + (AgoraProxy.getInstance().getCallType() == AgoraConstant.CALL_VIDEO ? 1 : 0));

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
