package com.jaldaro.app.callhelper;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import com.jaldaro.app.utils.Shareds;
import com.socks.library.KLog;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;
import java.util.Timer;
import java.util.TimerTask;

/**
 * rtc video voice SDK
 */
public class AgoraProxy implements RtmCallEventListener {

    private static AgoraProxy mInstance;

    private RtcEngine mRtcEngine;

    private IRtcEngineEventHandler mIRtcEngineEventHandler;

    private int callType;
    private String toImAccount;

    private LocalInvitation mLocalInvitation;
    private RemoteInvitation mRemoteInvitation;

    private int toUserId;//目标用户id
    private String toNick;//目标用户昵称
    private int mUid;//标识自己
    private int callFrom;
    private int formSystem;
    private boolean isJoinChannel;

    private String toAvatar;//目标用户头像

    private Timer timer;
    private TimerTask task;
    private Handler handler = new Handler(Looper.getMainLooper());

    //计时
    private String telTime = "";
    private long mTime;
    private TimeCallBack mTimeCallBack;

    /**
     * -1 is the value before any call state has been set.
     */
    private int callState = -1;

    private boolean isFromLocal;

    /**
     * Lazily created, shared instance. The method is synchronized so that concurrent first calls
     * cannot create two instances.
     */
    public static synchronized AgoraProxy getInstance() {
        if (mInstance == null) {
            mInstance = new AgoraProxy();
        }
        return mInstance;
    }

    /**
     * Returns true only when the engine accepted the join request (status 0). Returns false
     * without calling the engine when mRtcEngine is null. Success here does not mean the channel
     * is joined; that is reported later through the event handler.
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
            
            // The RTC uid is the logged-in user id from Shareds, not mUid. The token is passed as
            // read, even when it is null.
            int joinStatus = mRtcEngine.joinChannel(token, channelId, "Extra Optional Data", Shareds.getInstance().getUserId());

            Log.e("AGORA_FIX", "[JOIN] joinChannel() 返回状态: " + joinStatus + (joinStatus == 0 ? " (成功)" : " (失败)"));
            KLog.d("[AgoraProxy]", " ✓ joinChannel -->> joinStatus = " + joinStatus + (joinStatus != 0 ? " (失败)" : " (成功)"));
            
            // isJoinChannel is only ever set to true here. A failed join leaves it unchanged
            // rather than resetting it.
            if (joinStatus == 0) {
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
     * When mRtcEngine is null, nothing happens and isOpenLocalAudio keeps its old value.
     */
    public void enableLocalAudio(boolean enabled) {
        if (mRtcEngine != null) {
            int audioStatus = mRtcEngine.enableLocalAudio(enabled);
            KLog.d("[AgoraProxy]", " audioStatus = " + audioStatus);
            // Records the requested state whatever audioStatus the engine returned.
            isOpenLocalAudio = enabled;
        }
    }

    /**
     * Only logs when mRtcEngine is null. No video state is stored here.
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

    private int mRouting = -1;

    public int getmRouting() {
        return mRouting;
    }

    /**
     * Starts as true: the microphone counts as open until enableLocalAudio(false) is called.
     */
    private boolean isOpenLocalAudio = true;

    /**
     * @return 是否开启麦克风
     */
    public boolean isOpenLocalAudio() {
        return isOpenLocalAudio;
    }

    /**
     * Restarts the call clock from zero. Any earlier Timer and TimerTask are cancelled first, so
     * only one task ever increments mTime and reports the time.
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

        // Without this cancel, a second call would leave the old Timer thread running, and the
        // counter would advance twice per second.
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

        // Reset before the new task is scheduled, so the first tick reads 1 and not the previous
        // call's total.
        mTime = 0;
        Log.d("[AgoraProxy]", " 【AGORA_FIX】mTime重置为0，即将启动计时器");
        Log.d("[TIMER-DEBUG]", "✅ 计时器即将启动 | callState=" + callState + " | callType=" + callType);

        // Runs on the Timer's own background thread, once per tick. mTime counts whole seconds
        // since the start.
        task = new TimerTask() {
            @Override
            public void run() {
                mTime++;

                // 前3秒及之后每5秒输出一次日志确认计时器运行
                if (mTime % 5 == 0 || mTime <= 3) {
                    Log.d("[CALL-TIMER]", "⏱️ 计时器运行中 | mTime=" + mTime + "秒 | callState=" + callState);
                }

                // 每10秒调用一次refreshCall()
                if (mTime % 10 == 0) {
                    Log.d("[CALL-HEARTBEAT]", "🔔 触发心跳上报 | mTime=" + mTime + "秒 | callState=" + callState);
                    refreshCall();
                }

                KLog.d("[AgoraProxy]", " ⏱️ mTime =  " + mTime + "秒");

                // From one hour on, the hour is shown unpadded. For example, mTime = 3725 gives
                // "1:02:05".
                if (mTime >= 3600) {
                    telTime = String.format("%d:%02d:%02d", mTime / 3600, mTime % 3600 / 60, mTime % 60);

                } else {
                    // Under an hour only minutes and seconds are shown. For example, mTime = 75
                    // gives "01:15".
                    telTime = String.format("%02d:%02d", mTime % 3600 / 60, mTime % 60);
                }
                // The callback must reach the main thread, so it is posted to the main-looper
                // handler. The lambda reads telTime when it runs, so it may show a newer value
                // than the one just formatted.
                handler.post(() -> {
                    // Checked at run time because the callback can be set to null after the post
                    // was queued.
                    if (mTimeCallBack != null)
                        mTimeCallBack.getTime(telTime);
                });
            }
        };
        timer = new Timer();
        // The first tick fires one second after scheduling, so the first value shown is "00:01".
        timer.schedule(task, 1000, 1000);
        KLog.d("[AgoraProxy]", " ✓ startDownTime() 完成 - Timer已调度，每1秒更新一次");
        Log.d("[AgoraProxy]", " 【AGORA_FIX】✅ Timer已启动,每1秒更新,回调: mTimeCallBack=" + (mTimeCallBack != null ? "NOT_NULL" : "NULL"));
    }


    public int getCallState() {
        return callState;
    }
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
     * Passing null stops time updates. Posted ticks that are already queued check for null and
     * skip the call.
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
     * Never returns null; an unset avatar comes back as "".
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

    /**
     * Never returns null; an unset nickname comes back as "".
     */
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
     * Logs up to the first five stack frames before storing, so every change of the flag can be
     * traced to its caller.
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

}
