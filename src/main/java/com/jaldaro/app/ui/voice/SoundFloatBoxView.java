/*
 * Shows one app-wide floating head for a running voice call and closes it on any of three signals.
 * These are a refused, canceled or failed outgoing invitation from the RTM call listener, a remote
 * user going offline on the RTC engine, or a leave message from the MessageEvent observable.
 * showBoxFloatView inflates the view and registers all three hooks before showing.
 * hideBoxFloatView removes the hooks, tells AgoraProxy the box is gone and dismisses it. Tapping
 * the head hides it and brings SoundCallActivity back, and the isShowing flag makes repeated shows
 * or hides do nothing.
 */
package com.jaldaro.app.ui.voice;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.databinding.RcVoiceFloatBoxBinding;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.view.floatWindow.BaseFloatView;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

/**
 * Process-wide floating window of a voice call in progress: the callee's head, tapped to go back
 * to the call screen. It closes when the call ends.
 */
public class SoundFloatBoxView extends BaseFloatView implements RtmCallEventListener, Observer {

    /**
     * Created lazily with the application context, so the window is not tied to any activity.
     */
    private static SoundFloatBoxView instance;

    public static SoundFloatBoxView getInstance() {
        if (instance == null) {
            synchronized (SoundFloatBoxView.class) {
                if (instance == null) {
                    instance = new SoundFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public SoundFloatBoxView(Context context) {
        super(context);
    }

    private void initUI() {
        // A fresh binding on every show, so the head image is reloaded for the current callee each
        // time the window opens.
        RcVoiceFloatBoxBinding binding = RcVoiceFloatBoxBinding.inflate(LayoutInflater.from(MyApplication.getInstance()));
        mView = binding.getRoot();
        // The window's width and height, 80 and 110 dp converted to pixels.
        itemW = ScreenUtils.dip2px(MyApplication.getInstance(), 80);
        itemH = ScreenUtils.dip2px(MyApplication.getInstance(), 110);
        ImageLoadeUtils.loadImage(AgoraProxy.getInstance().getToAvatar(), binding.ivHead);
    }

    private void initData() {
        MessageEvent.getInstance().addObserver(this);
        // Registered on each show and cleared on each hide, so only a visible box reacts to call
        // events.
        AgoraProxy.getInstance().setRtmCallListener(this);
        AgoraProxy.getInstance().setIRtcListener(new IRtcEngineEventHandler() {
            @Override
            public void onUserOffline(int uid, int reason) {
                super.onUserOffline(uid, reason);
                // Any remote user leaving closes the box, whatever the uid or reason.
                hideBoxFloatView();
            }
        });
        setOnFloatClickListener(new FloatViewOnclickListener() {
            @Override
            public void onClick() {
                // isFastClick returns true when the tap may go ahead, so a tap within 500 ms of
                // the last accepted one is dropped here.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Hidden first, which also removes the call hooks and tells AgoraProxy the box is
                // gone before the call screen opens.
                hideBoxFloatView();
                Intent intent = new Intent(MyApplication.getInstance(), SoundCallActivity.class);
                // NEW_TASK is required to start an activity from the application context;
                // REORDER_TO_FRONT brings an existing call screen forward instead of stacking
                // another.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                MyApplication.getInstance().startActivity(intent);
            }
        });
    }

    public void showBoxFloatView() {
        // A second show while visible would inflate again and register the hooks twice, so it is
        // ignored.
        if (isShowing) {
            return;
        }
        initUI();
        initData();
        show();
        // Reports isShowing as it stands after show(), so AgoraProxy learns whether the window is
        // up.
        AgoraProxy.getInstance().setShowFloatBox(isShowing);
    }

    public void hideBoxFloatView() {
        if (!isShowing) {
            return;
        }
        AgoraProxy.getInstance().setIRtcListener(null);
        AgoraProxy.getInstance().setRtmCallListener(null);
        MessageEvent.getInstance().deleteObserver(this);
        AgoraProxy.getInstance().setShowFloatBox(false);
        dismiss();
    }

    /**
     * Only refused, canceled and failed outgoing invitations close the box; received-by-peer,
     * accepted and every incoming-invitation callback do nothing.
     */
    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        hideBoxFloatView();
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        hideBoxFloatView();
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        hideBoxFloatView();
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
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
    }

    @Override
    public void update(Observable o, Object arg) {
        // The server's leave message ends the call.
        if (arg instanceof EventBean && ((EventBean) arg).isMsg_leave()) {
            hideBoxFloatView();
        }
    }
}
