/*
 * Runs the speed-match waiting screen. It records the call type in FastCallHelper, listens for RTM
 * invitation results and MessageEvent notices, and keeps a one-second timer. A refused invitation
 * or a host-change notice hangs up and asks the match endpoint for the next host, which sends a
 * new voice or video invitation. An accepted fast-match invitation joins the call and opens the
 * call screen. Cancel, back, timeout, acceptance and shrinking into the bubble all go through
 * finish(), which stops the timer and the MessageEvent observer.
 */
package com.jaldaro.app.ui.fastMatch;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.message.CallBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.dialog.SuspendDialog;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.interfaces.CallResultBack;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.ui.voice.SoundCallActivity;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

/**
 * Speed-match waiting screen (速配). The first invitation is sent by the caller before this screen
 * opens; a refusal or a host change matches the next host. It can shrink into FastFloatBoxView.
 */
public class FastMatchActivity extends BaseActivity implements Observer, RtmCallEventListener {

    private static final String CALL_TYPE = "callType";
    private static final String FROM_SMALL = "isFromSmall";
    private static final String TIP = "tip";
    /**
     * The timer limit in one-second ticks, which is about three minutes of waiting.
     */
    private static final int MAX_WAIT = 180;
    /**
     * Request code used when opening the overlay-permission settings screen.
     */
    private static final int OVERLAY_PERMISSION_REQUEST = 322;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private int callType;
    /**
     * Seconds waited so far; reset to 0 in initData().
     */
    private int waitIndex;

    private final Runnable waitTick = new Runnable() {
        @Override
        public void run() {
            // Ticks still queued after the screen has ended do nothing.
            if (isFinishing() || isDestroyed()) {
                return;
            }
            // The pre-increment means tick 179 queues another tick and tick 180 stops. At the
            // limit the screen hangs up and closes, unless the proxy reports call state 1, in
            // which case the timer simply ends.
            if (++waitIndex < MAX_WAIT) {
                mHandler.postDelayed(this, 1000);
            } else if (AgoraProxy.getInstance().getCallState() != 1) {
                AgoraProxy.getInstance().handUpAllCall(null);
                finish();
            }
        }
    };

    /**
     * callType 0 voice, 1 video; isFromSmall when coming back from the float bubble.
     */
    public static void toActivity(int callType, boolean isFromSmall, String tip) {
        Intent intent = new Intent(MyApplication.getInstance(), FastMatchActivity.class);
        // Required because the activity is started from the application context rather than from
        // an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CALL_TYPE, callType);
        intent.putExtra(FROM_SMALL, isFromSmall);
        intent.putExtra(TIP, tip);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fllow_heart_call;
    }

    @Override
    protected void init() {
        super.init();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        callType = getIntent().getIntExtra(CALL_TYPE, 0);
        // FastCallHelper keeps the type, the source and the bubble origin so that the rest of the
        // call flow reads the same values.
        FastCallHelper.getInstance().setCallType(callType);
        FastCallHelper.getInstance().setCallFrom(AgoraConstant.CALL_FROM_FAST_MATCH);
        FastCallHelper.getInstance().setFromSmall(getIntent().getBooleanExtra(FROM_SMALL, false));
        String tip = getIntent().getStringExtra(TIP);
        TextView tvNote = findViewById(R.id.tv_note);
        // A non-empty tip is shown first. Otherwise the text follows callType: 0 means voice and
        // any other value means video.
        tvNote.setText(!TextUtils.isEmpty(tip) ? tip : (callType == 0 ? "语音速配中..." : "视频速配中..."));
        ((ImageView) findViewById(R.id.image)).setImageResource(callType == 0 ? R.mipmap.img_fllow_heart_voice : R.mipmap.img_fllow_heart_video);
        findViewById(R.id.tv_cancel).setOnClickListener(v -> {
            AgoraProxy.getInstance().handUpAllCall(null);
            finish();
        });
        findViewById(R.id.iv_to_small).setOnClickListener(v -> toSmall());
        // This screen receives the invitation results, and the MessageEvent observer added next is
        // removed in finish().
        AgoraProxy.getInstance().setRtmCallListener(this);
        MessageEvent.getInstance().addObserver(this);
    }

    @Override
    protected void initData() {
        super.initData();
        waitIndex = 0;
        // The first tick runs one second after data init.
        mHandler.postDelayed(waitTick, 1000);
    }

    @Override
    public void onBackPressed() {
        // Hangs up before the default back handling closes the screen.
        AgoraProxy.getInstance().handUpAllCall(null);
        super.onBackPressed();
    }

    private void toSmall() {
        // Below Android 6.0 no overlay grant is requested. From 6.0 on, the bubble is shown only
        // if Settings.canDrawOverlays is true; otherwise a dialog sends the user to the system
        // screen to grant it.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(mContext)) {
            FastFloatBoxView.getInstance().showBoxFloatView();
            finish();
        } else {
            SuspendDialog dialog = new SuspendDialog(mContext);
            dialog.setItemClickListener(() -> startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                    Uri.parse("package:" + getPackageName())), OVERLAY_PERMISSION_REQUEST));
            dialog.show();
        }
    }

    /**
     * Drops the pending invitation, then asks for the next host.
     */
    private void nextCall() {
        // match() runs after both a successful and a failed hang-up, so a hang-up error still
        // moves on to the next host.
        AgoraProxy.getInstance().handUpAllCall(new CallResultBack() {
            @Override
            public void onError() {
                match();
            }

            @Override
            public void onSuccess() {
                match();
            }
        });
    }

    private void match() {
        OkGo.<LzyResponse<CallBean>>post("https://api.homeapp.example/index/v1_2_2/call/match")
                .params("call_type", callType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // Ignores the answer when the screen is closing or when the answer has no
                        // user to call.
                        if (isFinishing() || isDestroyed() || response == null || response.body().data == null
                                || response.body().data.getUser_info() == null) {
                            return;
                        }
                        CallBean bean = response.body().data;
                        // Stored before the invitation is sent so that later steps can read the
                        // matched call.
                        FastCallHelper.getInstance().setCallBean(bean);
                        ((TextView) findViewById(R.id.tv_note)).setText(bean.getTip());
                        if (callType == 0) {
                            AgoraProxy.getInstance().sendSoundCall(bean.getUser_info(), AgoraConstant.CALL_FROM_FAST_MATCH);
                        } else {
                            // Video invitations also carry the face flag and the coin value from
                            // the match.
                            AgoraProxy.getInstance().setSupportFace(bean.getSupport_face() == 1);
                            AgoraProxy.getInstance().sendVideoCall(bean.getCoin(), bean.getUser_info(), AgoraConstant.CALL_FROM_FAST_MATCH);
                        }
                    }
                });
    }

    @Override
    public void finish() {
        // Every exit goes through this method, so queued ticks and the observer are released
        // however the screen ends.
        super.finish();
        mHandler.removeCallbacksAndMessages(null);
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only the change-host flag starts a new match.
        if (arg instanceof EventBean && ((EventBean) arg).isChange_host_for_new()) {
            nextCall();
        }
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        KLog.d(" onLocalInvitationAccepted -->>  ");
        // Accepted invitations from other sources are left to their own screens.
        if (AgoraProxy.getInstance().getCallFrom() != AgoraConstant.CALL_FROM_FAST_MATCH) {
            return;
        }
        if (AgoraProxy.getInstance().getCallType() == AgoraConstant.CALL_SOUND) {
            AgoraProxy.getInstance().joinSoundCall();
            ActivityUtils.startActivity(SoundCallActivity.class);
        } else {
            AgoraProxy.getInstance().joinVideoCall();
            ActivityUtils.startActivity(VideoCallActivity.class);
        }
        // The screen closes after the call screen starts, which also stops the timer.
        finish();
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        // A refusal that arrives after the screen has started closing does not start a new match.
        if (!isFinishing() && !isDestroyed()) {
            nextCall();
        }
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {
    }
}
