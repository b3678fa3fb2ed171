/*
 * Runs one video call screen on top of the AgoraProxy and AgoraVideoHelper singletons. It sets up
 * the local preview, rings while the invitation is pending, switches to the in-call layout once
 * the other side joins, and places the local and remote SurfaceViews in a full-size container and
 * a draggable small one. Control arrives from three sources: RTM invitation and RTC engine
 * callbacks registered in addListener, EventBus and MessageEvent pushes for gifts, balance and
 * forced hang-up, and button clicks. The call state (-1, 0 while calling, 1 in call) is read from
 * AgoraProxy on each use, while local flags such as isEndCall, isForward, isOpenPrivate and
 * isYellow decide how the views are rebuilt. finish() detaches every listener and clears the
 * handler, and shows the floating call box when the call is still connected and overlay permission
 * exists.
 */
package com.jaldaro.app.ui.video;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.base.CallAnswerBean;
import com.jaldaro.app.bean.base.CallUserInfoBean;
import com.jaldaro.app.bean.base.MessageEventBus;
import com.jaldaro.app.bean.gift.FlyGiftBean;
import com.jaldaro.app.bean.home.YouthModeBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.callhelper.AgoraVideoHelper;
import com.jaldaro.app.callhelper.CallPayHelper;
import com.jaldaro.app.callhelper.TimeCallBack;
import com.jaldaro.app.callhelper.YeTimeBack;
import com.jaldaro.app.callhelper.framework.PreprocessorFaceUnity;
import com.jaldaro.app.dialog.FirstFastCallNoteDialog;
import com.jaldaro.app.dialog.HeartDetailDialog;
import com.jaldaro.app.dialog.NormalDialog;
import com.jaldaro.app.dialog.SuspendDialog;
import com.jaldaro.app.dialog.VideoBackGiftDialog;
import com.jaldaro.app.dialog.VideoFreeGiftDialog;
import com.jaldaro.app.dialog.YouthModeLimitDialog;
import com.jaldaro.app.event.VideoCallGiftEvent;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.interfaces.CallResultBack;
import com.jaldaro.app.interfaces.TeenCallBack;
import com.jaldaro.app.ui.gift.fragment.GiftDialog;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.voice.adapter.NotePollAdapter;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.PermissionUtils;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SoundUtils;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.SvgaPlayUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.utils.UserRemarkStore;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.view.AutoPollRecyclerView;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.DragView.BaseDragView;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.view.SmallGSYVideoPlayer;
import com.jaldaro.app.view.recyclerview.ScrollSpeedLinearLayoutManger;
import com.jaldaro.app.widget.SystemMessageRecycler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAImageView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.socks.library.KLog;
import com.tencent.mmkv.MMKV;

import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtm.ErrorInfo;
import io.agora.rtm.LocalInvitation;
import io.agora.rtm.RemoteInvitation;
import io.agora.rtm.ResultCallback;
import io.agora.rtm.RtmCallEventListener;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity is its own RTM call listener, handed to AgoraProxy in addListener and set back to
 * null in finish(). It is also its own Observer of MessageEvent, added in init and removed in
 * onDestroy.
 */
public class VideoCallActivity extends BaseActivity implements RtmCallEventListener, Observer {
    private static String TAG = VideoCallActivity.class.getSimpleName() + " --->>";
    /**
     * Holds the full-size surface. addLocalVideo and changeView empty it before adding, so through
     * them it carries at most one surface.
     */
    @BindView(R.id.fl_big)
    FrameLayout bigContainer;
    @BindView(R.id.iv_small)
    ImageView mIvSmall;
    @BindView(R.id.iv_change)
    ImageView mIvChange;
    @BindView(R.id.ll_bottom)
    LinearLayout mLlBottom;
    @BindView(R.id.iv_mute)
    ImageView mIvMute;
    @BindView(R.id.iv_sound)
    ImageView mIvSpeaker;
    @BindView(R.id.iv_face)
    ImageView mIvFace;
    @BindView(R.id.iv_calling_stop)
    ImageView mIvCallingStop;
    @BindView(R.id.fl_call_accept)
    FrameLayout flCallAccept;
    /**
     * The click listener set in initOnClick swaps which surface is large. changeView fills this
     * container with whichever surface is not in bigContainer.
     */
    @BindView(R.id.layout_small)
    BaseDragView smallContainer;//可拖动的小窗口容器
    @BindView(R.id.iv_cover)
    ImageView mIvCover;
    @BindView(R.id.sp_video)
    SmallGSYVideoPlayer smallPlayer;
    @BindView(R.id.layout_connecting)
    ConstraintLayout mLayoutConnecting;
    @BindView(R.id.layout_not_connect)
    ConstraintLayout mLayoutNotConnect;
    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.iv_user_head)
    CirImageView mIvUserHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_heart_value)
    TextView mTvIntimite;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_calling_cost)
    TextView mTvCallingCost;
    @BindView(R.id.tv_man_time)
    MyTextView mTvManTime;
    @BindView(R.id.tv_man_time_status)
    MyTextView mTvManTimeStatus;
    @BindView(R.id.tv_special_offer_badge)
    TextView tvSpecialOfferBadge;
    @BindView(R.id.iv_pravite_mode)
    ImageView ivPrivateMode;
    @BindView(R.id.systemMessageRecycler)
    SystemMessageRecycler systemMessageRecycler;
    @BindView(R.id.tv_woman_time)
    TextView mTvWoManTime;
    @BindView(R.id.tv_invitate_text)
    TextView mTvInvitateText;
    @BindView(R.id.view_subsidy)
    View mViewSubsidy;
    @BindView(R.id.tv_subsidy_time)
    TextView mTvSubsidyTime;
    @BindView(R.id.tv_subsidy_coin)
    TextView mTvSubsidyCoin;
    @BindView(R.id.view_man_time)
    View mViewManTime;
    @BindView(R.id.cl_content)
    ConstraintLayout clFlyAnim;
    @BindView(R.id.iv_fly_gift)
    CirImageView ivFlyGift;
    @BindView(R.id.line_city)
    View lineCity;
    @BindView(R.id.tv_fly_gift_name)
    TextView tvFlyGiftName;
    @BindView(R.id.tv_fly_name)
    TextView tvFlyName;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.tv_private_call)
    TextView tvPrivateCall;
    @BindView(R.id.rv_top_note)
    AutoPollRecyclerView mRvTopNote;
    @BindView(R.id.iv_normal_gift)
    ImageView ivNomalGift;
    @BindView(R.id.tv_is_open_private)
    TextView tvIsOpenPrivate;
    @BindView(R.id.layout_svga)
    SVGAImageView mSVGAImageView;//礼物svga
    @BindView(R.id.tv_yellow_note)
    TextView tvYellowNote;
    /**
     * Main-thread handler used to post UI work from engine callbacks. finish() removes its pending
     * callbacks and sets it to null, so code that posts later checks it for null first.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Server profile of the other user. It stays null until the calling_info request succeeds, and
     * initTopNote, initHead and setHeartValue read it only after that.
     */
    private CallUserInfoBean mCallUserInfoBean;
    private Vibrator mVibrator;
    private MediaPlayer mMediaPlayer;
    /**
     * Counts failed hang-up attempts from the cancel dialog; on the third failure the screen
     * closes anyway.
     */
    private int stopIndex;//挂断错误记录
    private GiftDialog mGiftDialog;
    private Timer mMoneyTimer;
    private TimerTask mMoneyTask;
    private LoginBean.UserInfoBean myInfo;
    private long startTime;
    private Dialog mPayDialog;
    private static final int OVERLAY_PERMISSION_REQUEST = 321;
    private static final int USER_PERMISSION_REQUEST = 322;
    /**
     * Set once the call has really ended: hang-up succeeded, the peer left, or the server forced a
     * leave. finish() and canShowCallFloatBox read it so that no floating call box appears
     * afterwards.
     */
    private boolean isEndCall;
    /**
     * True when the other side uses a free-minute coupon. It is read from the start extras and
     * forced to false for the special-offer call source.
     */
    private boolean isUserCoupon;
    /**
     * Copied from AgoraProxy.isOpenPrivate in init and changed by the private-call and
     * private-mode buttons. While it is true, the local surface is not recreated.
     */
    private boolean isOpenPrivate;//是否开启私密接听
    /**
     * Set when setVideoPerView has already rebuilt the in-call views, so the next onResume skips
     * the same work once and clears the flag.
     */
    private boolean isPerview;
    /**
     * Set while content inspection reports result 3. onResume and the small-window click skip
     * recreating surfaces while it holds.
     */
    private boolean isYellow;//是否涉黄
    /**
     * FIFO queue of fly-in gift banners. The head entry is the one on screen and is removed only
     * when its animation ends.
     */
    private List<FlyGiftBean> flyAnimList=new ArrayList<>();
    /**
     * True while a fly-in banner animates. New gifts are only queued then, and onAnimationEnd
     * starts the next one.
     */
    private boolean isPlayBlindHandFly;
    /**
     * True while the zoom animation of a normal gift runs. Gifts arriving in the meantime are
     * dropped, not queued.
     */
    private boolean isPlayAnim;
    private boolean isStartMoneyTask;
    /**
     * Last content inspection result seen. It starts at 1, so repeated identical results are
     * ignored and only changes act.
     */
    private int yellowResult=1;
    /**
     * The small-window click flips this flag, and changeView receives it as a parameter on every
     * rebuild.
     */
    private boolean isForward;//false远端画面在大窗口；true相反
    /**
     * Kept so onDestroy can dismiss it if it is still showing; each showLimitDialog call replaces
     * it.
     */
    private YouthModeLimitDialog limitDialog;//青少年模式弹窗；
    private NotePollAdapter mNotePollAdapter;
    private int moneyTime=60;
    /**
     * Per-minute price or subsidy from the start extras. It is -1 when the extra is absent, and
     * then no income figure is shown.
     */
    private int minuteCoin=-1;

    /**
     * EventBus handler on the main thread that opens the free gift dialog. It is ignored once the
     * activity is finishing or destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCallGiftEvent(VideoCallGiftEvent event) {
        if(mContext==null||mContext.isFinishing()||mContext.isDestroyed()){
            return;
        }
        if(event==null){
            return;
        }
        showFreeGiftDialog(event);
    }

    private void showFreeGiftDialog(VideoCallGiftEvent event) {
        new VideoFreeGiftDialog(mContext, event).show();
    }

    /**
     * Entry point. FLAG_ACTIVITY_NEW_TASK is added only for a non-activity context, which Android
     * requires when an activity is started from outside an activity.
     */
    public static void start(Context mContext, boolean isUserCoupon,int minuteCoin) {
        Intent intent = new Intent(mContext, VideoCallActivity.class);
        intent.putExtra(AgoraConstant.IS_USER_COUPON,isUserCoupon);
        intent.putExtra(AgoraConstant.MINUTE_COIN,minuteCoin);
        if (!(mContext instanceof android.app.Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_call;
    }

    /**
     * Reads the start extras, registers for EventBus and MessageEvent pushes, builds the static
     * UI, attaches the call listeners and then sets up video. Listeners are attached before
     * setVideoPerView, which can create the engine, so the handlers are in place before any engine
     * work starts. showFirstCallDialog runs last, over the finished screen.
     */
    @Override
    protected void init() {
        super.init();
        KLog.d(" init -->>  ");
        if(getIntent()!=null){
            isUserCoupon = getIntent().getBooleanExtra(AgoraConstant.IS_USER_COUPON, false);
            // The -1 default applies when the extra is missing and turns off the income figure in
            // the timer callback.
            minuteCoin = getIntent().getIntExtra(AgoraConstant.MINUTE_COIN, -1);
            // Call source CALL_FROM_SPECIAL_OFFER never uses the coupon, whatever the extra says.
            // The same value drives the offer badge and the price label.
            if(AgoraProxy.getInstance().getCallFrom()==AgoraConstant.CALL_FROM_SPECIAL_OFFER){
                isUserCoupon=false;
            }
        }
        // Base for the stay-time figure logged in finish().
        startTime = System.currentTimeMillis();
        isOpenPrivate = AgoraProxy.getInstance().isOpenPrivate();
        // Both registrations are undone in onDestroy.
        EventBus.getDefault().register(this);
        MessageEvent.getInstance().addObserver(this);
        initView();
        addListener();
        setVideoPerView();
        showFirstCallDialog();

    }

    /**
     * Shows the first-call note only to a local caller on a normal call source whose gender is 0,
     * and only while the stored flag show_first_fast_call_dialog is false.
     */
    private void showFirstCallDialog() {
        if(!AgoraProxy.getInstance().isFromLocal()){
            return;
        }
        if(AgoraProxy.getInstance().getCallFrom() != AgoraConstant.CALL_FROM_NORMAL){
            return;
        }
        if(Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0){
            boolean aBoolean = SpUtils.getBoolean("show_first_fast_call_dialog", false);
            if(aBoolean){
                KLog.d("  aBoolean = "+aBoolean);
                return;
            }
            FirstFastCallNoteDialog dialog=new FirstFastCallNoteDialog(mContext);
            dialog.show();
        }
    }

    /**
     * Sets up video according to AgoraProxy's call state. In state 0 the caller creates the
     * engine, enables local video, sets the channel profile, picks a capture path, starts the
     * preview and puts the local surface in the big window. In state 0 the callee does nothing
     * here; setup runs again from onRemoteInvitationAccepted. State 1 rebuilds both surfaces and
     * places them with changeView, and any other state shows a toast and finishes.
     */
    private void setVideoPerView() {
        KLog.d("==============================================");
        KLog.d("【DEBUG-VIDEO】setVideoPerView 开始");
        KLog.d("【DEBUG-VIDEO】当前CallState = " + AgoraProxy.getInstance().getCallState() + " (0=呼叫中 1=通话中)");
        KLog.d("【DEBUG-VIDEO】isFromLocal = " + AgoraProxy.getInstance().isFromLocal());
        KLog.d("==============================================");

        // ✅ 强制初始化美颜（在设置预览前）
        try {
            KLog.d("【DEBUG-BEAUTY】检查videoManager状态");
            // Beauty setup is attempted first. If it fails or throws, the error is logged and
            // video setup continues without it.
            if (MyApplication.getInstance().videoManager() == null) {
                KLog.d("【DEBUG-BEAUTY】videoManager为null，开始初始化美颜");
                MyApplication.getInstance().initFU();
                // 再次确认
                if (MyApplication.getInstance().videoManager() != null) {
                    KLog.d("【DEBUG-BEAUTY】✅ 美颜初始化成功");
                } else {
                    KLog.e("【DEBUG-BEAUTY】❌ 美颜初始化失败，videoManager仍为null");
                }
            } else {
                KLog.d("【DEBUG-BEAUTY】✅ videoManager已存在，无需初始化");
            }
        } catch (Exception e) {
            KLog.e("【DEBUG-BEAUTY】❌ 初始化美颜异常: " + e.getMessage());
            e.printStackTrace();
        }

        if (AgoraProxy.getInstance().getCallState() == 0) {
            KLog.d("【DEBUG-VIDEO】进入呼叫中分支 (CallState=0)");

            if (AgoraProxy.getInstance().isFromLocal()) {
                KLog.d("【DEBUG-VIDEO】✅ 主叫方，开始设置视频预览");
                // 主叫方要开始创建渲染了。
                KLog.d("【DEBUG-ENGINE】步骤1: 创建RtcEngine");
                // The engine must exist before local video, the channel profile, the capture mode
                // and the preview are applied to it.
                AgoraProxy.getInstance().createEngine();
                KLog.d("【DEBUG-ENGINE】✅ createEngine()已调用");

                KLog.d("【DEBUG-ENGINE】步骤2: 启用本地视频");
                AgoraProxy.getInstance().enableLocalVideo(true);
                KLog.d("【DEBUG-ENGINE】✅ enableLocalVideo(true)已调用");

                KLog.d("【DEBUG-ENGINE】步骤3: 设置频道配置");
                AgoraProxy.getInstance().setChannelProfile();
                KLog.d("【DEBUG-ENGINE】✅ setChannelProfile()已调用");

                // 初始化本地视频
                boolean supportFace = AgoraProxy.getInstance().isSupportFace();
                KLog.d("【DEBUG-ENGINE】步骤4: 检查美颜支持 isSupportFace = " + supportFace);

                // With face support, frames go through the beauty preprocessor; without it, the
                // SDK's own capture is used.
                if (supportFace) {
                    // 使用美颜前处理模式
                    KLog.d("【DEBUG-ENGINE】步骤5: 使用美颜采集模式");
                    AgoraVideoHelper.getInstance().setFaceLocal();
                    KLog.d("【DEBUG-ENGINE】✅ setFaceLocal()已调用");
                } else {
                    KLog.d("【DEBUG-ENGINE】步骤5: 使用SDK采集模式");
                    AgoraVideoHelper.getInstance().setAgoraLocal();
                    KLog.d("【DEBUG-ENGINE】✅ setAgoraLocal()已调用");
                }

                KLog.d("【DEBUG-ENGINE】步骤6: 开启预览");
                // 开启视频预览
                AgoraProxy.getInstance().openPerView(true);
                KLog.d("【DEBUG-ENGINE】✅ openPerView(true)已调用");

                KLog.d("【DEBUG-ENGINE】步骤7: 添加本地视频到界面");
                // Until the peer joins, the caller sees only their own preview at full size;
                // changeView moves it to the small window later.
                addLocalVideo();
                KLog.d("【DEBUG-ENGINE】✅ addLocalVideo()已调用");
                KLog.d("【DEBUG-VIDEO】✅✅✅ 主叫方视频初始化完成");
            } else {
                KLog.w("【DEBUG-VIDEO】⚠️ 不是主叫方(isFromLocal=false)，跳过预览设置");
            }

        } else if (AgoraProxy.getInstance().getCallState() == 1) {
            KLog.d("【DEBUG-VIDEO】进入通话中分支 (CallState=1)");
            // Tells the following onResume that the views are already in place, so it skips
            // rebuilding them once.
            isPerview = true;

            KLog.d("【DEBUG-VIDEO】初始化本地视频视图");
            AgoraVideoHelper.getInstance().initLocalVideo();

            KLog.d("【DEBUG-VIDEO】初始化远程视频视图");
            AgoraVideoHelper.getInstance().initRemoteVideo();

            KLog.d("【DEBUG-VIDEO】切换视图 isForward=" + isForward);
            changeView(isForward);
            KLog.d("【DEBUG-VIDEO】✅✅✅ 通话中视频视图初始化完成");
        } else {
            KLog.e("【DEBUG-VIDEO】❌ CallState异常 = " + AgoraProxy.getInstance().getCallState() + "，通话已结束");
            // 通话异常, 直接退出
            ToastUtil.showToast("通话已结束");
            // Ends the screen when the state is neither 0 nor 1, for example -1 after the call is
            // over.
            finish();
        }

        KLog.d("==============================================");
        KLog.d("【DEBUG-VIDEO】setVideoPerView 结束");
        KLog.d("==============================================");
    }

    /**
     * FLAG_SECURE keeps this window out of screenshots and screen recordings.
     */
    public void disCutWindow() {
        Window window = getWindow();
        //给窗口添加FLAG_SECURE标志
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE);
    }

    /**
     * Confirmation dialog. 取消 only closes it; 确定 closes it and finishes the activity.
     */
    private void showCallEndDialog() {
        NormalDialog normalDialog = new NormalDialog(this);
        normalDialog.setMessage("当前通话已结束,是否立即退出?");
        normalDialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
            @Override
            public void onNoClick() {
                normalDialog.dismiss();
            }
        });
        normalDialog.setYesOnclickListener("确定", new NormalDialog.onYesOnclickListener() {
            @Override
            public void onYesClick() {
                normalDialog.dismiss();
                VideoCallActivity.this.finish();
            }
        });
        normalDialog.show();
    }

    /**
     * Puts the local preview alone into the big container. It only logs when the helper has no
     * local surface or the container is not bound.
     */
    private void addLocalVideo() {
        KLog.d("【DEBUG-ADD-LOCAL】addLocalVideo 开始");

        SurfaceView localView = AgoraVideoHelper.getInstance().getLocalView();
        KLog.d("【DEBUG-ADD-LOCAL】getLocalView() = " + (localView != null ? "不为null" : "❌为null"));

        if (localView != null) {
            if (bigContainer == null) {
                KLog.e("【DEBUG-ADD-LOCAL】❌ bigContainer为null，无法添加视频");
                return;
            }

            KLog.d("【DEBUG-ADD-LOCAL】bigContainer不为null，准备添加视频");

            bigContainer.removeAllViews();
            KLog.d("【DEBUG-ADD-LOCAL】已清空bigContainer");

            // A view can have only one parent, so the surface is detached from its previous
            // container first; otherwise addView would throw IllegalStateException.
            AgoraVideoHelper.getInstance().removeViewParent(localView);
            KLog.d("【DEBUG-ADD-LOCAL】已移除localView的父容器");

            bigContainer.addView(localView);
            KLog.d("【DEBUG-ADD-LOCAL】✅ 本地视频已添加到bigContainer");
        } else {
            KLog.e("【DEBUG-ADD-LOCAL】❌ localView为null，无法添加到容器");
        }

        KLog.d("【DEBUG-ADD-LOCAL】addLocalVideo 结束");
    }
    /**
     * When a running instance is reused, this refreshes the badge, re-attaches the listeners and
     * repeats the video setup. The coupon and price extras of the new intent are not read, so the
     * values from init remain.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.d(" onNewIntent -->>  ");
        refreshSpecialOfferBadge();
        addListener();
        setVideoPerView();
    }
    /**
     * Wires this activity into AgoraProxy for three kinds of events: RTM invitation events, RTC
     * engine events and the call timer. finish() sets all three back to null.
     */
    private void addListener() {
        KLog.d(TAG, "=== addListener() 开始添加回调 ===");

        // 1. 添加视频监听 (RTM呼叫事件)
        AgoraProxy.getInstance().setRtmCallListener(this);
        KLog.d(TAG, "RTM通话监听器已设置");

        // 2. 添加通话监听 (RTC引擎事件)
        AgoraProxy.getInstance().setIRtcListener(new IRtcEngineEventHandler() {
            // Fires on both caller and callee when the peer enters the channel. It switches to the
            // in-call layout, posted to the main thread, and then starts AgoraProxy's countdown,
            // which drives the TimeCallBack set below.
            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                Log.e("AGORA_FIX", "[ACTIVITY_CB] ════════════════════════════════════════════════");
                Log.e("AGORA_FIX", "[ACTIVITY_CB] 🎊 VideoCallActivity.onUserJoined 被触发!!!");
                Log.e("AGORA_FIX", "[ACTIVITY_CB] 对方uid = " + uid + ", elapsed = " + elapsed);
                Log.e("AGORA_FIX", "[ACTIVITY_CB] ════════════════════════════════════════════════");

                KLog.d(TAG, "=== onUserJoined 对方加入频道 ===");
                KLog.d(TAG, "uid: " + uid + ", elapsed: " + elapsed);

                //对方加入频道，主叫方和被叫方都需要调用
                KLog.d(TAG, "🔴 CRITICAL - 对方成功加入频道，调用setCallSuccessView()启动通话流程");
                Log.e("AGORA_FIX", "[ACTIVITY_CB] 准备调用 setCallSuccessView()");
                setCallSuccessView();
                Log.e("AGORA_FIX", "[ACTIVITY_CB] ✅ setCallSuccessView() 已调用");

                Log.e("AGORA_FIX", "[ACTIVITY_CB] 准备调用 AgoraProxy.getInstance().startDownTime()");
                Log.e("AGORA_FIX", "[ACTIVITY_CB] AgoraProxy.getCallState() = " + AgoraProxy.getInstance().getCallState());
                AgoraProxy.getInstance().startDownTime();
                Log.e("AGORA_FIX", "[ACTIVITY_CB] ✅ AgoraProxy.startDownTime() 已调用,计时器已启动");
                Log.e("AGORA_FIX", "[ACTIVITY_CB] 等待 onRemoteVideoStateChanged 回调来显示远端视频");
            }

            // Reacts to content inspection results. Result 3 marks the call as violating, shows a
            // warning and lets AgoraProxy count down; at 0 every call is hung up and the screen
            // closes whether the hang-up succeeds or fails. Any other new result clears the
            // warning and puts the surfaces back with changeView.
            @Override
            public void onContentInspectResult(int result) {
                super.onContentInspectResult(result);
                KLog.d(" onContentInspectResult -->>   yellowResult = "+yellowResult);
                // yellowResult is updated before the lifecycle check, so a result that arrives
                // while the screen is finishing is still remembered.
                if (yellowResult==result){
                    return;
                }
                yellowResult=result;
                if (mContext == null||isDestroyed()||isFinishing()) {
                    return;
                }
                // The engine callback may arrive off the UI thread, so the view changes are posted
                // to it.
                runOnUiThread(() -> {
                try {
                    //结果为3时提示违规，倒计时结束后挂断
                    if (result == 3) {
                        isYellow=true;
                        tvYellowNote.setVisibility(View.VISIBLE);
                        // This countdown callback is cleared again in finish() through
                        // setYellowTime(null).
                        AgoraProxy.getInstance().setYellowTime(new YeTimeBack() {
                            @Override
                            public void getTime(int time) {
                                tvYellowNote.setText("风险提示：视频检测违规，通话将后" + time + "s后自动挂断！");
                                if(time==0){
                                    tvYellowNote.setVisibility(View.GONE);
                                    AgoraProxy.getInstance().handUpAllCall(new CallResultBack() {
                                        @Override
                                        public void onSuccess() {
                                             finish();
                                        }

                                        @Override
                                        public void onError() {
                                            finish();
                                        }
                                    });
                                }
                            }
                        });
                    } else {
                        // Clearing the flag and calling changeView put the video back in the
                        // windows chosen by isForward.
                        isYellow=false;
                        changeView(isForward);
                        tvYellowNote.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    KLog.d(" onInspectEvent  -->>  Exception = " + e.toString());
                }
                });
            }

            // State 2 (decoding, per the code's comment) means the peer's video is really
            // arriving: the private label is hidden, the remote surface is bound, and the windows
            // are rearranged after 200 ms. State 0 with reason 5 is treated as the peer switching
            // to private mode, so the remote surface is dropped and the label is shown. Other
            // states are only logged.
            @Override
            public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
                super.onRemoteVideoStateChanged(uid, state, reason, elapsed);
                KLog.d("==============================================");
                KLog.d("【DEBUG-REMOTE】onRemoteVideoStateChanged 远端视频状态变化");
                KLog.d("【DEBUG-REMOTE】uid: " + uid);
                KLog.d("【DEBUG-REMOTE】state: " + state + " (0:STOPPED 1:STARTING 2:DECODING 3:FROZEN 4:FAILED)");
                KLog.d("【DEBUG-REMOTE】reason: " + reason + " (0:local_muted 1:remote_muted 2:local_unmuted 3:remote_unmuted 4:network 5:remote_offline 6:audio_fallback 7:audio_fallback_recovery)");
                KLog.d("【DEBUG-REMOTE】elapsed: " + elapsed);
                KLog.d("==============================================");

                if (mContext == null||isDestroyed()||isFinishing()) {
                    KLog.w("【DEBUG-REMOTE】context is null or activity is destroyed/finishing");
                    return;
                }

                if (state==2){//远端视频开始解码，说明对方正常接入.
                    KLog.d("【DEBUG-REMOTE】✅ state=2 (DECODING) - 远端视频开始解码，设置远程视图");

                    //   远端视频正常加入，关闭私密状态
                    runOnUiThread(() -> {
                        if (tvIsOpenPrivate!=null){
                            tvIsOpenPrivate.setVisibility(View.GONE);
                        }
                    });

                    KLog.d("【DEBUG-REMOTE】调用setRemoteVideo(" + uid + ")");
                    // Binds the remote surface for this uid before changeView places it.
                    AgoraVideoHelper.getInstance().setRemoteVideo(uid);
                    KLog.d("【DEBUG-REMOTE】✅ setRemoteVideo()已调用");

                    // ✅ 延迟200ms再切换,确保Surface真正就绪
                    KLog.d("【DEBUG-REMOTE】延迟200ms后切换大小窗口 isForward=" + isForward);
                    // The delayed task checks the lifecycle again, because finish() may run during
                    // the 200 ms and also removes pending callbacks. If finish() has already set
                    // the handler to null, changeView runs at once instead.
                    if (mHandler != null) {
                        mHandler.postDelayed(() -> {
                            if (!isFinishing() && !isDestroyed()) {
                                changeView(isForward);
                                KLog.d("【DEBUG-REMOTE】✅ changeView()已调用(延迟后)");
                            } else {
                                KLog.w("【DEBUG-REMOTE】⚠️ Activity已销毁,跳过changeView()");
                            }
                        }, 200);
                    } else {
                        KLog.e("【DEBUG-REMOTE】❌ mHandler为null,无法延迟调用changeView()");
                        changeView(isForward);
                    }
                } else if (state==0&&reason==5){
                    KLog.d("【DEBUG-REMOTE】⚠️ state=0 && reason=5 - 对方已开启私密模式");
                    runOnUiThread(() -> {
                        ToastUtil.showToast("对方已开启私密模式");
                        // Clearing the remote surface makes changeView leave its window empty.
                        AgoraVideoHelper.getInstance().setRemoteView(null);
                        if (tvIsOpenPrivate!=null){
                            tvIsOpenPrivate.setVisibility(View.VISIBLE);
                        }
                        changeView(isForward);
                    });
                } else {
                    KLog.d("【DEBUG-REMOTE】其他视频状态: state=" + state + ", reason=" + reason);
                }
            }

            // Any offline reason ends the screen right away. isEndCall is set first so that
            // finish() does not bring up the floating call box.
            @Override
            public void onUserOffline(int uid, int reason) {
                //加入通话后，对方离线
                KLog.d(TAG, "=== onUserOffline ===");
                KLog.d(TAG, "uid: " + uid + ", reason: " + reason);
                KLog.d(TAG, "reason含义: 0=user left 1=become audience 2=connection lost");

                if (mContext == null || isDestroyed() || isFinishing()) {
                    KLog.w(TAG, "context is null or activity is destroyed/finishing, 无法挂断");
                    return;
                }

                // 无论什么reason都立即挂断,不等待
                KLog.d(TAG, "🔴 CRITICAL - 用户 " + uid + " 已离线，立即挂断");
                runOnUiThread(() -> {
                    if(isDestroyed()||isFinishing()){
                        KLog.w(TAG, "Activity已销毁或正在finish");
                        return;
                    }
                    android.util.Log.d(TAG, "【AGORA_FIX】对方挂断,开始清理本地状态");

                    //标志着通话结束
                    isEndCall = true;

                    Log.d("[CALL-HANGUP]", "🔧 VideoCallActivity: 通话记录已在handUpAllCall中发送，直接结束Activity");
                    ToastUtil.showToast("对方已挂断", 1000);
                    KLog.d(TAG, "调用finish()结束通话");
                    // No hang-up request is sent from here; the log above states that the call
                    // record goes out in handUpAllCall.
                    finish();
                });
            }

            // Updates the speaker icon from the engine's route code. Route 1 shows the speaker-off
            // icon, routes 3 and 4 show the speaker-on icon, and any other value leaves the icon
            // as it is.
            @Override
            public void onAudioRouteChanged(int routing) {
                super.onAudioRouteChanged(routing);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mContext == null||isDestroyed()||isFinishing()) {
                            return;
                        }
                        KLog.d(" routing =  " + routing);
                        switch (routing) {
                            case 1:
                                if(mIvSpeaker!=null){
                                    mIvSpeaker.setImageResource(R.mipmap.icon_call_sound_not);
                                }
                                break;
                            case 3:
                                if(mIvSpeaker!=null){
                                    mIvSpeaker.setImageResource(R.mipmap.icon_call_sound);
                                }
                                break;
                            case 4:
                                if(mIvSpeaker!=null){
                                    mIvSpeaker.setImageResource(R.mipmap.icon_call_sound);
                                }
                                break;
                        }
                    }
                });
            }
        });

        // 3. 添加计时器回调
        AgoraProxy.getInstance().setTimeCallBack(new TimeCallBack() {
            // Called by AgoraProxy's timer with a formatted time; the elapsed seconds are read
            // separately from AgoraProxy.getTime(). Users with a non-zero gender see only the
            // time, and everyone else sees the time plus an estimated income.
            @Override
            public void getTime(String time) {
                long seconds = AgoraProxy.getInstance().getTime();
                if(myInfo!=null&&myInfo.getGender()!=0){
                    if(mTvManTime!=null && !TextUtils.isEmpty(time)){
                        mTvManTime.setText(""+time);
                    }
                }else {
                    if(mTvWoManTime!=null && !TextUtils.isEmpty(time)){
                        String subsidyCoin="";
                        if(minuteCoin>=0){
                            // Income is minuteCoin times elapsed seconds divided by 60 in long
                            // arithmetic, shown only after 10 s and only when a price is known.
                            // Example: minuteCoin 30 at 90 s gives 30*90/60 = 45 plus the coin
                            // unit. At 10 s, or with minuteCoin -1, the amount is empty.
                            if(seconds<=10){
                                subsidyCoin="";
                            }else {
                                subsidyCoin=(minuteCoin*seconds/60)+CoinUtil.getCoinUnit();
                            }
                        }
                        mTvWoManTime.setText("已通话"+time+" | 预计收益"+subsidyCoin);
                        // The subsidy line shows the raw seconds; at 90 s it reads 平台补贴中(90s).
                        mTvSubsidyTime.setText("平台补贴中("+seconds+"s)");
                    }
                }
            }
        });
    }

    /**
     * Rebuilds both windows from scratch. It empties both containers and detaches both surfaces,
     * then puts the remote surface in the big window and the local one in the small window, or the
     * reverse when isForward is true. A null surface, as in private mode, leaves its window empty.
     */
    private void changeView(boolean isForward) {
        KLog.d(" changeView -->> isForward = " + isForward);
        if (bigContainer != null && smallContainer != null) {
            bigContainer.removeAllViews();
            smallContainer.removeAllViews();
            SurfaceView localView = AgoraVideoHelper.getInstance().getLocalView();
            SurfaceView remoteView = AgoraVideoHelper.getInstance().getRemoteView();
            AgoraVideoHelper.getInstance().removeViewParent(remoteView);
            AgoraVideoHelper.getInstance().removeViewParent(localView);
            KLog.d(" changeView -->> ");
            if (!isForward) {
                if (remoteView != null) {
                    remoteView.setZOrderMediaOverlay(false);
                    bigContainer.addView(remoteView);
                }
                if (localView != null) {
                    // The surface in the small window is marked as a media overlay so it stays on
                    // top of the full-size surface behind it.
                    localView.setZOrderMediaOverlay(true);
                    smallContainer.addView(localView);
                }
            } else {
                if (remoteView != null) {
                    remoteView.setZOrderMediaOverlay(true);
                    smallContainer.addView(remoteView);
                }
                if (localView != null) {
                    localView.setZOrderMediaOverlay(false);
                    bigContainer.addView(localView);
                }
            }
        }
    }
    /**
     * Builds the parts of the screen that don't depend on the call state: the badge, price and
     * subsidy labels chosen by gender, the window flags, the status bar, the bottom buttons, the
     * small-window click, the peer profile request and the private-mode controls.
     */
    private void initView() {
        refreshSpecialOfferBadge();
        myInfo = Shareds.getInstance().getMyInfo();
        mViewManTime.setVisibility(isMan() ? View.VISIBLE : View.GONE);
        // For gender 0 or an unknown user, the subsidy bar appears only with a coupon, and the
        // coupon case also posts the subsidy tip. With minuteCoin 30 the bar reads 30 plus the
        // unit and /分钟.
        if (myInfo == null || myInfo.getGender() == 0) {
            mViewSubsidy.setVisibility(isUserCoupon?View.VISIBLE:View.GONE);
            mTvSubsidyCoin.setText(minuteCoin+CoinUtil.getCoinUnit()+"/分钟");
            if (isUserCoupon){
                systemMessageRecycler.addItem("系统提示： 对方正在享受免费1分钟福利，平台将给予您"+minuteCoin+CoinUtil.getCoinUnit()+"/分钟的通话单价补贴（通话时长超过10s有效）");
            }
        } else {
            mTvManTimeStatus.setText("免费");
            // For a non-zero gender, the status label reads 免费 and is shown only with a coupon.
            // Without a coupon and with a positive price, mTvWoManTime shows the per-minute price
            // instead.
            if (minuteCoin>0){
                if (!isUserCoupon){
                    mTvWoManTime.setText(minuteCoin+CoinUtil.getCoinUnit()+"/分钟");
                }
            }
            mTvManTimeStatus.setVisibility(isUserCoupon?View.VISIBLE:View.GONE);
        }

        setLock();
        disCutWindow();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        setBottomView();
        initOnClick();
        getToUserInfo();
        initPrivateUI();
    }
    private void refreshSpecialOfferBadge() {
        // Call source CALL_FROM_SPECIAL_OFFER shows the offer badge; this is re-checked on each new intent.
        tvSpecialOfferBadge.setVisibility(AgoraProxy.getInstance().getCallFrom() == AgoraConstant.CALL_FROM_SPECIAL_OFFER ? View.VISIBLE : View.GONE);
    }

    /**
     * True only for a loaded user whose gender is not 0.
     */
    private boolean isMan() {
        if (myInfo != null && myInfo.getGender() != 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The private-answer button is offered only to a callee with a non-zero gender, and the
     * private-mode toggle only to a user with a non-zero gender.
     */
    private void initPrivateUI() {
        //被叫方且为男性时，开放私密接听按钮
        if (!AgoraProxy.getInstance().isFromLocal()
                && Shareds.getInstance().getMyInfo() != null
                && Shareds.getInstance().getMyInfo().getGender() != 0) {
            tvPrivateCall.setVisibility(View.VISIBLE);
        } else {
            tvPrivateCall.setVisibility(View.GONE);
        }
        if (myInfo != null && myInfo.getGender() != 0) {
            ivPrivateMode.setVisibility(View.VISIBLE);
        } else {
            ivPrivateMode.setVisibility(View.GONE);
        }
    }


    /**
     * Plays the head of flyAnimList as a banner that slides in from the right, pauses, and slides
     * out to the left. Only one banner runs at a time; the end listener removes the played entry
     * and starts the next one.
     */
    private void playBlindHandFlyAnim() {
        KLog.d(" -- handAnimList -- " + flyAnimList.size());
        if (isPlayBlindHandFly) {
            return;
        }
        if (mContext == null||mContext.isDestroyed()||mContext.isFinishing()) {
            return;
        }
        if (flyAnimList == null) {
            return;
        }
        if (flyAnimList.size() <= 0) {
            return;
        }
        FlyGiftBean flyGiftBean = flyAnimList.get(0);
        if (flyGiftBean == null) {
            KLog.d(" --飞屏 = null -- ");
            return;
        }
        isPlayBlindHandFly = true;
        ImageLoadeUtils.loadImage(flyGiftBean.getGiftIcon(), ivFlyGift);
        tvFlyGiftName.setText(flyGiftBean.getGiftName() + "x" + flyGiftBean.getNum());
        tvFlyName.setText(flyGiftBean.getSendName() + " 赠送礼物");

        // 构建ConstraintLayout内的动画
        int width = ScreenUtils.dip2px(mContext, 350);
        // Positions are derived from the screen width: the 350 dp banner enters from x = screen
        // width and stops centred. Example: with a 1080 px screen and a 1050 px banner (density
        // 3), it slides from 1080 to (1080-1050)/2 = 15, then out to -1080 - (540 + 1050) = -2670.
        ObjectAnimator moveIn = ObjectAnimator.ofFloat(clFlyAnim, "translationX", ScreenUtils.getScreenWidth(mContext), (ScreenUtils.getScreenWidth(mContext) - width) / 2);
        moveIn.setDuration(2000);
        ObjectAnimator moveOut = ObjectAnimator.ofFloat(clFlyAnim, "translationX", (ScreenUtils.getScreenWidth(mContext) - width) / 2, -ScreenUtils.getScreenWidth(mContext) - (ScreenUtils.getScreenWidth(mContext) / 2 + width));
        moveOut.setDuration(1200);
        AnimatorSet set = new AnimatorSet();
        // moveOut waits for both a 3000 ms delay and moveIn, both counted from the start. So
        // moveIn runs from 0 to 2000 ms, the banner rests, and moveOut runs from 3000 to 4200 ms.
        set.play(moveOut).after(3000).after(moveIn);
        // Visibility is set before start() because the listener below is attached only after
        // start() returns.
        if (clFlyAnim != null) {
            clFlyAnim.setVisibility(View.VISIBLE);
        }
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                KLog.d(" onAnimationStart ");
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The played entry is removed before the flag is cleared, so the same gift is not
                // shown again; a non-empty queue chains straight into the next banner.
                KLog.d(" onAnimationEnd ");
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.GONE);
                }
                if (!flyAnimList.isEmpty()) {
                    flyAnimList.remove(0);
                }
                isPlayBlindHandFly = false;
                if (flyAnimList.size() > 0) {
                    playBlindHandFlyAnim();
                }
            }

            // A cancelled banner stays at the head of the queue, so the next call plays it again.
            @Override
            public void onAnimationCancel(Animator animation) {
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.GONE);
                }
                isPlayBlindHandFly = false;
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }


    /**
     * The caller sees 视频邀请中 and no accept button. The callee gets the accept button and a line of
     * text that depends on gender.
     */
    private void setBottomView() {
        if (AgoraProxy.getInstance().isFromLocal()) {
            //主动
            mTvInvitateText.setText("视频邀请中");
            mTvInvitateText.setVisibility(View.VISIBLE);
            flCallAccept.setVisibility(View.GONE);
        } else {
            //被动
            if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
                mTvInvitateText.setText("保护您隐私，进入通话后可切换为正常");
                mTvInvitateText.setVisibility(View.VISIBLE);
            } else {
                mTvInvitateText.setText("邀请您视频通话");
                mTvInvitateText.setVisibility(View.VISIBLE);
            }
            flCallAccept.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the peer's call profile without cache. The account id and remark revision are
     * captured before the request, so a reply that arrives after an account switch is dropped, and
     * the remark is stored with the revision seen when the request was made.
     */
    private void getToUserInfo() {
        int callFrom = AgoraProxy.getInstance().getCallFrom();
        int toUserId = AgoraProxy.getInstance().getToUserId();
        KLog.d("  toUserId = " + toUserId);
        int remarkAccountId = Shareds.getInstance().getUserId();
        long remarkRevision = UserRemarkStore.revision();
        OkGo.<LzyResponse<CallUserInfoBean>>post("https://api.service.example/index/v1_2_0/video/calling_info")
                .cacheMode(CacheMode.NO_CACHE)
                .params("chat_user_id", toUserId)
                .params("is_caller", AgoraProxy.getInstance().isFromLocal() ? 1 : 0)
                .params("call_from",callFrom)
                .params("from_sys", AgoraProxy.getInstance().getFormSystem())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallUserInfoBean>> response) {
                        if (mContext == null || isFinishing() || isDestroyed()) {
                            return;
                        }

                        if (response == null || response.body().data == null) {
                            return;
                        }
                        //账号已切换时丢弃结果
                        if (remarkAccountId != Shareds.getInstance().getUserId()) {
                            return;
                        }
                        // The bean replaces the previous one only after all the checks pass; the
                        // top notes and header then render from it.
                        mCallUserInfoBean = response.body().data;
                        UserRemarkStore.update(remarkAccountId, AgoraProxy.getInstance().getToUserId(),
                                mCallUserInfoBean.getRemark_name(), remarkRevision);
                        initTopNote();
                        initHead();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallUserInfoBean>> response) {
                        super.onError(response);
                        KLog.d("  onError -- > ");
                    }
                });
    }

    /**
     * The man-time view starts disabled; showMoneyEnough(true) enables it when coins run short.
     */
    private void initOnClick() {
        mViewManTime.setEnabled(false);
        //点击滑动窗口，切换大小窗口
        smallContainer.setOnClickListener(new BaseDragView.OnClickListener() {
            @Override
            public void onClick() {
                if(!ClickUtils.isFastClick()){
                    return;
                }
                if (smallContainer.getVisibility() == View.GONE) {
                    return;
                }
                // The click guard and a hidden small window both leave isForward unchanged.
                isForward = !isForward;
                KLog.d("   isOpenPrivate = "+isOpenPrivate);
                //如果被杀后台恢复需要，恢复显示.
                if ( !isYellow && !isOpenPrivate) {
                    // Both surfaces are recreated before the swap only when neither isYellow nor
                    // isOpenPrivate is set, so a local surface cleared for private mode stays
                    // cleared.
                    AgoraVideoHelper.getInstance().initLocalVideo();
                    AgoraVideoHelper.getInstance().initRemoteVideo();//被杀后台恢复需要复原
                }
                changeView(isForward);
            }
        });
    }

    /**
     * Renders the peer's header from mCallUserInfoBean: the avatar in two places, the remark-aware
     * name, the optional city, intimacy, level and age, then the background and the price label.
     */
    private void initHead() {
        if(mCallUserInfoBean == null){
            return;
        }
        ImageLoadeUtils.loadImage(mCallUserInfoBean.getAvatar(), mIvHead);
        ImageLoadeUtils.loadImage(mCallUserInfoBean.getAvatar(), mIvUserHead);
        // The name shown comes from UserRemarkStore.display, given the peer id, nickname and
        // remark.
        VipNickTextViewUtil.setTextData(mTvName,
                UserRemarkStore.display(AgoraProxy.getInstance().getToUserId(),
                        mCallUserInfoBean.getNick_name(),
                        mCallUserInfoBean.getRemark_name()),
                mCallUserInfoBean);
        if(!TextUtils.isEmpty(mCallUserInfoBean.getCity())){
            lineCity.setVisibility(View.VISIBLE);
            mTvCity.setVisibility(View.VISIBLE);
            mTvCity.setText(mCallUserInfoBean.getCity());
        }else {
            lineCity.setVisibility(View.GONE);
            mTvCity.setVisibility(View.GONE);
        }
        setHeartValue();
        setLevel(mCallUserInfoBean.getLevel(),mCallUserInfoBean.getGender(),mTvLevel);
        mTvAge.setText(mCallUserInfoBean.getAge() + "岁");
        try {
        // A background video takes precedence over a background image; with neither, both are
        // hidden. Player exceptions are caught and logged so the price label below is still set.
        if (!TextUtils.isEmpty(mCallUserInfoBean.getBg_video())) {
                mIvCover.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(mCallUserInfoBean.getBg_video())) {
                    smallPlayer.setVisibility(View.VISIBLE);
                    smallPlayer.setUp(mCallUserInfoBean.getBg_video(), true, "");
                    //循环播放
                    smallPlayer.setLooping(true);
                    // Playback starts by clicking the player's own start button; touch is then
                    // turned off on the player.
                    smallPlayer.getStartButton().performClick();
                    smallPlayer.setNotCanTouch(true);
                }

            } else if (!TextUtils.isEmpty(mCallUserInfoBean.getBg_image())) {
                smallPlayer.setVisibility(View.GONE);
                mIvCover.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage( mCallUserInfoBean.getBg_image(), mIvCover);
            } else {
                mIvCover.setVisibility(View.GONE);
                smallPlayer.setVisibility(View.GONE);
            }
        }catch (Exception e){
            KLog.d("  Exception = " + e.toString());
        }
        String coinSetting = mCallUserInfoBean.getCoin_setting();
        //特惠标签处理
        if(AgoraProxy.getInstance().getCallFrom() == AgoraConstant.CALL_FROM_SPECIAL_OFFER){
            // For call source CALL_FROM_SPECIAL_OFFER: "常规 …" becomes "特惠 …", a setting with
            // neither word gets "特惠通话 " in front, and one already containing "特惠" is left as is.
            if(coinSetting.contains("常规")){
                coinSetting = coinSetting.replace("常规","特惠");
            } else {
                if(!coinSetting.contains("特惠")){
                    coinSetting = "特惠通话 " + coinSetting;
                }
            }
        }
        mTvCallingCost.setText(coinSetting);

    }

    /**
     * The text is written before the -1 check, so -1 hides the label rather than showing it. Icon
     * bands: up to 5 gives status1, up to 52 status2, up to 80 status3, and above that status4. A
     * value of 60 gets status3, drawn above the text.
     */
    private void setHeartValue() {
        mTvIntimite.setText("亲密值:"+mCallUserInfoBean.getClose_value()+"℃");
        double closeValue = mCallUserInfoBean.getClose_value();
        if (closeValue==-1){
            mTvIntimite.setVisibility(View.GONE);
            return;
        }
        Drawable nav_up;
        if (closeValue<= 5) {
            nav_up = mContext.getResources().getDrawable(R.mipmap.icon_heart_status1);
        } else if (closeValue > 5 && closeValue <= 52) {
            nav_up = mContext.getResources().getDrawable(R.mipmap.icon_heart_status2);
        } else if (closeValue > 52 && closeValue <= 80) {
            nav_up = mContext.getResources().getDrawable(R.mipmap.icon_heart_status3);
        } else {
            nav_up = mContext.getResources().getDrawable(R.mipmap.icon_heart_status4);
        }
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        mTvIntimite.setCompoundDrawables(null, nav_up, null, null);
    }

    /**
     * Gender 0 shows a 魅力 level and any other gender a 财富 level. Icon bands: 1 and below gives
     * status1, 2 to 5 status2, 6 to 10 status3, 11 to 15 status4, and 16 and up status5. Level 10
     * gets status3, drawn left of the text.
     */
    private void setLevel(int level, int sex, TextView tvLevel) {
        String str = "";
        if (sex == 0) {
            str = "魅力lv" + level;
            tvLevel.setBackgroundResource(R.drawable.shape_level_status_bg4);
        } else {
            str = "财富lv" + level;
            tvLevel.setBackgroundResource(R.drawable.shape_level_status_bg3);

        }
        tvLevel.setText(str);
        Drawable nav_up;
        if (level > 15) {
            nav_up = mContext.getResources().getDrawable(R.mipmap.icon_level_status5);
        } else if (level > 10) {
            nav_up = mContext.getResources().getDrawable(R.mipmap.icon_level_status4);
        } else if (level > 5) {
            nav_up = mContext.getResources().getDrawable(R.mipmap.icon_level_status3);
        } else if (level >= 2) {
            nav_up = mContext.getResources().getDrawable(R.mipmap.icon_level_status2);
        } else {
            nav_up = mContext.getResources().getDrawable(R.mipmap.icon_level_status1);
        }
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        tvLevel.setCompoundDrawables(nav_up, null, null, null);
    }


    /**
     * Keeps the screen on for the life of this window.
     */
    private void setLock() {
        Window window = getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
    /*
     * 显示通话话提示
     * */

    private void initTopNote() {
        // With no tips, the poller is left as it was.
        if(mCallUserInfoBean==null||mCallUserInfoBean.getCall_tip()==null||mCallUserInfoBean.getCall_tip().size()==0){
            return;
        }
        // A running poller is stopped before its data changes and started again at the end.
        if (mRvTopNote.isRunning()){
            mRvTopNote.stop();
        }
        mRvTopNote.setAutoPollTime(20);
        List<String> tipList = mCallUserInfoBean.getCall_tip();
        // The layout manager and adapter are created once; later profile replies only swap the
        // list.
        if (mNotePollAdapter == null) {
            LinearLayoutManager layoutManager = new ScrollSpeedLinearLayoutManger(mContext);
            //adapter自适应宽度问题
            layoutManager.setSmoothScrollbarEnabled(true);
            layoutManager.setAutoMeasureEnabled(true);
            mRvTopNote.setLayoutManager(layoutManager);
            mRvTopNote.setHasFixedSize(true);
            mRvTopNote.setNestedScrollingEnabled(false);
            // 解决调用 notifyItemChanged 闪烁问题
            mRvTopNote.setItemAnimator(new DefaultItemAnimator());
            mNotePollAdapter = new NotePollAdapter(tipList, mContext);
            mRvTopNote.setAdapter(mNotePollAdapter);
        } else {
            mNotePollAdapter.setList(tipList);
            mNotePollAdapter.notifyDataSetChanged();
        }
        mRvTopNote.start();
    }
    /**
     * On each resume, syncs the private toggle, hides a shown floating box, refreshes the layout
     * for the call state (which restarts ringing before connection) and syncs the mute icon. In
     * state 1 it also rebuilds the surfaces, skipping this once right after setVideoPerView did
     * it.
     */
    @Override
    protected void onResume() {
        super.onResume();
        refreshPrivateUI();
        // The floating box is hidden only when overlay permission exists.
        if (AgoraProxy.getInstance().isShowFloatBox() && hasOverlayPermission()) {
            VideoFloatBoxView.getInstance().hideBoxFloatView();
        }
        refreshCallStateView();
        syncMuteState();
        if (AgoraProxy.getInstance().getCallState() == 1) {
            if (isPerview) { // 无需处理, 已经处理过了。
                isPerview = false;
                return;
            }
            if ( !isYellow && !isOpenPrivate) {
                AgoraVideoHelper.getInstance().initLocalVideo();
                AgoraVideoHelper.getInstance().initRemoteVideo();//被杀后台恢复需要复原
            }
            changeView(isForward);
        }
        KLog.d(" onResume -->>  ");
    }

    private void refreshPrivateUI() {
        KLog.d("  refreshPrivateUI -->> isOpenPrivate =  " + isOpenPrivate);
        ivPrivateMode.setSelected(isOpenPrivate);
    }

    /**
     * Before Android M, drawing overlays needs no runtime grant, so true is returned.
     */
    public boolean hasOverlayPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return Settings.canDrawOverlays(MyApplication.getInstance());
        }
        return true;
    }

    private boolean isActivityUnavailable() {
        return isFinishing() || isDestroyed();
    }

    /**
     * The floating box applies only to a live call: one not ended locally and in state 0 or 1.
     */
    private boolean canShowCallFloatBox() {
        int callState = AgoraProxy.getInstance().getCallState();
        return !isEndCall && (callState == 0 || callState == 1);
    }

    /**
     * Opens the system overlay settings for this package; the result returns to onActivityResult
     * with the given request code.
     */
    private void openOverlayPermissionSetting(int requestCode) {
        if (isActivityUnavailable()) {
            return;
        }
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + getPackageName()));
        startActivityForResult(intent, requestCode);
    }

    /**
     * Minimises the call. Without overlay permission, a dialog leads to the settings page. With
     * it, the ring stops, MainActivity is brought to the front and the floating box is shown,
     * while this activity stays alive.
     */
    private void toSmall() {
        KLog.d("[FLOAT-DEBUG]", "=== toSmall() 开始 ===");
        if (isActivityUnavailable() || !canShowCallFloatBox()) {
            KLog.d("[FLOAT-DEBUG]", "页面不可用或通话已结束，跳过小窗");
            return;
        }

        if (!hasOverlayPermission()) {
            KLog.d("[FLOAT-DEBUG]", "无悬浮窗权限，显示权限对话框");
            SuspendDialog suspendDialog = new SuspendDialog(mContext);
            suspendDialog.setItemClickListener(() -> openOverlayPermissionSetting(OVERLAY_PERMISSION_REQUEST));
            suspendDialog.show();
            return;
        }

        KLog.d("[FLOAT-DEBUG]", "有悬浮窗权限，开始缩小窗口");
        stopRing();
        Intent startMain = new Intent(mContext, MainActivity.class);
        // 设置跳转
        startMain.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        // FLAG_ACTIVITY_REORDER_TO_FRONT moves an existing MainActivity to the top of the task
        // instead of starting a new one.
        startActivity(startMain);
        VideoFloatBoxView.getInstance().showBoxFloatView();
        UmEvent.onEventObject(UmEvent.VOICE_PLAY_MINI, UmEvent.VOICE_PLAY_ACTIVITY_NAME, UmEvent.VOICE_PLAY_MINI_NAME);
        KLog.d("[FLOAT-DEBUG]", "=== toSmall() 完成 ===");
    }

    /**
     * Back does not leave directly; it goes through the confirmation in showCancelDialog.
     */
    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /**
     * In state -1 the screen leaves at once through the default back handling. Otherwise a dialog
     * asks to cancel the invitation (state 0) or end the call, and confirming hangs up all calls
     * and finishes on success.
     */
    private void showCancelDialog() {
        int callState = AgoraProxy.getInstance().getCallState();
        if (callState == -1) {
            super.onBackPressed();
        } else {
            NormalDialog normalDialog = new NormalDialog(mContext);
            if (callState == 0) {
                normalDialog.setMessage("是否取消邀请通话？");
            } else {
                normalDialog.setMessage("是否结束视频通话？");
            }
            normalDialog.setNoOnclickListener("取消", new NormalDialog.onNoOnclickListener() {
                @Override
                public void onNoClick() {
                    normalDialog.dismiss();
                }
            });
            normalDialog.setYesOnclickListener(mContext.getResources().getString(R.string.sure), new NormalDialog.onYesOnclickListener() {
                @Override
                public void onYesClick() {
                    AgoraProxy.getInstance().handUpAllCall(new CallResultBack() {

                        @Override
                        public void onError() {
                            ToastUtil.showToast("挂断失败,请重试");
                            // After three failed hang-ups (stopIndex 3) the screen closes anyway
                            // with isEndCall set, so no floating box appears.
                            stopIndex++;
                            if (stopIndex >= 3) {
                                isEndCall = true;
                                normalDialog.dismiss();
                                finish();
                            }
                        }

                        @Override
                        public void onSuccess() {
                            isEndCall = true;
                            normalDialog.dismiss();
                            finish();
                        }
                    });
                }
            });
            normalDialog.show();
        }
    }
    /**
     * Releases the ring, the background video and the open dialogs, cancels the money timer and
     * task, and unregisters from EventBus and MessageEvent to match the registrations in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.d(" onDestroy -->> ");
        //释放语言
        stopRing();
        //释放所有视频
        GSYVideoManager.releaseAllVideos();
        //关闭礼物框
        if (mGiftDialog != null && mGiftDialog.isShowing()) {
            mGiftDialog.dismiss();
        }
        /*当在充值状态的时候*/
        if (mPayDialog != null && mPayDialog.isShowing()) {
            // A payment dialog still open at destroy time sets CallPayHelper.toPayStatus to true;
            // otherwise the flag is reset to false.
            CallPayHelper.toPayStatus=true;
            mPayDialog.dismiss();
        }else {
            CallPayHelper.toPayStatus=false;
        }
        if (mMoneyTask != null) {
            mMoneyTask.cancel();
            mMoneyTask = null;
        }
        if (mMoneyTimer != null) {
            mMoneyTimer.cancel();
            mMoneyTimer = null;
        }
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(this);

        if (limitDialog!=null&&limitDialog.isShowing()){
            limitDialog.dismiss();
        }
    }

    /**
     * State 1 shows the connected layout, pauses the background video, refreshes the speaker and
     * beauty icons and stops ringing. Any other state shows the waiting layout and starts ringing.
     */
    private void refreshCallStateView() {
        KLog.d("【DEBUG-REFRESH】refreshCallStateView 开始");
        KLog.d("【DEBUG-REFRESH】当前CallState = " + AgoraProxy.getInstance().getCallState() + " (0=呼叫中 1=通话中)");

        if (AgoraProxy.getInstance().getCallState() != 1) {
            KLog.d("【DEBUG-REFRESH】CallState != 1，显示未接通UI");
            if (mLayoutConnecting != null) {
                mLayoutConnecting.setVisibility(View.GONE);
                KLog.d("【DEBUG-REFRESH】隐藏mLayoutConnecting");
            }
            if (mLayoutNotConnect != null) {
                mLayoutNotConnect.setVisibility(View.VISIBLE);
                KLog.d("【DEBUG-REFRESH】显示mLayoutNotConnect");
            }
            // Reached on every resume while the call is not yet connected.
            startRing();
            KLog.d("【DEBUG-REFRESH】启动振铃");
        } else {
            KLog.d("【DEBUG-REFRESH】CallState == 1，显示通话中UI");
            if (mLayoutConnecting != null) {
                mLayoutConnecting.setVisibility(View.VISIBLE);
                KLog.d("【DEBUG-REFRESH】显示mLayoutConnecting (通话中界面)");
            }
            if (mLayoutNotConnect != null) {
                mLayoutNotConnect.setVisibility(View.GONE);
                KLog.d("【DEBUG-REFRESH】隐藏mLayoutNotConnect");
            }
            GSYVideoManager.onPause();//暂停视频播放;
            showSpeakerIcon();
            showFaceIcon();
            stopRing();
            KLog.d("【DEBUG-REFRESH】✅ 通话中，UI刷新完成");
        }
        KLog.d("【DEBUG-REFRESH】refreshCallStateView 结束");
    }

    /**
     * Shared by onUserJoined, the caller's join success and the callee's accept. It returns early
     * once the screen is finishing or if the layouts are not bound.
     */
    private void setCallSuccessView() {
        KLog.d("==============================================");
        KLog.d("【DEBUG-TIMER】setCallSuccessView 开始");
        KLog.d("【DEBUG-TIMER】检查Activity状态: isFinishing=" + isFinishing() + ", isDestroyed=" + isDestroyed());
        KLog.d("==============================================");

        if (mContext == null || isFinishing() || isDestroyed()) {
            KLog.e("【DEBUG-TIMER】❌ Activity状态异常，跳过");
            return;
        }

        if (mLayoutNotConnect == null || mLayoutConnecting == null) {
            KLog.e("【DEBUG-TIMER】❌ mLayoutNotConnect或mLayoutConnecting为null");
            return;
        }

        // Callers include RTC and RTM callbacks, which do not arrive on the main thread. Posting
        // keeps the UI work on it. After finish() the handler is null, so a local copy is checked
        // before posting.
        Handler handler = mHandler;
        if (handler == null) {
            return;
        }
        handler.post(() -> {
            KLog.d("【DEBUG-TIMER】步骤1: 停止振铃");
            // refreshCallStateView reads the call state at the moment this runs. If AgoraProxy is
            // not yet in state 1, it shows the waiting layout and starts the ring again.
            stopRing();
            KLog.d("【DEBUG-TIMER】✅ stopRing()已调用");

            KLog.d("【DEBUG-TIMER】步骤2: 刷新通话状态视图");
            refreshCallStateView();
            KLog.d("【DEBUG-TIMER】✅ refreshCallStateView()已调用");

            KLog.d("【DEBUG-TIMER】步骤3: 同步静音状态");
            syncMuteState();
            KLog.d("【DEBUG-TIMER】✅ syncMuteState()已调用");

            KLog.d("【DEBUG-TIMER】✅✅✅ setCallSuccessView完成，等待AgoraProxy启动计时器");
            KLog.d("【DEBUG-TIMER】计时器通过AgoraProxy.setTimeCallBack()回调更新");
            KLog.d("==============================================");
        });
    }

    /**
     * Ends the screen after a refused, cancelled or failed invitation. isEndCall stays false on
     * this path.
     */
    private void setCallErrorView() {
        runOnUiThread(() -> {
        // 先进行空值检查
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }

        // 停止可能正在进行的任务
        stopRing();

        // 检查mHandler和mContext是否为null，然后结束页面
        if (mHandler != null && mContext != null) {
            finish();
        }
        });
    }

    /**
     * Each case returns early unless ClickUtils.isFastClick() returns true.
     */
    @OnClick({R.id.fl_call_accept, R.id.fl_call_cancel, R.id.view_man_time, R.id.iv_mute, R.id.iv_sound, R.id.iv_face, R.id.iv_calling_stop, R.id.iv_gift, R.id.iv_small, R.id.iv_change, R.id.iv_head, R.id.iv_user_head, R.id.tv_fast_pay, R.id.tv_heart_value, R.id.tv_private_call, R.id.rl_main_pay, R.id.iv_pravite_mode})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_heart_value:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The heart detail dialog's action runs the same youth-mode check as the gift
                // button before opening the gift panel.
                HeartDetailDialog heartDetailDialog = new HeartDetailDialog(mContext, AgoraProxy.getInstance().getToUserId(),
                        () -> checkOpenTeen(new TeenCallBack() {
                            @Override
                            public void onOpen(boolean b) {
                                if (b) {
                                    showLimitDialog();
                                } else {
                                    UmEvent.onEventObject("vcall_gift", "视频通话中送礼", "送礼");
                                    sendGift();
                                }
                            }
                        }));
                heartDetailDialog.showNow();
                break;
            case R.id.tv_private_call:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Private mode is set both locally and in AgoraProxy before accepting, so
                // acceptInviteCall turns on private video once the answer succeeds.
                isOpenPrivate = true;
                ivPrivateMode.setSelected(true);
                AgoraProxy.getInstance().setOpenPrivate(true);
                clickAcceptCall();
                break;

            case R.id.iv_gift:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                checkOpenTeen(new TeenCallBack() {
                    @Override
                    public void onOpen(boolean b) {
                        if (b) {
                            showLimitDialog();
                        } else {
                            UmEvent.onEventObject("vcall_gift", "视频通话中送礼", "送礼");
                            sendGift();
                        }
                    }
                });
                break;
            case R.id.iv_face:
                //美颜
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("vcall_face", "视频点击美颜", "美颜");
                enableFace();
                break;
            case R.id.iv_sound:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("vcall_sp_ropen", "视频点击扬声器", "点击扬声器");
                //扬声器
                enableSpeaker();
                break;
            case R.id.view_man_time:
            // The man-time bar and the fast-pay button open the pay dialog without setting
            // CallPayHelper's user and call type.
            case R.id.tv_fast_pay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showPayDialog(null);
                break;
            case R.id.rl_main_pay:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                checkOpenTeen(new TeenCallBack() {
                    @Override
                    public void onOpen(boolean b) {
                        if (b) {
                            showLimitDialog();
                        } else {
                            // The pay target is written to CallPayHelper's static fields before
                            // the dialog opens.
                            CallPayHelper.userId = AgoraProxy.getInstance().getToUserId();
                            CallPayHelper.callType = AgoraProxy.getInstance().getCallType();
                            showPayDialog(null);
                        }
                    }
                });
                break;
            case R.id.iv_mute:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toggleMute();
                break;
            case R.id.iv_calling_stop:
                //取消，关闭流
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The hang-up button reuses the back handling, so it also asks for confirmation.
                onBackPressed();
                break;
            case R.id.fl_call_cancel:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Declining or cancelling the invitation has no confirmation and closes the screen
                // whether the hang-up succeeds or fails.
                stopInviteCall();
                break;
            case R.id.fl_call_accept:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Accepting first asks the server whether the call may be answered; see
                // checkCallMoney.
                clickAcceptCall();
                break;
            case R.id.iv_change:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                //切换前后摄像头
                AgoraVideoHelper.getInstance().switchCamera();
                break;
            case R.id.iv_head:
            case R.id.iv_user_head:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Opening the profile leaves the call screen; see toUserDetailActivity.
                toUserDetailActivity();
                break;
            case R.id.iv_small:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                UmEvent.onEventObject("vcall_minimize", "视频最小化", "视频最小化");
                //最小化
                toSmall();
                break;

            case R.id.iv_pravite_mode:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The toggle starts from AgoraProxy's flag, not from the local field.
                isOpenPrivate = !AgoraProxy.getInstance().isOpenPrivate();
                AgoraVideoHelper.getInstance().setPrivate(isOpenPrivate);
                ivPrivateMode.setSelected(isOpenPrivate);
                if (isOpenPrivate) {
                    ToastUtil.showToast("私密接听已开启");
                } else {
                    ToastUtil.showToast("为您切换回正常通话模式，画面倒计时3秒...");
                }
                // Turning private mode on drops the local surface so changeView leaves its window
                // empty; turning it off recreates the surface first.
                if (isOpenPrivate) {
                    AgoraVideoHelper.getInstance().setLocalView(null);
                    changeView(isForward);
                } else {
                    AgoraVideoHelper.getInstance().initLocalVideo();
                    changeView(isForward);
                }
                break;
        }
    }

    /**
     * Stops and hides the background video before the answer check, so it no longer plays once the
     * call may start.
     */
    private void clickAcceptCall() {
        KLog.d(TAG, "==============================================");
        KLog.d(TAG, "【DEBUG-CLICK】clickAcceptCall() 用户点击接听按钮");
        KLog.d(TAG, "==============================================");
        if (smallPlayer != null) {
            KLog.d(TAG, "【DEBUG-CLICK】释放smallPlayer资源");
            smallPlayer.release();
            smallPlayer.setVideoAllCallBack(null);
            smallPlayer.setVisibility(View.GONE);
            //释放所有视频
            GSYVideoManager.releaseAllVideos();
        }
        KLog.d(TAG, "【DEBUG-CLICK】调用checkCallMoney()检查费用");
        checkCallMoney();
    }

    /**
     * Each call builds a new dialog and keeps the latest one in limitDialog.
     */
    private void showLimitDialog() {
        limitDialog = new YouthModeLimitDialog(mContext);
        limitDialog.show();
    }

    /**
     * Asks the server for the youth-mode status and calls back with true only for status 1. An
     * empty body, any other status or a network error counts as off.
     */
    private void checkOpenTeen(final TeenCallBack teenCallBack) {
        OkGo.<LzyResponse<YouthModeBean>>
                post("https://api.service.example/user/teen/get").tag(this).execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                KLog.d("  onSuccess ");
                if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                    return;
                }
                // On success the callback is skipped once the activity is closing; on error it is
                // called regardless.
                if (response == null || response.body() == null || response.body().data == null) {
                    if (teenCallBack != null) {
                        teenCallBack.onOpen(false);
                    }

                } else {
                    int status = response.body().data.getStatus();
                    if (status == 1) {
                        //开启了
                        if (teenCallBack != null) {
                            teenCallBack.onOpen(true);
                        }
                    } else {
                        if (teenCallBack != null) {
                            teenCallBack.onOpen(false);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<YouthModeBean>> response) {
                super.onError(response);
                KLog.d("  onError ");
                if (teenCallBack != null) {
                    teenCallBack.onOpen(false);
                }
            }
        });
    }

    /**
     * With overlay permission, this screen finishes, the floating box is shown and the peer's
     * profile opens. Without it, the permission dialog appears, and its result comes back as
     * USER_PERMISSION_REQUEST and runs this method again.
     */
    private void toUserDetailActivity() {
        if (hasOverlayPermission()) {
            finish();
            VideoFloatBoxView.getInstance().showBoxFloatView();
            UserDetailNewActivity.toActivity(mContext, AgoraProxy.getInstance().getToUserId());
        } else {//申请悬浮窗权限
            SuspendDialog suspendDialog = new SuspendDialog(mContext);
            suspendDialog.setItemClickListener(() -> openOverlayPermissionSetting(USER_PERMISSION_REQUEST));
            suspendDialog.show();
        }
    }

    /**
     * The gift dialog is created once and reused; each show passes the current peer's IM account,
     * id and nickname.
     */
    private void sendGift() {
        String toImAccount = AgoraProxy.getInstance().getToImAccount();
        int toUserId = AgoraProxy.getInstance().getToUserId();
        if (mGiftDialog == null) {
            mGiftDialog = new GiftDialog(this);
            mGiftDialog.setSendFrom(3);
        }
        mGiftDialog.showDialog(toImAccount, toUserId, AgoraProxy.getInstance().getToNick());
    }
    /**
     * Needs the RTC engine and a PreprocessorFaceUnity from the video manager. It flips the
     * preprocessor's render flag, copies the new value into AgoraVideoHelper and refreshes the
     * icon; failures only show a toast.
     */
    private void enableFace() {
        if (AgoraProxy.getInstance().getRtcEngine() == null) {
            return;
        }
        try {
            if (MyApplication.getInstance().videoManager() == null || MyApplication.getInstance().videoManager().getPreprocessor() == null) {
                KLog.e("VideoCallActivity", "彩视云美颜预处理器未初始化");
                ToastUtil.showToast("美颜功能未初始化");
                return;
            }
            PreprocessorFaceUnity faceUnity = (PreprocessorFaceUnity) MyApplication.getInstance().videoManager().getPreprocessor();
            boolean newState = !faceUnity.isEnabled();
            faceUnity.setRenderEnable(newState);
            AgoraVideoHelper.getInstance().setOpenBeauty(newState);
            // 显示Toast提示
            if(newState) {
                ToastUtil.showToast("彩视云美颜已开启");
            } else {
                ToastUtil.showToast("彩视云美颜已关闭");
            }
            showFaceIcon();
            KLog.d("VideoCallActivity", "彩视云美颜状态切换: " + !newState + " -> " + newState);
        } catch (Exception e) {
            KLog.e("VideoCallActivity", "彩视云美颜开关失败: " + e.getMessage());
            e.printStackTrace();
            ToastUtil.showToast("美颜开关失败");
        }
    }

    /**
     * Reads the beauty state from the preprocessor when there is one, else from AgoraVideoHelper's
     * flag. If reading throws, the enabled icon is shown.
     */
    private void showFaceIcon() {
        if (mIvFace == null) return;
        try {
            boolean isEnabled;
            // 从彩视云美颜预处理器获取状态
            if (MyApplication.getInstance().videoManager() != null && MyApplication.getInstance().videoManager().getPreprocessor() != null) {
                PreprocessorFaceUnity faceUnity = (PreprocessorFaceUnity) MyApplication.getInstance().videoManager().getPreprocessor();
                isEnabled = faceUnity.isEnabled();
            } else {
                // 如果彩视云美颜未初始化，回退到从AgoraVideoHelper获取状态
                isEnabled = AgoraVideoHelper.getInstance().isOpenBeauty();
            }
            mIvFace.setImageResource(isEnabled ? R.mipmap.icon_video_face : R.mipmap.icon_video_face_not);
        } catch (Exception e) {
            KLog.e("VideoCallActivity", "更新美颜图标失败: " + e.getMessage());
            mIvFace.setImageResource(R.mipmap.icon_video_face); // 默认显示开启状态
        }
    }
    /**
     * Toggles the speaker based on AgoraProxy's current state, then redraws the icon from the
     * state read back.
     */
    private void enableSpeaker() {
        if (AgoraProxy.getInstance().isOpenSpeaker()) {
            ToastUtil.showToast("扬声器已关闭");
            AgoraProxy.getInstance().enableSpeaker(false);
        } else {
            ToastUtil.showToast("扬声器已开启");
            AgoraProxy.getInstance().enableSpeaker(true);
        }
        showSpeakerIcon();
    }

    /**
     * The icon follows AgoraProxy.isOpenSpeaker; onAudioRouteChanged may replace it later.
     */
    private void showSpeakerIcon() {
        if (mIvSpeaker == null) {
            return;
        }
        KLog.d("  isOpenSeaker = " + AgoraProxy.getInstance().isOpenSpeaker());
        if (AgoraProxy.getInstance().isOpenSpeaker()) {
            mIvSpeaker.setImageResource(R.mipmap.icon_call_sound);
        } else {
            mIvSpeaker.setImageResource(R.mipmap.icon_call_sound_not);
        }
    }

    /**
     * 切换麦克风静音状态
     */
    private void toggleMute() {
        // Without an engine the audio state cannot change, so the tap ends with a toast.
        if (AgoraProxy.getInstance().getRtcEngine() == null) {
            KLog.e("RTC引擎未初始化,无法切换静音");
            ToastUtil.showToast("操作失败,请稍后重试");
            return;
        }

        // The new state is the inverse of AgoraProxy's local audio flag; false means muted.
        boolean newState = !AgoraProxy.getInstance().isOpenLocalAudio();
        AgoraProxy.getInstance().enableLocalAudio(newState);
        updateMuteUI();

        if(!newState) {
            ToastUtil.showToast("已静音");
        } else {
            ToastUtil.showToast("已取消静音");
        }
        KLog.d("视频通话静音状态: " + !newState);
    }

    /**
     * 更新静音按钮UI
     */
    private void updateMuteUI() {
        // Local audio off shows the speaker_not icon, and on shows the normal one.
        if (mIvMute == null) return;
        if(!AgoraProxy.getInstance().isOpenLocalAudio()) {
            mIvMute.setImageResource(R.mipmap.icon_call_speaker_not);
        } else {
            mIvMute.setImageResource(R.mipmap.icon_call_speaker);
        }
    }

    /**
     * 引擎已创建时，同步静音按钮与实际音频状态
     */
    private void syncMuteState() {
        // Before the engine exists, the mute icon keeps its layout default.
        if(AgoraProxy.getInstance().getRtcEngine() != null) {
            updateMuteUI();
        }
    }

    /**
     * Callee accept flow after the server check: ask for video permission, send the RTM answer,
     * and on success join the channel and switch to private video if it was requested. A failed
     * answer stops the ring and closes the screen; a denied permission only shows a toast.
     */
    private void acceptInviteCall() {
        KLog.d(TAG, "==============================================");
        KLog.d(TAG, "【DEBUG-ACCEPT】acceptInviteCall() 开始接听通话");
        KLog.d(TAG, "==============================================");

        KLog.d(TAG, "【DEBUG-ACCEPT】步骤1: 检查视频权限");
        PermissionUtils.checkVideoPermission(this, aBoolean -> {
            KLog.d(TAG, "【DEBUG-ACCEPT】视频权限检查结果: " + aBoolean);
            if (aBoolean) {
                KLog.d(TAG, "【DEBUG-ACCEPT】步骤2: 调用answerCall()发送接受邀请");
                AgoraProxy.getInstance().answerCall(new ResultCallback() {
                    @Override
                    public void onSuccess(Object obj) {
                        Log.d("[AGORA-CALLBACK]", "视频被叫answerCall成功 | 即将joinVideoCall");
                        AgoraProxy.getInstance().joinVideoCall();
                        // Private mode is applied only after the answer succeeds and the join call
                        // is made.
                        if(isOpenPrivate){
                            AgoraVideoHelper.getInstance().setPrivate(true);
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        KLog.e(TAG, "==============================================");
                        KLog.e(TAG, "【DEBUG-ACCEPT】❌❌❌ answerCall().onFailure() 回调失败 ❌❌❌");
                        KLog.e(TAG, "【DEBUG-ACCEPT】错误信息: " + (errorInfo != null ? errorInfo.toString() : "null"));
                        KLog.e(TAG, "==============================================");
                        runOnUiThread(() -> {
                            stopRing();
                            finish();
                        });
                    }
                });
                KLog.d(TAG, "【DEBUG-ACCEPT】answerCall()已调用，等待回调...");
            } else {
                KLog.e(TAG, "【DEBUG-ACCEPT】❌ 视频权限被拒绝");
                ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_VIDEO_ERROR);
            }
        });
        KLog.d(TAG, "【DEBUG-ACCEPT】acceptInviteCall() 方法执行完毕");
    }

    /**
     * Asks the server whether this callee may answer, sending the peer as caller_user_id, the call
     * type (0 voice, 1 video) and the from_sys value. Success continues with acceptInviteCall.
     * Error code 100009, marked in the code as insufficient balance, opens the pay dialog, and
     * other server errors only show their message.
     */
    private void checkCallMoney() {
        KLog.d(TAG, "==============================================");
        KLog.d(TAG, "【DEBUG-CHECK-MONEY】checkCallMoney() 开始检查接听费用");
        KLog.d(TAG, "==============================================");

        // 0 语音，1 视频
        int type = AgoraProxy.getInstance().getCallType() == AgoraConstant.CALL_SOUND ? 0 : 1;
        KLog.d(TAG, "【DEBUG-CHECK-MONEY】通话类型: " + (type == 0 ? "语音" : "视频"));
        KLog.d(TAG, "【DEBUG-CHECK-MONEY】对方用户ID: " + AgoraProxy.getInstance().getToUserId());

        OkGo.<LzyResponse<CallAnswerBean>>
                post("https://api.service.example/index/v1_2_2/call/answer").
                params("caller_user_id", AgoraProxy.getInstance().getToUserId()).
                params("call_type", type).
                params("from_sys", AgoraProxy.getInstance().getFormSystem()).
                tag(this).execute(new JsonCallback<LzyResponse<CallAnswerBean>>(false) {

                    @Override
                    public void onSuccess(Response<LzyResponse<CallAnswerBean>> response) {
                        KLog.d(TAG, "==============================================");
                        KLog.d(TAG, "【DEBUG-CHECK-MONEY】✅ 费用检查成功，调用acceptInviteCall()");
                        KLog.d(TAG, "==============================================");
                        // The response body is not read; success alone lets the call be answered.
                        acceptInviteCall();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallAnswerBean>> response) {
                        super.onError(response);
                        KLog.e(TAG, "==============================================");
                        KLog.e(TAG, "【DEBUG-CHECK-MONEY】❌ 费用检查失败");
                        KLog.e(TAG, "【DEBUG-CHECK-MONEY】错误信息: " + (response != null && response.getException() != null ? response.getException().getMessage() : "null"));
                        KLog.e(TAG, "==============================================");
                        // Errors that are not MyServerException, such as network failures, are
                        // only logged.
                        if (response != null && response.getException() != null) {
                            if (response.getException() instanceof MyServerException) {
                                MyServerException mES = (MyServerException) response.getException();
                                if (mES != null) {
                                    KLog.e(TAG, "【DEBUG-CHECK-MONEY】错误代码: " + mES.getCode());
                                    KLog.e(TAG, "【DEBUG-CHECK-MONEY】错误消息: " + mES.getMsg());
                                    if (mES.getCode() == 100009) {
                                        //余额不足
                                        ToastUtil.showToast(mES.getMsg());
                                        //弹窗引导充值
                                        CallPayHelper.userId = AgoraProxy.getInstance().getToUserId();
                                        CallPayHelper.callType = AgoraProxy.getInstance().getCallType();
                                        showPayDialog(mES);
                                    } else {
                                        ToastUtil.showToast(mES.getMsg());
                                    }
                                }
                            }
                        }

                    }
                });
        KLog.d(TAG, "【DEBUG-CHECK-MONEY】checkCallMoney() 请求已发送，等待响应...");
    }
    /*点击停止通话*/

    private void stopInviteCall() {
        // 调用AgoraProxy的挂断方法
        AgoraProxy.getInstance().handUpAllCall(new CallResultBack() {
            // The ring stops and the screen closes on both outcomes.
            @Override
            public void onSuccess() {
                stopRing();
                finish();
            }

            @Override
            public void onError() {
                stopRing();
                finish();
            }
        });
    }

    /**
     * Creates the player once. It loops and starts as soon as asynchronous preparation finishes.
     */
    private void initMp() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    if (mp != null) {
                        try {
                            mp.setLooping(true);
                            mp.start();
                        } catch (IllegalStateException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Reuses one Vibrator and cancels any running pattern first. The pattern waits 500 ms,
     * vibrates for 1000 ms and repeats from index 0 until cancel().
     */
    protected void startVibrator() {
        //开始震动
        if (mVibrator == null) {
            mVibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        } else {
            mVibrator.cancel();
        }
        //等待500毫秒后震动1000毫秒，循环
        long[] pattern = {500, 1000};
        mVibrator.vibrate(pattern, 0);
    }

    /**
     * The caller always vibrates and plays the voip_acceptor ringtone. The callee plays it only if
     * the MMKV flag soundChk is true and vibrates only if shakeChk is true; both default to true.
     * Preparation is asynchronous and the ring volume is raised afterwards; any exception is
     * logged and swallowed.
     */
    public void startRing() {
        KLog.d("  startRing -->> ");
        try {
            initMp();
            if (AgoraProxy.getInstance().isFromLocal()) {//判断是否主动方
                startVibrator();
                AssetFileDescriptor assetFileDescriptor = getResources().openRawResourceFd(R.raw.voip_acceptor);
                try {
                    mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                } finally {
                    // MediaPlayer no longer needs the descriptor once setDataSource returns, so it
                    // is closed right away.
                    assetFileDescriptor.close();
                }

            } else {
                // With soundChk off, no data source is set, so prepareAsync throws and the catch
                // at the end stops the method there; any vibration has already started.
                if (MMKV.defaultMMKV().decodeBool("soundChk", true)) {
                    //播放铃声
                    AssetFileDescriptor assetFileDescriptor = getResources().openRawResourceFd(R.raw.voip_acceptor);
                    try {
                        mMediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(), assetFileDescriptor.getStartOffset(), assetFileDescriptor.getLength());
                    } finally {
                        assetFileDescriptor.close();
                    }
                }
                if (MMKV.defaultMMKV().decodeBool("shakeChk", true)) {//振动
                    //播放振动
                    startVibrator();
                }
            }
            //Android 5.0对AudioAttributes的支持，AudioAttributes是STREAM_TYPE的超集，可向系统表达更多的开发者的声音类型意图
            // AudioAttributes对象的目的是让系统通过这些属性来准确处理音频
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes play = new AudioAttributes.Builder()
                        // 设置音频流的合适属性
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build();
                mMediaPlayer.setAudioAttributes(play);
            } else {
                mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            }
            //异步.否则ANR
            mMediaPlayer.prepareAsync();
            //设置音量最大
            SoundUtils.getInstance().setCallRingVolume();
        } catch (Exception e) {
            KLog.d(" startRing Exception = " + e.toString());
        }
    }

    /**
     * Stops and releases the player and cancels vibration. The player field is set to null, so
     * repeated calls only cancel the vibrator, and the next startRing builds a new player.
     */
    protected void stopRing() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
                mMediaPlayer.release();
                mMediaPlayer = null;
            }
            if (mVibrator != null) {
                mVibrator.cancel();
            }
        } catch (Exception e) {
            e.printStackTrace();
            KLog.d(" stopRing Exception = " + e.toString());
        }
    }

    /**
     * RTM通话事件回调 - 主叫方收到对方接受
     * 注意:这个回调只在主叫方触发
     */
    @Override
    public void onLocalInvitationAccepted(LocalInvitation invitation, String extra) {
        // Caller side once the peer accepts: fetch an RTC token and join the invitation's channel,
        // then switch to the in-call layout and place the surfaces on the main thread. A join
        // failure only shows a toast and leaves the screen open.
        Log.d("[AGORA-CALLBACK]", "视频主叫收到接受 | channelId=" + invitation.getChannelId());

        // 获取token并加入频道
        AgoraProxy.getInstance().fetchRtcTokenAndJoinChannel(
                invitation.getChannelId(),
                new ResultCallback<Void>() {
                    @Override
                    public void onSuccess(Void responseInfo) {
                        Log.d("[AGORA-CALLBACK]", "视频主叫加入频道成功");
                        // setCallSuccessView posts its own work, and the view swap is posted after
                        // it through the same handler, so it runs second.
                        setCallSuccessView();
                        // 切换视图
                        Handler handler = mHandler;
                        if (handler != null) {
                            handler.post(() -> {
                                if (!isFinishing() && !isDestroyed()) {
                                    changeView(isForward);
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        ToastUtil.showToast("加入通话失败：" + (errorInfo != null ? errorInfo.getErrorDescription() : "未知错误"));
                    }
                }
        );
    }

    /**
     * Refused, cancelled and failed outgoing invitations all end in setCallErrorView.
     */
    @Override
    public void onLocalInvitationRefused(LocalInvitation invitation, String extra) {
        // 呼叫被拒绝
        setCallErrorView();
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation invitation) {
        // 呼叫被取消
        setCallErrorView();
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation invitation) {
        // 远端设备收到呼叫通知
        // 这是正常的流程,不需要处理
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation invitation, int errorCode) {
        // 呼叫失败
        setCallErrorView();
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation invitation) {
        // 收到远端呼叫邀请
        // 这是正常的流程,不需要处理
    }

    /**
     * Callee side after its answer is confirmed: set up video for the current call state and
     * switch to the in-call layout, both on the UI thread.
     */
    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation invitation) {
        KLog.d(TAG, "=== onRemoteInvitationAccepted 被叫接受邀请 ===");

        KLog.d(TAG, "🔴 CRITICAL - 被叫接听成功，需要初始化视频");
        KLog.d(TAG, "调用setVideoPerView()初始化被叫方视频");
        runOnUiThread(() -> {
            setVideoPerView();

            setCallSuccessView();
        });
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation invitation) {
        // 拒绝了用户的呼叫邀请
        // 这是正常的流程,不需要处理
    }

    /**
     * Cancelled and failed incoming invitations close the screen the same way as the outgoing
     * ones.
     */
    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation invitation) {
        // 对方取消了呼叫邀请/超时未接
        setCallErrorView();
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation invitation, int errorCode) {
        // 远端呼叫失败
        setCallErrorView();
    }

    /**
     * Plays gift effects for an IM message whose expansion carries gift fields. Only messages with
     * image_host and show_image set and a sender other than the current IM account qualify. Each
     * message plays at most once per user: its sent time is stored under a key built from the
     * message id and user id, and a matching stored value skips playback.
     */
    private void showMessage(Message message) {
        if (message == null) {
            return;
        }
        if(message.getExpansion() !=null){
            String showImage =null;
            String image_host=null;
            try {
                showImage = message.getExpansion().get("show_image");
                image_host = message.getExpansion().get("image_host");
                String name = message.getExpansion().get("name");
                String num = message.getExpansion().get("num");
                String icon = message.getExpansion().get("icon");
                String sendNick = message.getExpansion().get("sendNick");
                String isFreeGift = message.getExpansion().get("is_free_gift");
                if (!TextUtils.isEmpty(image_host) && !TextUtils.isEmpty(showImage)
                        && !Shareds.getInstance().getImAccount().equals(message.getSenderUserId())) {
                    //同一条消息只播放一次
                    if(!(message.getSentTime()+"").equals(SpUtils.getString("IM_USER_ID"+message.getMessageId()+Shareds.getInstance().getUserId(),""))){
                        FlyGiftBean flyGiftBean = new FlyGiftBean();
                        // A banner is queued only when the sender's nickname is present; the SVGA
                        // effect plays either way.
                        if (!TextUtils.isEmpty(sendNick)) {
                            flyGiftBean.setNum(num);
                            flyGiftBean.setSendName(sendNick);
                            flyGiftBean.setGiftIcon(image_host + icon);
                            flyGiftBean.setGiftName(name);
                            flyAnimList.add(flyGiftBean);
                        }
                        playBlindHandFlyAnim();
                        // The SVGA URL is image_host followed by show_image, and the banner icon
                        // URL is image_host followed by icon.
                        SvgaPlayUtils.playAnimation(image_host + showImage,mSVGAImageView,"0",ActivityUtils.getTopActivity());
                        SpUtils.put("IM_USER_ID"+message.getMessageId()+Shareds.getInstance().getUserId(),message.getSentTime() + "");
                    }
                    // The expansion is marked showEnd for every qualifying message, whether it
                    // played now or earlier.
                    updateExpansion(message.getMessageId()+"");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This log runs even when the fields were missing, so it may print null parts.
            KLog.d("svga礼物播放",image_host + showImage);
        }
    }

    /**
     * Opens the return-gift dialog for the given message.
     */
    private void showBackGiftDialog(Message message) {
        VideoBackGiftDialog videoReceiverGfitDialog = new VideoBackGiftDialog(mContext, message);
        videoReceiverGfitDialog.show();
    }

    /**
     * Writes showEnd=true into the message's expansion through RongIMClient; success and failure
     * are only logged.
     */
    private void updateExpansion(String messageId) {
        HashMap<String, String> expansion=new HashMap<>();
        expansion.put("showEnd","true");
        RongIMClient.getInstance().updateMessageExpansion(expansion, messageId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                KLog.d("更新扩展消息 onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                KLog.d("更新扩展消息 errorCode", errorCode);

            }
        });
    }

    /**
     * EventBus handler for gift effects. PLAY_SVGA_G_EVENT plays the SVGA at the given URL,
     * PLAY_NORMAL_ZOOM_EVENT runs the zoom animation, and SEND_G_EVENT queues a fly-in banner
     * built from the message expansion. The tags are checked one after another, not as
     * alternatives.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftEvent(MessageEventBus eventBus) {
        if(isDestroyed()||isFinishing()){
            return;
        }
        if ("PLAY_SVGA_G_EVENT".equals(eventBus.getTag())) {
            SvgaPlayUtils.playAnimation(eventBus.getMessage().toString(),mSVGAImageView,"0", ActivityUtils.getTopActivity());
        }
        if ("PLAY_NORMAL_ZOOM_EVENT".equals(eventBus.getTag())) {
            playNormalAnim(eventBus);
        }
        if ("SEND_G_EVENT".equals(eventBus.getTag())) {
            FlyGiftBean flyGiftBean = new FlyGiftBean();
            if (eventBus.getMessage() == null) {
                return;
            }
            if (eventBus.getMessage() instanceof Message) {
                Message msg = (Message) eventBus.getMessage();
                if(msg.getExpansion()==null){
                    return;
                }
                String image_host = msg.getExpansion().get("image_host");
                String name = msg.getExpansion().get("name");
                String num = msg.getExpansion().get("num");
                String icon = msg.getExpansion().get("icon");
                String sendNick = msg.getExpansion().get("sendNick");

                // As in showMessage, a banner is queued only when a nickname is present.
                // playBlindHandFlyAnim still runs and returns at once on an empty queue.
                if (!TextUtils.isEmpty(sendNick)) {
                    flyGiftBean.setNum(num);
                    flyGiftBean.setSendName(sendNick);
                    flyGiftBean.setGiftIcon(image_host + icon);
                    flyGiftBean.setGiftName(name);
                    flyAnimList.add(flyGiftBean);
                }
                playBlindHandFlyAnim();
            }
        }

    }

    /*
     * 普通礼物缩放动画
     * */
    private void playNormalAnim(MessageEventBus eventBus) {
        // Takes the icon from the message expansion. A missing expansion throws inside the try and
        // is only logged.
        if (eventBus == null) {
            return;
        }
        if (eventBus.getMessage() == null) {
            return;
        }
        try {
            if (eventBus.getMessage() instanceof Message) {
                Message msg = (Message) eventBus.getMessage();
                String image_host = msg.getExpansion().get("image_host");

                String icon = msg.getExpansion().get("icon");
                if (!TextUtils.isEmpty(image_host) && !TextUtils.isEmpty(icon)) {
                    starGiftLargeAnimation(image_host + icon);
                }
            }
        } catch (Exception e) {
            KLog.d("Exception = "+e.toString());
        }
    }

    /**
     * Zooms the gift icon in over 2000 ms (scale 0 to 1.2 to 1.0, fading in), then
     * playSmallAnimation shrinks it out. While isPlayAnim is set, new calls return without
     * queueing; the early exits clear the flag.
     */
    private void starGiftLargeAnimation(String iconUrl) {
        if (mContext == null||isDestroyed()||isFinishing() || TextUtils.isEmpty(iconUrl)) {
            isPlayAnim = false;
            return;
        }
        if (ivNomalGift == null) {
            isPlayAnim = false;
            return;
        }
        if (isPlayAnim) {
            return;
        }
        isPlayAnim = true;
        ivNomalGift.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mContext, iconUrl, ivNomalGift);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(ivNomalGift, "scaleX", 0, 1.2f, 1.0f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(ivNomalGift, "scaleY", 0, 1.2f, 1.0f);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(ivNomalGift, "alpha", 0f, 1f, 1f);
        AnimatorSet set = new AnimatorSet();
        set.play(scaleX).with(scaleY).with(alpha);
        set.setDuration(2000);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                KLog.d(" -- playLargeAnimation -->> start");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                KLog.d(" -- playLargeAnimation -->> end ");
                if (mContext == null||isDestroyed()||isFinishing()) {
                    isPlayAnim = false;
                    return;
                }
                if (ivNomalGift == null) {
                    isPlayAnim = false;
                    return;
                }
                playSmallAnimation(ivNomalGift);
            }
            @Override
            public void onAnimationCancel(Animator animation) {

            }
            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /*
     * @param view 需要隐藏动画的控件
     */
    private void playSmallAnimation(ImageView view) {
        // Shrinks and fades the view over 1000 ms, then resets its translation, hides it and
        // clears isPlayAnim so the next gift can zoom.
        try {
            ObjectAnimator alpha = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
            ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0f);
            ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0f);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(1000);
            animatorSet.playTogether(alpha, scaleX, scaleY);
            animatorSet.start();

            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animator) {

                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (view != null) {
                        view.setTranslationX(0f);
                        view.setTranslationY(0f);
                        view.setVisibility(View.GONE);
                    }
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });

        } catch (Exception e) {
            // If building the animation throws, the view is hidden and the flag is cleared
            // directly.
            isPlayAnim = false;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            KLog.d(" Exception =  " + e.toString());
        }
    }

    /**
     * Built once through RouterUtilKt.showFastPayDialog with the exception from the first call,
     * then reused; later calls only show it again if it is hidden.
     */
    private void showPayDialog(MyServerException mES) {
        UmEvent.onEventObject("vcall_gopay","视频-去充值","去充值");
        if (mPayDialog == null) {
            mPayDialog = RouterUtilKt.showFastPayDialog(VideoCallActivity.this, mES, 3);
            mPayDialog.show();
        } else if (!mPayDialog.isShowing()) {
            mPayDialog.show();
        }
    }

    /**
     * 渐变显示控件
     *
     * @param view
     */
    public void fadeIn(View view) {
        // Fades the view to full opacity over 400 ms and re-enables it; nothing happens once the
        // screen is finishing.
        if (isDestroyed()||isFinishing()) {
            return;
        }
        fadeIn(view, 0f, 1f, 400);
        view.setEnabled(true);
    }

    /**
     * 渐变显示控件
     *
     * @param view
     * @param fromAlpha 开始透明度
     * @param toAlpha   结束透明度
     * @param duration  动画时长
     */
    public void fadeIn(View view, float fromAlpha, float toAlpha, long duration) {
        // Null or already visible views are left alone, so repeated calls do not restart the
        // animation.
        if (view == null || view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(fromAlpha, toAlpha);
        alphaAnimation.setDuration(duration);
        view.startAnimation(alphaAnimation);
    }

    /**
     * 渐变隐藏控件
     *
     * @param view
     */
    public void fadeOut(View view) {
        // Disables the view and starts a 400 ms fade; null or non-visible views are skipped.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        view.setEnabled(false);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1f, 0f);
        alphaAnimation.setDuration(400);
        view.startAnimation(alphaAnimation);
        view.setVisibility(View.GONE);
    }

    /**
     * Entry point for MessageEvent pushes. EventBean flags are checked in order and the first
     * match wins: low balance, then payment success or enough coins, then a server-side leave,
     * then a system tip. Message arguments go to showMessage.
     */
    @Override
    public void update(Observable o, Object arg) {
        if(arg==null){
            return;
        }
        if(mContext==null||isDestroyed()||isFinishing()){
            return;
        }
        KLog.d(" 收到推送 update -->> ");
        if (arg instanceof EventBean) {
            EventBean eventBean = (EventBean) arg;
            if (eventBean==null){
                return;
            }
            if (eventBean.isMsg_lack_coin()) {
               /*余额不足*/
                KLog.d(" 收到推送 余额不足 ");
                showMoneyEnough(true);
            } else if (eventBean.isPay_success() || eventBean.isMsg_enough_coin()) {
               /*支付成功*/
                KLog.d(" 收到推送 支付成功 ");
                showMoneyEnough(false);
            } else if (eventBean.isMsg_leave()) {
                /*服务端主动挂断*/
                KLog.d(" 收到推送 服务端主动挂断 ");
                // A server leave counts as a real end, so finish() will not show the floating box.
                isEndCall=true;
                AgoraProxy.getInstance().forceLeaveChannel();
                finish();
            } else if(!TextUtils.isEmpty(eventBean.getChatRoomSystemTips())){
                if (systemMessageRecycler != null) {
                    systemMessageRecycler.addItem(eventBean.getChatRoomSystemTips());
                }
            }
        }
        if (arg instanceof Message) {
            Message message = (Message) arg;
            KLog.d(" 收到推送 礼物消息 ");
            showMessage(message);
        }
    }

    /*
     * 根据余额是否不足切换提示和充值入口
     * */
    private void showMoneyEnough(boolean isLackCoin) {
        // Switches the top bar between the low-balance and normal states. Low balance enables the
        // man-time view as a pay entry, posts a tip at position 1 and turns a hidden status label
        // into an orange 充值 label. Recovery removes position 1 and hides any visible status label.
        // A label that is already visible, such as the coupon 免费 label, is left as it is on low
        // balance.
        mViewManTime.setEnabled(isLackCoin);
        if (isLackCoin) {
            if(systemMessageRecycler!=null) {
                systemMessageRecycler.addItem(1,"系统提示：您的"+ CoinUtil.getCoinUnit() +"不足，到期系统将自动中断通话");
            }
            if (mTvManTimeStatus != null && mTvManTimeStatus.getVisibility() == View.GONE) {
                int color = Color.parseColor("#FFBB65");
                mTvManTimeStatus.setText("充值");
                mTvManTimeStatus.setVisibility(View.VISIBLE);
                mTvManTimeStatus.setBackgroungColor(color);
                mTvManTime.setStroke(color);
            }
        } else {
            if(systemMessageRecycler!=null) {
                systemMessageRecycler.removeItem(1);
            }
            if (mTvManTimeStatus != null && mTvManTimeStatus.getVisibility() == View.VISIBLE) {
                mTvManTimeStatus.setVisibility(View.GONE);
                int color = Color.parseColor("#57FFF3");
                mTvManTime.setStroke(color);
            }
        }
    }

    /**
     * Cleanup runs here, not only in onDestroy, so it happens as soon as the screen closes. It
     * covers the ring, the inspection countdown, the background player, the surfaces, all three
     * AgoraProxy listeners, the top-note poller and the handler. If the call is still connected
     * and not ended locally, the floating box takes over when overlay permission exists.
     */
    @Override
    public void finish() {
        super.finish();
        KLog.d(" onFinish -->> ");
        stopRing();
        AgoraProxy.getInstance().setYellowTime(null);
        if (smallPlayer != null) {
            smallPlayer.release();
            smallPlayer.setVideoAllCallBack(null);
        }
        if (bigContainer != null) {
            bigContainer.removeAllViews();
        }

        if (smallContainer != null) {
            smallContainer.removeAllViews();
        }
        // Setting null detaches this activity from AgoraProxy's RTM, RTC and timer callbacks.
        AgoraProxy.getInstance().setRtmCallListener(null);//删除回调监听
        AgoraProxy.getInstance().setIRtcListener(null);
        AgoraProxy.getInstance().setTimeCallBack(null);
        GSYVideoManager.releaseAllVideos();
        // Stay time in whole seconds; 125400 ms gives 125s.
        UmEvent.onEventObject("vcall_staytime", "视频页面停留时长", "停留时长", "" + (System.currentTimeMillis() - startTime) / 1000 + "s");
        if (mRvTopNote != null) {
            mRvTopNote.stop();
        }
        // Pending posts are dropped and the field is set to null; code that posts later checks for
        // null.
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
            mHandler = null;
        }
        //通话仍在进行时显示悬浮窗
        if(isEndCall||mContext==null){
            return;
        }
        // Only state 1 qualifies; a pending invitation in state 0 gets no floating box here.
        if(AgoraProxy.getInstance().getCallState()==1){
            if (hasOverlayPermission()) {
                VideoFloatBoxView.getInstance().showBoxFloatView();
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        KLog.d(" onStop -->> ");
    }

    /**
     * For the overlay request on Android above M, a missing grant shows a failure toast; otherwise
     * minimising is retried after resume. The profile request simply repeats toUserDetailActivity,
     * which checks the permission again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == OVERLAY_PERMISSION_REQUEST) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                ToastUtil.showToast("悬浮窗打开失败");
            } else {
                showSmallBoxAfterResume();
            }
        } else if (requestCode == USER_PERMISSION_REQUEST) {
            toUserDetailActivity();
        }
    }

    /**
     * 记录加入频道时间
     * 参数：  {chat_user_id:对方用户id,channel_id:频道id，call_type:1视频通话}
     */
    private void recordJoinChannel() {
        // Reports joining the channel to the server with the peer id, the channel id and call type
        // 1 (video). Nothing is sent without a peer id or channel id, and the reply is only
        // logged.
        KLog.d(TAG, "==============================================");
        KLog.d(TAG, "【RECORD-JOIN】recordJoinChannel() 开始记录加入频道");

        int chat_user_id = AgoraProxy.getInstance().getToUserId();
        String channel_id = AgoraProxy.getInstance().getChannelId();
        int call_type = 1; // 视频通话固定为1

        KLog.d(TAG, "【RECORD-JOIN】参数信息:");
        KLog.d(TAG, "【RECORD-JOIN】chatUserId = " + chat_user_id);
        KLog.d(TAG, "【RECORD-JOIN】channelId = " + channel_id);
        KLog.d(TAG, "【RECORD-JOIN】callType = " + call_type + " (1=视频)");

        if (chat_user_id == 0 || TextUtils.isEmpty(channel_id)) {
            KLog.e(TAG, "【RECORD-JOIN】❌ 参数无效，无法记录加入频道");
            return;
        }

        KLog.d(TAG, "【RECORD-JOIN】开始发送HTTP请求到: https://api.service.example/index/join_channel");
        OkGo.<LzyResponse<Object>>post("https://api.service.example/index/join_channel")
                .params("chat_user_id", chat_user_id)
                .params("channel_id", channel_id)
                .params("call_type", call_type)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        KLog.d(TAG, "【RECORD-JOIN】✅✅✅ 成功记录加入频道时间(answer_time)");
                        KLog.d(TAG, "【RECORD-JOIN】响应数据: " + String.valueOf(response.body()));
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                        KLog.e(TAG, "【RECORD-JOIN】❌ 记录加入频道失败");
                        KLog.e(TAG, "【RECORD-JOIN】错误信息: " + (response != null ? response.message() : "response为null"));
                    }
                });
        KLog.d(TAG, "【RECORD-JOIN】HTTP请求已发送");
        KLog.d(TAG, "==============================================");
    }

    /**
     * Alias of toSmall used after the permission round trip.
     */
    private void showSmallBox() {
        toSmall();
    }

    /**
     * Minimises after the overlay settings screen returns. The work is posted to the decor view so
     * it runs after the current callback, and the state and permission are checked again at that
     * point; without a decor view it goes straight to toSmall.
     */
    private void showSmallBoxAfterResume() {
        if (isActivityUnavailable() || !canShowCallFloatBox()) {
            return;
        }
        View decorView = getWindow() == null ? null : getWindow().getDecorView();
        if (decorView == null) {
            showSmallBox();
            return;
        }
        decorView.post(() -> {
            if (!isActivityUnavailable() && canShowCallFloatBox() && hasOverlayPermission()) {
                showSmallBox();
            }
        });
    }

}
