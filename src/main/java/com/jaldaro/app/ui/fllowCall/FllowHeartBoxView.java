package com.jaldaro.app.ui.fllowCall;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.animation.LinearInterpolator;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.fllow.FllowHeartCallBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.interfaces.CallResultBack;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.ui.voice.SoundCallActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.ExtendWaveView;
import com.jaldaro.app.view.floatWindow.BaseFloatView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

/**
 * Floating bubble that keeps a quick call (随心聊) matching after its screen is made small. A tap
 * goes back to FllowHeartCallActivity; an accepted invitation opens the call screen.
 */
public class FllowHeartBoxView extends BaseFloatView implements Observer, RtmCallEventListener {

    private static FllowHeartBoxView instance;
    private static final int MAX_WAIT = 180;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ExtendWaveView waveView;
    private CirImageView mIvHead;
    private ObjectAnimator animator;
    private int callType;
    private int waitIndex;

    /**
     * One tick a second; after MAX_WAIT ticks without a call the wait ends.
     */
    private final Runnable waitTick = new Runnable() {
        @Override
        public void run() {
            if (!isShowing) {
                return;
            }
            if (++waitIndex < MAX_WAIT) {
                handler.postDelayed(this, 1000);
            } else if (AgoraProxy.getInstance().getCallState() != 1) {
                AgoraProxy.getInstance().handUpAllCall(null);
                hideBoxFloatView();
            }
        }
    };

    public static FllowHeartBoxView getInstance() {
        if (instance == null) {
            synchronized (FllowHeartBoxView.class) {
                if (instance == null) {
                    instance = new FllowHeartBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public FllowHeartBoxView(Context context) {
        super(context);
    }

    public void showBoxFloatView(int callType) {
        if (isShowing) {
            return;
        }
        this.callType = callType;
        initUI();
        initData();
        show();
    }

    private void initUI() {
        mView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_float_box_heart, null);
        waveView = mView.findViewById(R.id.wave_view);
        mIvHead = mView.findViewById(R.id.iv_head);
        animator = ObjectAnimator.ofFloat(mIvHead, "rotation", 0f, 360.0f);
        animator.setDuration(5000);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ObjectAnimator.INFINITE);
        animator.start();
        waveView.setColor(Color.parseColor("#7852C8"));
        waveView.setDuration(5000);
        waveView.setStyle(Paint.Style.FILL);
        waveView.start();
        LoginBean.UserInfoBean userBean = Shareds.getInstance().getMyInfo();
        if (userBean != null) {
            ImageLoadeUtils.loadImage(userBean.getAvatar(), mIvHead);
        }
    }

    private void initData() {
        waitIndex = 0;
        handler.postDelayed(waitTick, 1000);
        MessageEvent.getInstance().addObserver(this);
        AgoraProxy.getInstance().setRtmCallListener(this);
        setOnFloatClickListener(new FloatViewOnclickListener() {
            @Override
            public void onClick() {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                hideBoxFloatView();
                FllowHeartCallActivity.toActivity(callType, true);
            }
        });
    }

    public void hideBoxFloatView() {
        MessageEvent.getInstance().deleteObserver(this);
        handler.removeCallbacksAndMessages(null);
        if (animator != null) {
            animator.cancel();
        }
        if (waveView != null && waveView.isRunning()) {
            waveView.stopImmediately();
        }
        dismiss();
        instance = null;
    }

    /**
     * Drops the pending invitation, then asks for the next host, as the quick-call screen does.
     */
    private void nextCall() {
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

    private void startQuickCall() {
        OkGo.<LzyResponse<FllowHeartCallBean>>post("https://api.app.example/message/v1_1_0/quick_call")
                .params("call_type", "" + callType)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<FllowHeartCallBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<FllowHeartCallBean>> response) {
                        if (!isShowing || response == null || response.body().data == null) {
                            return;
                        }
                        FllowHeartCallBean data = response.body().data;
                        if (data.getUser_info() == null || TextUtils.isEmpty(data.getUser_info().getIm_account())) {
                            return;
                        }
                        if (callType == 0) {
                            AgoraProxy.getInstance().sendSoundCall(data.getUser_info(), AgoraConstant.CALL_FROM_HEART);
                        } else if (callType == 1) {
                            AgoraProxy.getInstance().setSupportFace(data.getSupport_face() == 1);
                            AgoraProxy.getInstance().sendVideoCall(data.getCoin(), data.getUser_info(), AgoraConstant.CALL_FROM_HEART);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<FllowHeartCallBean>> response) {
                        super.onError(response);
                        if (response.getException() instanceof MyServerException) {
                            ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                        }
                    }
                });
    }

    @Override
    public void update(Observable o, Object arg) {
        if (isShowing && arg instanceof EventBean && ((EventBean) arg).isMsg_change_host_for_quick()) {
            nextCall();
        }
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        if (AgoraProxy.getInstance().getCallFrom() != AgoraConstant.CALL_FROM_HEART) {
            return;
        }
        if (AgoraProxy.getInstance().getCallType() == AgoraConstant.CALL_SOUND) {
            AgoraProxy.getInstance().joinSoundCall();
            ActivityUtils.startActivity(SoundCallActivity.class);
        } else {
            AgoraProxy.getInstance().joinVideoCall();
            ActivityUtils.startActivity(VideoCallActivity.class);
        }
        hideBoxFloatView();
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        if (isShowing) {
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
