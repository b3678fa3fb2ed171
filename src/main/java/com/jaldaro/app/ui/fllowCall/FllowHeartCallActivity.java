/*
 * Runs the waiting screen for a quick random voice or video call. On start it plays a looping
 * ringtone and an animation, and unless it was opened from the floating view it hangs up any
 * current call, asks the server for a partner, and sends an invitation through AgoraProxy. A
 * refused invitation or a host-change event from MessageEvent starts that search again. An
 * accepted invitation joins the call and opens the sound or video call screen. A one-second
 * handler tick gives up after 180 ticks, and finish() stops the ring, the ticks and the observer
 * registration.
 */
package com.jaldaro.app.ui.fllowCall;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.fllow.FllowHeartCallBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.dialog.SuspendDialog;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.interfaces.CallResultBack;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.ui.voice.SoundCallActivity;
import com.jaldaro.app.utils.AnimatorUtil;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.SoundUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.socks.library.KLog;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.io.IOException;
import java.util.Observable;
import java.util.Observer;

/**
 * Listens to MessageEvent as an Observer and to AgoraProxy invitation events as an
 * RtmCallEventListener; of those events, only refused and accepted local invitations are acted on.
 */
public class FllowHeartCallActivity extends BaseActivity implements Observer, RtmCallEventListener {

    /**
     * Intent extra keys written by toActivity and read back in getIntentData.
     */
    public static String CALL_TYPE = "callType";
    public static String CALL_FROM = "callFrom";
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.wave_view)
    SVGAImageView wave_view;
    @BindView(R.id.image)
    ImageView image;
    private MediaPlayer mMediaPlayer;
    /**
     * Count of one-second ticks since initData reset it to 0; it drives the 180-tick timeout.
     */
    private int waitIndex;
    /**
     * startCall treats 0 as voice and 1 as video, while setView compares it with
     * AgoraConstant.CALL_SOUND; it defaults to 0 when the extra is absent.
     */
    private int callType;
    /**
     * When true, initData skips nextCall, so no new partner search is started on open.
     */
    private boolean isFormSmall;
    private final int OVERLAY_PERMISSION_REQUEST = 321;
    private static final int MSG_WAIT_FOR_CALL = 15;
    private Dialog mPayDialog;
    /**
     * Reposts itself every 1000 ms until waitIndex reaches 180, about three minutes. On that tick
     * it hangs up and finishes unless the proxy's call state is 1; in that case no further tick is
     * posted and the screen stays.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Drops ticks that arrive while the activity is finishing; finish() also removes all
            // pending messages.
            if (isDestroyed() || isFinishing()) {
                return;
            }
            if (msg.what == MSG_WAIT_FOR_CALL) {
                waitIndex++;
                KLog.d("  waitIndex = " + waitIndex);
                if (waitIndex >= 180) {
                    if (AgoraProxy.getInstance().getCallState() != 1) {
                        AgoraProxy.getInstance().handUpAllCall(null);
                        finish();
                    }
                } else {
                    sendEmptyMessageDelayed(MSG_WAIT_FOR_CALL, 1000);
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fllow_heart_call;
    }

    /**
     * Starts the screen from the application context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is required.
     */
    public static void toActivity(int callType, boolean isFormSmall) {
        Intent intent = new Intent(MyApplication.getInstance(), FllowHeartCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CALL_TYPE, callType);
        intent.putExtra(CALL_FROM, isFormSmall);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        getIntentData();
        setView();

        addListener();
        startRing();
        addWakeLock();
        AnimatorUtil.floatAnim(image);
    }

    /**
     * Keeps the display awake while waiting; the flag belongs to this window, so it goes when the
     * window does.
     */
    private void addWakeLock() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Feeds the raw ringtone into the player and prepares it asynchronously; playback starts later
     * in the onPrepared listener set by initMp. Failures, including setting a source on a player
     * that is not idle, are caught, so the screen simply stays silent.
     */
    private void startRing() {
        try {
            initMp();
            AssetFileDescriptor localAssetFileDescriptor = getResources().openRawResourceFd(R.raw.voip_fllow);
            mMediaPlayer.setDataSource(localAssetFileDescriptor.getFileDescriptor(), localAssetFileDescriptor.getStartOffset(), localAssetFileDescriptor.getLength());
            localAssetFileDescriptor.close();


            // setAudioAttributes exists only from API 21; older devices fall back to the music
            // stream type.
            if (Build.VERSION.SDK_INT >= 21) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                mMediaPlayer.setAudioAttributes(audioAttributes);
            } else {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            mMediaPlayer.prepareAsync();
            SoundUtils.getInstance().setCallRingVolume();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * Creates the player lazily and attaches the prepared listener once, so repeated startRing
     * calls reuse the same instance.
     */
    private void initMp() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer paramMediaPlayer) {
                    if (paramMediaPlayer != null) {
                        try {
                            // Looping keeps the ring going until stopRing or release.
                            paramMediaPlayer.setLooping(true);
                            paramMediaPlayer.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Stops the player only while it is playing, but always resets it, which returns it to the
     * idle state in which a new data source can be set. Any exception is swallowed.
     */
    private void stopRing() {
        KLog.d(" stopRing -->>  ");
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                KLog.d(" stopRing -->> stop");
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void addListener() {
        KLog.d(" addListener -->> ");
        // This registration and the MessageEvent observer below are what let refusals, acceptances
        // and host-change events reach this screen. The observer is removed again in finish().
        AgoraProxy.getInstance().setRtmCallListener(this);

        MessageEvent.getInstance().addObserver(this);
    }

    @Override
    protected void initData() {
        super.initData();
        waitIndex = 0;
        if (!isFormSmall) {
            nextCall();
        }
        // The first timeout tick is posted here one second after setup, whether or not a search
        // was started.
        mHandler.sendEmptyMessageDelayed(MSG_WAIT_FOR_CALL, 1000);
    }


    /**
     * Hangs up any current call first, then requests a new partner whether or not the hang-up
     * succeeded, so a failed hang-up does not stop the search.
     */
    public void nextCall() {
        AgoraProxy.getInstance().handUpAllCall(new CallResultBack() {
            @Override
            public void onError() {
                startQuickCall();
            }

            @Override
            public void onSuccess() {
                startQuickCall();
            }
        });
    }

    /**
     * Posts call_type as a string with caching disabled and tags the request with this activity. A
     * result reaches startCall only while the activity is alive and the body carries data.
     */
    private void startQuickCall() {
        KLog.d("callType = " + callType);
        //查找用户
        PostRequest<LzyResponse<FllowHeartCallBean>> request = OkGo.<LzyResponse<FllowHeartCallBean>>post("https://api.app.example/message/v1_1_0/quick_call")
                .params("call_type", "" + callType)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<FllowHeartCallBean>>(false) {
            @Override
            public void onSuccess(Response<LzyResponse<FllowHeartCallBean>> response) {
                if (mContext != null && !mContext.isFinishing() && !mContext.isDestroyed()){
                    if (response != null && response.body().data != null) {
                        startCall(response.body().data);
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<FllowHeartCallBean>> response) {
                super.onError(response);
                KLog.d(" onError -->> ");
                // Only server-side errors show a message. Code 100009 additionally opens the
                // payment dialog, unless the activity is already closing.
                if (response.getException() instanceof MyServerException) {
                    MyServerException myServerException = (MyServerException) response.getException();
                    KLog.d(" onError -->> code = " + myServerException.getCode());
                    if (myServerException.getCode() == 100009) {
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }
                        showGuidePay(myServerException);
                        ToastUtil.showToast(myServerException.getMsg());
                    } else {
                        ToastUtil.showToast(myServerException.getMsg());
                    }
                }
            }
        });

    }

    /**
     * Builds the payment dialog only on the first error and reuses it afterwards, showing it again
     * only when it is hidden. Later errors therefore keep the dialog built from the first
     * exception.
     */
    private void showGuidePay(MyServerException e) {
        if (mPayDialog == null) {
            mPayDialog = RouterUtilKt.showFastPayDialog(mContext, e, 3);
            mPayDialog.show();
        } else {
            if (!mPayDialog.isShowing()) {
                mPayDialog.show();
            }
        }
    }

    /**
     * Returns silently when the partner has no user info or an empty IM account, leaving the
     * timeout tick to end the wait. Otherwise it shows the per-minute price from coin_setting; for
     * example, 60 is shown as 60 followed by the coin unit per minute. It then sends a sound
     * invitation for type 0 or a video invitation for type 1, and any other type only updates the
     * text.
     */
    private void startCall(FllowHeartCallBean data) {
        FllowHeartCallBean.UserInfoDTO userInfo = data.getUser_info();
        if (userInfo == null) {
            return;
        }
        if (TextUtils.isEmpty(userInfo.getIm_account())) {
            return;
        }

        int coin = data.getCoin_setting();
        if (callType == 0) {
            mTvNote.setText("语音随心聊价格 "
                    + coin + CoinUtil.getCoinUnit() + "/分钟");
        } else {
            mTvNote.setText("视频随心聊价格 "
                    + coin + CoinUtil.getCoinUnit() + "/分钟");
        }
        if (callType == 0) {
            AgoraProxy.getInstance()
                    .sendSoundCall(userInfo, AgoraConstant.CALL_FROM_HEART);
        } else if (callType == 1) {
            // The face-support flag from the response is stored on the proxy before the video
            // invitation is sent.
            AgoraProxy.getInstance().setSupportFace(data.getSupport_face() == 1);
            AgoraProxy.getInstance().sendVideoCall(data.getCoin(), data.getUser_info(), AgoraConstant.CALL_FROM_HEART);
        }
    }

    /**
     * Shows the animated background and picks the voice or video image from callType.
     */
    private void setView() {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        loadSvgaUI("par_imgs.svga");
        if (callType == AgoraConstant.CALL_SOUND) {
            image.setImageResource(R.mipmap.img_fllow_heart_voice);
        } else {
            image.setImageResource(R.mipmap.img_fllow_heart_video);
        }
    }

    /**
     * Decodes the animation asynchronously from assets; on failure it only logs, and the view
     * stays empty.
     */
    private void loadSvgaUI(String parImgs_svga) {
        SVGAParser parser = new SVGAParser(mContext);
        parser.decodeFromAssets(parImgs_svga, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                KLog.d("  onError  ");
            }

            public void onComplete(SVGAVideoEntity videoItem) {
                KLog.d("  onComplete  ");
                wave_view.setVideoItem(videoItem);
                // A loop count of 0 makes the animation repeat without end.
                wave_view.setLoops(0);
                wave_view.startAnimation();
            }
        });
    }

    /**
     * A missing extra gives a voice call (0) that is not from the floating view.
     */
    private void getIntentData() {
        Intent intent = getIntent();
        callType = intent.getIntExtra(CALL_TYPE, 0);
        isFormSmall = intent.getBooleanExtra(CALL_FROM, false);
    }

    @OnClick({R.id.iv_to_small, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_to_small:
                showFloatView();
                break;
            case R.id.tv_cancel:

                stopRing();
                AgoraProxy.getInstance().handUpAllCall(null);
                this.finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        KLog.d(" onBackPressed -->> ");
        stopRing();
        AgoraProxy.getInstance().handUpAllCall(null);
        super.onBackPressed();
    }

    /**
     * With overlay permission, shows the floating box for the same call type and finishes without
     * hanging up, so the invitation stays active. Without it, a dialog leads to the system overlay
     * settings for this package.
     */
    private void showFloatView() {
        if (hasOverlayPermission(mContext)) {
            FllowHeartBoxView.getInstance().showBoxFloatView(callType);
            finish();
        } else {
            SuspendDialog dialog = new SuspendDialog(mContext);
            dialog.setItemClickListener(new SuspendDialog.OnItemClickListener() {
                @Override
                public void onClickOk() {
                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                    startActivityForResult(intent, OVERLAY_PERMISSION_REQUEST);
                }
            });
            dialog.show();
        }

    }

    /**
     * Before Android M the overlay permission is granted at install time, so true is returned
     * without asking.
     */
    public boolean hasOverlayPermission(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return true;
        }
        return Settings.canDrawOverlays(context);
    }

    @Override
    public void finish() {
        super.finish();
        KLog.d(" finish -->> ");
        stopRing();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        if (data != null && data instanceof EventBean && ((EventBean) data).isMsg_change_host_for_quick()) {
            nextCall();
        }
    }

    /**
     * These invitation callbacks are empty, so canceled, failed or remote invitations do nothing
     * on this screen.
     */
    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String response) {
        KLog.d(" onLocalInvitationAccepted -->>  ");
        if (AgoraProxy.getInstance().getCallFrom() == AgoraConstant.CALL_FROM_HEART) {
            if (AgoraProxy.getInstance().getCallType() == AgoraConstant.CALL_SOUND) {
                AgoraProxy.getInstance().joinSoundCall();
                ActivityUtils.startActivity(SoundCallActivity.class);
                FllowHeartCallActivity.this.finish();
            } else {
                AgoraProxy.getInstance().joinVideoCall();
                ActivityUtils.startActivity(VideoCallActivity.class);
                FllowHeartCallActivity.this.finish();
            }
        }
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String response) {
        KLog.d(" onLocalInvitationRefused -->>  ");
        KLog.d(" callType =  " + callType);
        if (isDestroyed() || isFinishing()) {
            KLog.d("  isFinishing -->> ");
            return;
        }
        nextCall();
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
