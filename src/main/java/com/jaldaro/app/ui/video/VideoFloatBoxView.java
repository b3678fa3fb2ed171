/*
 * Shows a small floating window with a live Agora video picture while a call runs, as one shared
 * instance built on the application context. showBoxFloatView builds the view, registers listeners
 * and then shows it. hideBoxFloatView empties the video container, unregisters the same listeners
 * by passing null, and dismisses the window. While shown, the window closes itself when the peer
 * goes offline, an outgoing invitation is refused, canceled or fails, or a MessageEvent update
 * carries a leave flag. Tapping it hides the window and brings VideoCallActivity to the front.
 */
package com.jaldaro.app.ui.video;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.callhelper.AgoraVideoHelper;
import com.jaldaro.app.callhelper.TimeCallBack;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.view.floatWindow.BaseFloatView;
import com.socks.library.KLog;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.RtmCallEventListener;

import java.util.Observable;
import java.util.Observer;

public class VideoFloatBoxView extends BaseFloatView implements RtmCallEventListener, Observer {

    /**
     * Created lazily by getInstance with the application context, so it is not tied to any
     * activity's lifetime.
     */
    private static VideoFloatBoxView instance;
    /**
     * Receives the video SurfaceView in setVideoUI; it stays null until initUI has run
     * ButterKnife.bind.
     */
    @BindView(R.id.fl_local_video_face)
    FrameLayout mFLVideoFace;
    /**
     * Written only by the time callback that initData registers.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;

    /**
     * The second null check inside the lock stops two threads that both passed the first check
     * from each creating an instance.
     */
    public static VideoFloatBoxView getInstance() {
        if (instance == null) {
            synchronized (VideoFloatBoxView.class) {
                if (instance == null) {
                    instance = new VideoFloatBoxView(MyApplication.getInstance());
                }
            }
        }
        return instance;
    }

    public VideoFloatBoxView(Context context) {
        super(context);
    }

    /**
     * Registers four hooks: the MessageEvent observer, the RTM call listener, the RTC event
     * handler and the time callback. hideBoxFloatView undoes exactly these four, so any hook added
     * here must also be cleared there.
     */
    private void initData() {
        KLog.d("[FLOAT-DEBUG]", "=== initData() 开始 ===");
        KLog.d("[FLOAT-DEBUG]", "检查通话状态和视频状态");
        KLog.d("[FLOAT-DEBUG]", "CallState = " + AgoraProxy.getInstance().getCallState() +
              ", isStop = " + AgoraVideoHelper.getInstance().isStop());

        KLog.d("[FLOAT-DEBUG]", "跳过美颜暂停操作，缩小窗口时保持美颜状态");

        KLog.d("[FLOAT-DEBUG]", "设置各种监听器");
        MessageEvent.getInstance().addObserver(this);
        AgoraProxy.getInstance().setRtmCallListener(this);
        // Only onUserOffline acts: while the window is showing, the peer leaving the channel
        // closes it.
        AgoraProxy.getInstance().setIRtcListener(new IRtcEngineEventHandler() {
            @Override
            public void onUserOffline(int uid, int reason) {
                super.onUserOffline(uid, reason);
                KLog.d("[FLOAT-DEBUG]", "⚠️ onUserOffline uid = " + uid + ", reason = " + reason);
                // 对方离线时，隐藏小窗口
                if (isShowing && null != mView) {
                    KLog.d("[FLOAT-DEBUG]", "用户离线，隐藏悬浮窗");
                    hideBoxFloatView();
                } else {
                    KLog.d("[FLOAT-DEBUG]", "悬浮窗未显示或视图为空，跳过处理");
                }
            }

            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                KLog.d("[FLOAT-DEBUG]", "onUserJoined uid = " + uid);
                if (isShowing && null != mView) {
                }
            }
        });
        // Returns early whenever ClickUtils.isFastClick() is false, so only taps that it accepts
        // open the call screen.
        setOnFloatClickListener(new FloatViewOnclickListener() {
            @Override
            public void onClick() {
                if (!ClickUtils.isFastClick()){
                    return;
                }
                // Hiding first releases this window's listeners before VideoCallActivity takes the
                // call over.
                hideBoxFloatView();
                Intent intent = new Intent(MyApplication.getInstance(), VideoCallActivity.class);
                // NEW_TASK is required because the start comes from the application context rather
                // than an Activity. REORDER_TO_FRONT brings an existing VideoCallActivity forward
                // instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                MyApplication.getInstance().startActivity(intent);
            }
        });
        AgoraProxy.getInstance().setTimeCallBack(new TimeCallBack() {
            @Override
            public void getTime(String time) {
                // Empty or null times are ignored, and the text is written only while the window
                // is showing and the label is bound.
                if (!TextUtils.isEmpty(time)) {
                    if (isShowing && null != tvTime) {
                        tvTime.setText(time);
                    }
                }
            }
        });
    }

    public void initUI() {
        // Inflated with no parent, because the float window base class attaches mView itself when
        // show() is called.
        mView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.layout_float_box_video,null);
        ButterKnife.bind(this, mView);


        // The itemW and itemH fields come from BaseFloatView. 96 by 136 dp is converted to pixels
        // for the current screen density.
        itemW = ScreenUtils.dip2px(MyApplication.getInstance(),96);
        itemH = ScreenUtils.dip2px(MyApplication.getInstance(),136);

        // 通话中显示对方画面，否则显示本地画面
        if (AgoraProxy.getInstance().getCallState() == 1) {
            AgoraVideoHelper.getInstance().initRemoteVideo();
        } else {
            AgoraVideoHelper.getInstance().initLocalVideo();
        }

        setVideoUI();
    }

    /*
     * 设置视频画面
     * */
    public void setVideoUI() {
        SurfaceView surfaceView = null;
        // Uses the same rule as initUI: call state 1 means the remote picture, any other state
        // means the local one.
        if (AgoraProxy.getInstance().getCallState() == 1) {
            surfaceView = AgoraVideoHelper.getInstance().getRemoteView();
        } else {
            surfaceView = AgoraVideoHelper.getInstance().getLocalView();
        }
        if (null != surfaceView) {
            // Detaching the surface from its previous parent first is required, because addView
            // throws if the child still has a parent.
            AgoraVideoHelper.getInstance().removeViewParent(surfaceView);
            if (null != mFLVideoFace) {
                mFLVideoFace.addView(surfaceView);
            }
        }
    }

    public void showBoxFloatView(){
        KLog.d("[FLOAT-DEBUG]", "=== showBoxFloatView() 开始 ===");

        // A call while the window is already showing does nothing, so the listeners are not
        // registered twice.
        if (isShowing){
            KLog.d("[FLOAT-DEBUG]", "悬浮窗已显示，跳过 isShowing = " + isShowing);
            return;
        }

        KLog.d("[FLOAT-DEBUG]", "初始化悬浮窗UI和数据");

        // initUI must come before show(), because it creates the mView that the window displays.
        initUI();
        initData();
        show();

        KLog.d("[FLOAT-DEBUG]", "=== showBoxFloatView() 完成 ===");
    }

    public void hideBoxFloatView(){
        KLog.d("[FLOAT-DEBUG]", "=== hideBoxFloatView() 开始 ===");
        KLog.d("[FLOAT-DEBUG]", "当前显示状态 isShowing = " + isShowing);

        // Hiding an already hidden window is a no-op, so calling it from several close events is
        // harmless.
        if (!isShowing){
            KLog.d("[FLOAT-DEBUG]", "悬浮窗未显示，跳过隐藏");
            return;
        }

        // 清空视频窗口
        if (null!=mFLVideoFace){
            // Drops the shared SurfaceView from this container, so VideoCallActivity can attach it
            // to its own layout.
            mFLVideoFace.removeAllViews();
            KLog.d("[FLOAT-DEBUG]", "已清空视频容器");
        }

        // 释放资源
        KLog.d("[FLOAT-DEBUG]", "清空所有监听器");
        AgoraProxy.getInstance().setIRtcListener(null);
        AgoraProxy.getInstance().setRtmCallListener(null);
        AgoraProxy.getInstance().setTimeCallBack(null);
        MessageEvent.getInstance().deleteObserver(this);

        // 隐藏悬浮窗
        dismiss();

        KLog.d("[FLOAT-DEBUG]", "=== hideBoxFloatView() 完成 ===");
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {
    }

    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        if (isShowing && null != mView) {
        }
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        // 通话被拒绝时，关闭悬浮窗
        if (isShowing && null != mView) {
            hideBoxFloatView();
        }
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        // 通话被取消时，关闭悬浮窗
        if (isShowing && null != mView) {
            hideBoxFloatView();
        }
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        // 通话失败时，关闭悬浮窗
        if (isShowing && null != mView) {
            hideBoxFloatView();
        }
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {
        if (isShowing && null != mView) {
        }
    }

    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        if (isShowing && null != mView) {
        }
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        if (isShowing && null != mView) {
        }
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        if (isShowing && null != mView) {
        }
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
        if (isShowing && null != mView) {
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Only an EventBean whose isMsg_leave() is true closes the window, and only while it is
        // showing. Other arguments are ignored.
        if (arg == null) {
            return;
        }
        // 通话结束时，关闭悬浮窗
        if (isShowing && null != mView){
            if (arg instanceof EventBean){
                EventBean LiveText = (EventBean) arg;
                if (LiveText == null){
                    return;
                }
                if (LiveText.isMsg_leave()){
                    hideBoxFloatView();
                }
            }
        }
    }
}
