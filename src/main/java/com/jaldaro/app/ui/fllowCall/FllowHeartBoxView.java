/*
 * Keeps a quick call matching while its screen is shrunk to a bubble. showBoxFloatView(int) stores
 * the call type and sets a tap that hides the bubble and reopens FllowHeartCallActivity in
 * from-small mode. A quick-call host-change notice, or nextCall from the parent, hangs up and
 * posts to quick_call, which sends a new voice or video invitation. An accepted quick-call
 * invitation joins the call, opens its screen and hides the bubble. Hiding also clears the
 * singleton, so the next getInstance builds a new bubble.
 */
package com.jaldaro.app.ui.fllowCall;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.bean.fllow.FllowHeartCallBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.interfaces.CallResultBack;
import com.jaldaro.app.ui.fastMatch.FastFloatBoxView;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.ui.voice.SoundCallActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import io.agora.rtm.LocalInvitation;

import java.util.Observable;

/**
 * Floating bubble that keeps a quick call (随心聊) matching after its screen is made small. It is the
 * speed-match bubble with the quick-call request and event; a tap goes back to
 * FllowHeartCallActivity and an accepted invitation opens the call screen.
 */
public class FllowHeartBoxView extends FastFloatBoxView {

    /**
     * Created lazily on the application context and set back to null whenever the bubble is
     * hidden.
     */
    private static FllowHeartBoxView instance;
    /**
     * 0 means voice and 1 means video; any other value makes startQuickCall send nothing.
     */
    private int callType;

    public static FllowHeartBoxView getInstance() {
        // Double-checked: the lock is taken only while no instance exists.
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
        // A second call while the bubble is showing keeps the first call type and listener.
        if (isShowing) {
            return;
        }
        this.callType = callType;
        showBoxFloatView();
        setOnFloatClickListener(new FloatViewOnclickListener() {
            @Override
            public void onClick() {
                // Goes on only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                hideBoxFloatView();
                FllowHeartCallActivity.toActivity(callType, true);
            }
        });
    }

    @Override
    public void hideBoxFloatView() {
        super.hideBoxFloatView();
        // The next getInstance() builds a new bubble, so the stored call type does not carry over.
        instance = null;
    }

    /**
     * Drops the pending invitation, then asks for the next host, as the quick-call screen does.
     */
    @Override
    protected void nextCall() {
        // startQuickCall runs after either result of the hang-up.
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
                        // If the bubble was hidden while the request was pending, the answer is
                        // ignored.
                        if (!isShowing || response == null || response.body().data == null) {
                            return;
                        }
                        FllowHeartCallBean data = response.body().data;
                        // No invitation is sent unless the answer has a user with an IM account.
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
                        // The server's message is shown only for a MyServerException; other
                        // failures get only the parent callback's handling.
                        if (response.getException() instanceof MyServerException) {
                            ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                        }
                    }
                });
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notices are ignored unless the bubble is showing.
        if (isShowing && arg instanceof EventBean && ((EventBean) arg).isMsg_change_host_for_quick()) {
            nextCall();
        }
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        // Only invitations sent as quick calls are handled here.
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
        // The bubble is hidden after the call screen starts, which also drops the singleton.
        hideBoxFloatView();
    }
}
