/*
 * Runs a waiting screen that plays a looping ring and animation while it asks the server for a
 * partner and sends that partner a sound or video invitation through the shared AgoraProxy. init
 * reads the intent before nextCall, because the request made depends on callType, and registers
 * this screen as the RTM call listener and as a MessageEvent observer. An accepted invitation
 * joins the call and opens the call screen; a refusal or a host-change event leads to a fresh
 * request, so requests repeat until acceptance, cancel or the timer ends the screen. finish is the
 * common exit that stops the ring, the observer and the timer.
 */
package com.jaldaro.app.ui.everyday;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.interfaces.CallResultBack;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.ui.voice.SoundCallActivity;
import com.jaldaro.app.utils.AnimatorUtil;
import com.jaldaro.app.utils.SoundUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGADrawable;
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

import org.greenrobot.eventbus.EventBus;

public class EveryDayCallActivity extends BaseActivity implements Observer, RtmCallEventListener {
    public static String CALL_TYPE = "callType"; // 0 音频 100视频
    /**
     * Boolean extra; when true the screen places no request on start. toActivity never sets it, so
     * the extra reads false there.
     */
    public static String CALL_FROM = "callFrom";
    @BindView(R.id.tv_note)
    TextView mTvNote;
    @BindView(R.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R.id.wave_view)
    SVGAImageView wave_view;
    @BindView(R.id.image)
    ImageView image;
    /**
     * Matched against AgoraConstant.CALL_SOUND and CALL_VIDEO; any other value makes nextCall
     * place no request.
     */
    private int callType;
    private boolean isFormSmall;
    private MediaPlayer mMediaPlayer;
    private int countTime = 0;
    private static final int CODE_TIME = 120;
    /**
     * Ticks once a second from init: each tick increments countTime and posts the next one until
     * countTime reaches 180, about three minutes; then, unless the proxy reports call state 1, it
     * ends the screen as a back press would. Either way no further tick is posted.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == CODE_TIME) {
                countTime++;
                KLog.d("  countTime ="+countTime);
                if (countTime < 180) {
                    mHandler.sendEmptyMessageDelayed(CODE_TIME, 1000);
                } else {
                    int callState = AgoraProxy.getInstance().getCallState();
                    if (callState != 1) {
                        onBackPressed();
                    }
                }
            }
        }
    };

    /**
     * Started from the application context rather than an Activity, which Android only allows with
     * FLAG_ACTIVITY_NEW_TASK; CALL_FROM is not set, so the screen places its first request as soon
     * as it opens.
     */
    public static void toActivity(int type) {
        Intent intent = new Intent(MyApplication.getInstance(), EveryDayCallActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EveryDayCallActivity.CALL_TYPE, type);
        MyApplication.getInstance().startActivity(intent);

    }


    @Override
    protected void init() {
        super.init();
        MessageEvent.getInstance().addObserver(this);
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        // Starts the timeout count; finish removes any pending tick.
        mHandler.sendEmptyMessageDelayed(CODE_TIME, 1000);
        // Registered before the first request so the acceptance or refusal of that invitation
        // reaches this screen.
        AgoraProxy.getInstance().setRtmCallListener(this);
        getIntentData();
        startRing();
        dataToView();
        if (!isFormSmall) {
            // 不是悬浮窗启动
            nextCall();
        }
        AnimatorUtil.floatAnim(image);
    }

    private void getIntentData() {
        Intent intent = getIntent();
        callType = intent.getIntExtra(CALL_TYPE, 0);
        isFormSmall = intent.getBooleanExtra(CALL_FROM, false);
    }

    /**
     * Plays the bundled ring on loop: the player is given the raw resource's descriptor range,
     * prepared asynchronously, and started by the prepared listener set in initMp. Failures are
     * caught so init goes on without a ring.
     */
    protected void startRing() {
        try {
            initMp();
            AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.voip_fllow);
            this.mMediaPlayer.setDataSource( afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            // AudioAttributes exists only from Lollipop; older versions set the stream type
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                mMediaPlayer.setAudioAttributes(audioAttributes);
            } else {
                this.mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            this.mMediaPlayer.prepareAsync();

            SoundUtils.getInstance().setCallRingVolume();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
    }

    /**
     * Creates the player only when none exists, attaching a prepared listener that turns on
     * looping and starts playback once prepareAsync completes.
     */
    private void initMp() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                public void onPrepared(MediaPlayer mp) {
                    if (mp != null) {
                        try {
                            mp.setLooping(true);
                            mp.start();
                        } catch (IllegalStateException ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Stops playback and resets the player; the null and isPlaying checks let it run more than
     * once, as happens when onBackPressed and then finish both call it.
     */
    protected void stopRing() {
        try {
            if (this.mMediaPlayer != null && this.mMediaPlayer.isPlaying()) {
                this.mMediaPlayer.stop();
            }

            if (this.mMediaPlayer != null) {
                this.mMediaPlayer.reset();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }


    /**
     * The back key, the cancel button and the timeout all end the same way: stop the ring, hang up
     * every call in the proxy, then finish.
     */
    @Override
    public void onBackPressed() {
        stopRing();
        AgoraProxy.getInstance().handUpAllCall(null);
        finish();
    }


    /**
     * Starts the background animation and picks the heart image: the voice image for CALL_SOUND,
     * the video image for any other type.
     */
    private void dataToView() {
        loadSvgaUI("par_imgs.svga");
        if(callType==AgoraConstant.CALL_SOUND){
            image.setImageResource(R.mipmap.img_fllow_heart_voice);
        }else {
            image.setImageResource(R.mipmap.img_fllow_heart_video);
        }
    }

    /**
     * Decodes the SVGA file from assets asynchronously; only on success is the animation stretched
     * to the view and started, with loop count 0 so it repeats without end. Decode errors are only
     * logged.
     */
    private void loadSvgaUI(String path) {

        SVGAParser svgaParser = new SVGAParser(mContext);
        svgaParser.decodeFromAssets(path, new SVGAParser.ParseCompletion() {
            @Override
            public void onError() {
                KLog.d("  onError  ");
            }

            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                KLog.d("  onComplete  ");
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                drawable.setScaleType(ImageView.ScaleType.FIT_XY);
                wave_view.setImageDrawable(drawable);
                wave_view.setLoops(0);
                wave_view.startAnimation();
            }
        });

    }


    /**
     * Asks the server for a video partner; on success it stores whether face support is on
     * (support_face equal to 1) and sends the video invitation with the returned coin and user
     * info, marked CALL_FROM_DAY so onLocalInvitationAccepted acts on it.
     */
    private void videoCall() {
        KLog.d("  callVideo-->> ");

        OkGo.<LzyResponse<CallBean>>post("https://api.host.example/index/call_video")
                .params("from", "5")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {
                        // A result that arrives after the screen has closed is dropped.
                        if (mContext == null || isDestroyed() || isFinishing()) {
                            return;
                        }
                        CallBean data = response.body().data;
                        if (data == null) {
                            return;
                        }
                        AgoraProxy.getInstance().setSupportFace(data.getSupport_face() == 1);
                        AgoraProxy.getInstance().sendVideoCall(data.getCoin(), data.getUser_info(), AgoraConstant.CALL_FROM_DAY);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        // An error only shows a toast; no new request is made, so the screen waits
                        // for the timer or the user.
                        ToastUtil.showToast(response.getException().getMessage());
                        KLog.d(" onError = " + response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });


    }


    /**
     * Sound version of videoCall: the same guard, but it also needs non-null user info before
     * sending the sound invitation, and it passes no coin.
     */
    public void soundCall() {
            KLog.d(" index_call-->> ");
        OkGo.<LzyResponse<CallBean>>post("https://api.host.example/index/call")
                .params("from", "5")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    public void onSuccess(final Response<LzyResponse<CallBean>> response) {
                        if (isDestroyed() || isFinishing() || mContext == null) {
                            return;
                        }
                        if (response.body().data == null||response.body().data.getUser_info() == null) {
                            return;
                        }
                        AgoraProxy.getInstance().sendSoundCall(response.body().data.getUser_info(), AgoraConstant.CALL_FROM_DAY);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        ToastUtil.showToast(response.getException().getMessage());
                    }

                });

    }


    /**
     * Besides the normal finish it stops the ring, stops observing MessageEvent and drops every
     * pending timer tick, so a closed screen neither rings nor times out later.
     */
    public void finish() {
        super.finish();
        stopRing();
        MessageEvent.getInstance().deleteObserver(this);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }

    }

    /**
     * Releases the player and clears the field so any later stopRing finds no player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        EventBus.getDefault().unregister(this);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_everyday_call;
    }


    @OnClick({R.id.tv_cancel, R.id.iv_to_small})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                stopRing();
                AgoraProxy.getInstance().handUpAllCall(null);
                finish();
                break;
        }
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {

    }

    /**
     * Acts only when the proxy's callFrom is CALL_FROM_DAY, which videoCall and soundCall pass, so
     * acceptances from other flows are ignored here. The call type is read from the proxy, not
     * from this screen's field; the call is joined before its screen opens, and then this screen
     * finishes.
     */
    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation,String callId) {
        KLog.d(" onLocalInvitationAccepted -->>  ");
        // 主叫方收到了被调用同意，发起Rtc通话
        int callFrom = AgoraProxy.getInstance().getCallFrom();
        if(callFrom==AgoraConstant.CALL_FROM_DAY){
            if (AgoraProxy.getInstance().getCallType() == AgoraConstant.CALL_SOUND) {
                AgoraProxy.getInstance().joinSoundCall();
                ActivityUtils.startActivity(SoundCallActivity.class);
                finish();
            } else {
                AgoraProxy.getInstance().joinVideoCall();
                ActivityUtils.startActivity(VideoCallActivity.class);
                finish();
            }

        }

    }

    /**
     * Each refusal at once requests a new partner of the proxy's current call type, so partners
     * are tried one after another. Once the screen is finishing or destroyed the refusal is only
     * logged.
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation,String callId) {
        KLog.d(" onLocalInvitationRefused -->>  ");
        int callType = AgoraProxy.getInstance().getCallType();
        KLog.d(" callType =  "+callType);
        if (mContext != null && !isDestroyed() && !isFinishing()) {
            if(callType==AgoraConstant.CALL_SOUND){
                // 音频呼叫
                soundCall();
            }else if(callType==AgoraConstant.CALL_VIDEO){

                // 视频呼叫
                videoCall();
            }
        }else{
            KLog.d("  isFinishing -->> ");
        }
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }
    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation,int i) {
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {

    }

    /**
     * Silences the ring but leaves the screen open.
     */
    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        stopRing();
    }
    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {

    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int i) {

    }
    /**
     * Observer for MessageEvent: only an EventBean with change_host_for_new set has an effect. It
     * hangs up all calls and then requests a new partner whether the hang-up reports success or
     * error.
     */
    @Override
    public void update(Observable o, Object arg) {
        KLog.d("  透传 update -->> ");
        if (arg != null && arg instanceof EventBean) {
            EventBean bean = (EventBean) arg;
            KLog.d(" 透传 bean = " + bean.isChange_host_for_new());
            if (bean.isChange_host_for_new()) {
                AgoraProxy.getInstance().handUpAllCall(new CallResultBack() {
                    @Override
                    public void onError() {
                        KLog.d(" onError ");
                        nextCall();
                    }

                    @Override
                    public void onSuccess() {
                        KLog.d(" onSuccess ");
                        nextCall();
                    }
                });
            }
        }
    }

    /**
     * Places one request for this screen's callType; exceptions thrown while starting it are
     * logged and dropped.
     */
    private void nextCall() {
        try {
            // 开始通话呼叫
            KLog.d(" nextCall = "+callType);
            if (callType == AgoraConstant.CALL_SOUND) {
                KLog.d(" soundCall ");
                soundCall();
            } else if (callType == AgoraConstant.CALL_VIDEO) {
                KLog.d(" videoCall ");
                videoCall();
            }
        } catch (Exception e) {
            KLog.d("  Exception = " + e.toString());
        }

    }
}
