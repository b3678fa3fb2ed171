/*
 * Floating bubble shown while a fast-match call is being placed: it shows the user's rotating
 * avatar over a wave animation and drives repeated match attempts. showBoxFloatView inflates and
 * binds the view, starts a one-second tick and registers as MessageEvent observer and RTM call
 * listener. A refused invitation, or an EventBean asking for a new host, triggers nextCall, which
 * requests a match and sends a sound or video invitation; an accepted invitation joins the call
 * and opens its screen. hideBoxFloatView stops everything and drops the singleton.
 */
package com.jaldaro.app.ui.fastMatch;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.login.LoginBean;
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
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.ExtendWaveView;
import com.jaldaro.app.view.floatWindow.BaseFloatView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

public class FastFloatBoxView extends BaseFloatView implements Observer, RtmCallEventListener {

    /**
     * Cleared in hideBoxFloatView, so getInstance creates a new box after each hide.
     */
    private static FastFloatBoxView instance;

    private static final int MSG_COUNT_TIME = 12;
    /**
     * Seconds elapsed since the box was shown; reset to 0 in initData.
     */
    private int countTime = 0;
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each tick re-posts itself one second later until countTime reaches 180, so the box
            // gives up after about 180 seconds; at that point, if still showing and the call state
            // is not 1, all calls are hung up and the box is hidden.
            if (msg.what == MSG_COUNT_TIME) {
                // Stops the chain once the box is no longer showing, so a hidden box leaves no
                // pending ticks.
                if (!isShowing) {
                    removeCallbacksAndMessages(null);
                    return;
                }
                KLog.d("  countTime = " + countTime);
                if (countTime < 180) {
                    countTime++;
                    startTimer();
                } else {
                    if (isShowing && mView != null && AgoraProxy.getInstance().getCallState() != 1) {
                        AgoraProxy.getInstance().handUpAllCall(null);
                        hideBoxFloatView();
                    }

                    removeCallbacksAndMessages(null);
                }
            }
        }
    };
    @BindView(R.id.wave_view)
    ExtendWaveView waveView;
    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    /**
     * Created once per instance and tied to mIvHead; later initRotate calls only restart it.
     */
    private ObjectAnimator animator;
    /**
     * Captured from FastCallHelper when the box is shown and used by every nextCall request; 0
     * selects a sound call, any other value a video call.
     */
    private int callType;

    public static FastFloatBoxView getInstance() {
        if (instance == null) {
            synchronized (FastFloatBoxView.class) {
                if (instance == null) {
                    instance = new FastFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public FastFloatBoxView(Context context) {
        super(context);
    }


    /**
     * Inflates with no parent and binds the fields, then starts both animations; it must run
     * before initData and show().
     */
    private void initUI() {
        mView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_float_box_heart, null);
        ButterKnife.bind(this, mView);
        initRotate();
        initWave();
    }

    private void initRotate() {
        if (animator == null) {
            // One full turn every 5000 ms, linear, repeating indefinitely from 0 degrees.
            animator = ObjectAnimator.ofFloat(mIvHead, "rotation", 0f, 360.0f);
            animator.setDuration(5000);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ObjectAnimator.INFINITE);
            animator.setRepeatMode(ObjectAnimator.RESTART);
        }
        animator.start();
    }

    private void initWave() {
        waveView.setColor(Color.parseColor("#7852C8"));
        waveView.setDuration(5000);
        waveView.setStyle(Paint.Style.FILL);
        waveView.start();
        // The avatar loads only when stored user info exists.
        LoginBean.UserInfoBean userBean = Shareds.getInstance().getMyInfo();
        if (userBean != null) {
            ImageLoadeUtils.loadImage(userBean.getAvatar(), mIvHead);
        }
    }

    public void showBoxFloatView() {
        callType = FastCallHelper.getInstance().getCallType();
        KLog.d("  showBoxFloatView -->> ");
        initUI();
        initData();
        show();
    }

    /**
     * The click handler proceeds only when ClickUtils.isFastClick() returns true, then hides the
     * box and reopens FastMatchActivity with the stored call type.
     */
    private void initData() {
        countTime = 0;
        startTimer();
        MessageEvent.getInstance().addObserver(this);
        AgoraProxy.getInstance().setRtmCallListener(this);
        setOnFloatClickListener(new FloatViewOnclickListener() {
            @Override
            public void onClick() {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                KLog.d(" onClick ");
                hideBoxFloatView();
                FastMatchActivity.toActivity(FastCallHelper.getInstance().getCallType(), true, "");
            }
        });
    }

    public void hideBoxFloatView() {
        KLog.d(" hideBoxFloatView -->> ");
        // The observer is unregistered and pending ticks are cleared before dismissing, so no late
        // update or tick acts on a dismissed box.
        MessageEvent.getInstance().deleteObserver(this);
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        if (animator != null && animator.isRunning()) {
            animator.cancel();
        }
        if (waveView != null && waveView.isRunning()) {
            waveView.stopImmediately();
        }
        dismiss();
        // Dropping the singleton means the next getInstance builds a new view, animator and
        // handler.
        instance = null;
    }

    private void startTimer() {
        handler.sendEmptyMessageDelayed(MSG_COUNT_TIME, 1000);
    }


    @Override
    public void update(Observable o, Object arg) {
        KLog.d("  透传 update -->> ");
        // Events are ignored unless the box is showing with a view.
        if (mView != null && isShowing) {
            if (arg == null) {
                return;
            }
            if (arg instanceof EventBean) {
                EventBean bean = (EventBean) arg;
                KLog.d(" 透传 bean = " + bean.isChange_host_for_new());
                // On a change-host event every current call is hung up, and nextCall runs whether
                // the hang-up succeeds or fails.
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

    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {

    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {

    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        KLog.d(" onLocalInvitationAccepted -->>  ");
        // Only invitations placed by fast match are handled; AgoraProxy's call type, not the
        // callType field, chooses between a sound call with SoundCallActivity and a video call
        // with VideoCallActivity.
        if (AgoraProxy.getInstance().getCallFrom() == AgoraConstant.CALL_FROM_FAST_MATCH) {
            if (AgoraProxy.getInstance().getCallType() == AgoraConstant.CALL_SOUND) {
                AgoraProxy.getInstance().joinSoundCall();
                ActivityUtils.startActivity(SoundCallActivity.class);
                hideBoxFloatView();
            } else {
                AgoraProxy.getInstance().joinVideoCall();
                ActivityUtils.startActivity(VideoCallActivity.class);
                hideBoxFloatView();
            }
        }
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        KLog.d(" onLocalInvitationRefused -->>  ");

        KLog.d(" callType =  " + AgoraProxy.getInstance().getCallType());
        // A refusal moves on to the next match only while the box is visible; otherwise it is just
        // logged.
        if (mView != null && isShowing) {
            nextCall();
        } else {
            KLog.d("  isFinishing -->> ");
        }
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

    /**
     * Posts call_type to the match endpoint, tagged with this box so OkGo can cancel it by tag;
     * any exception while building the request is only logged.
     */
    protected void nextCall() {
        try {
            KLog.d(" nextCall = " + callType);
            ((PostRequest) ((PostRequest) OkGo.<LzyResponse<CallBean>>post("https://api.service.example/index/v1_2_2/call/match")
                    .params("call_type", callType)).tag(this))
                    .execute(new JsonCallback<LzyResponse<CallBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<CallBean>> response) {
                            KLog.d(" onSuccess -->> ");
                            // A response that arrives after the box was hidden is dropped.
                            if (mView == null || !isShowing) {
                                return;
                            }
                            if (response != null) {
                                // The matched CallBean is shared through FastCallHelper before an
                                // invitation is sent to the returned user.
                                FastCallHelper.getInstance().setCallBean(response.body().data);
                            }
                            if (callType == 0) {
                                AgoraProxy.getInstance().sendSoundCall(response.body().data.getUser_info(), AgoraConstant.CALL_FROM_FAST_MATCH);
                            } else {
                                CallBean model = response.body().data;
                                // For video, a support_face of 1 turns face support on, and the
                                // match's coin value goes with the invitation.
                                AgoraProxy.getInstance().setSupportFace(model.getSupport_face() == 1);
                                AgoraProxy.getInstance().sendVideoCall(model.getCoin(), model.getUser_info(), AgoraConstant.CALL_FROM_FAST_MATCH);
                            }

                        }

                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            // Errors are only logged, and no new attempt is scheduled here.
                            super.onError(response);
                            KLog.d(" onError -->> ");
                        }
                    });
        } catch (Exception e) {
            KLog.d("  Exception = " + e.toString());
        }
    }
}
