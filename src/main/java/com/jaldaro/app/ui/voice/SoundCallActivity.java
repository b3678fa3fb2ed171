/*
 * Runs the full-screen voice call screen for both the calling and the called side, driven by the
 * shared AgoraProxy singleton, which holds the call state (0 while inviting, 1 once connected,
 * anything else treated as ended). On start the activity registers as an IM push observer and
 * EventBus subscriber, loads the peer's profile from the server, and attaches itself to the proxy
 * as the invitation, RTC and timer listener. While the state is 0 it rings and animates waiting
 * dots. An accepted invitation or the peer joining the channel switches it to the in-call layout.
 * Gift messages arriving during the call queue fly-in banners and SVGA animations. Minimising, or
 * finishing while still connected, hands the call to a floating box, which needs the overlay
 * permission.
 */
package com.jaldaro.app.ui.voice;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.jaldaro.app.bean.home.RotationBean;
import com.jaldaro.app.bean.home.YouthModeBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.callhelper.CallPayHelper;
import com.jaldaro.app.callhelper.TimeCallBack;
import com.jaldaro.app.dialog.FirstFastCallNoteDialog;
import com.jaldaro.app.dialog.NormalDialog;
import com.jaldaro.app.dialog.SuspendDialog;
import com.jaldaro.app.dialog.YouthModeLimitDialog;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.interfaces.CallResultBack;
import com.jaldaro.app.interfaces.TeenCallBack;
import com.jaldaro.app.ui.gift.fragment.GiftDialog;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.voice.adapter.NotePollAdapter;
import com.jaldaro.app.ui.voice.adapter.VoiceBannerAdapter;
import com.jaldaro.app.ui.voice.adapter.VoiceTagAdapter;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ErrorCodeUtil;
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
import com.jaldaro.app.view.recyclerview.ScrollSpeedLinearLayoutManger;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.opensource.svgaplayer.SVGAImageView;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Receives invitation events through RtmCallEventListener and server pushes (balance, payment,
 * forced hang-up, gift messages) through Observer. It also has an EventBus subscriber method for
 * gift events.
 */
public class SoundCallActivity extends BaseActivity implements RtmCallEventListener, Observer {


    @BindView(R.id.iv_head)
    CirImageView mIvHead;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_age)
    TextView mTvAge;
    @BindView(R.id.tv_city)
    TextView mTvCity;
    @BindView(R.id.tv_level)
    TextView mTvLevel;
    @BindView(R.id.tv_intimite)
    TextView mTvIntimite;
    @BindView(R.id.tv_signature)
    TextView mTvSignature;
    @BindView(R.id.rv_label)
    RecyclerView rvTags;
    @BindView(R.id.banner)
    RecyclerView mBanner;
    @BindView(R.id.layout_not_call)
    LinearLayout mLayoutNotCall;
    @BindView(R.id.iv_small)
    ImageView mIvSmall;
    @BindView(R.id.line_city)
    View lineCity;
    /**
     * Cycled by the waiting animation to show one, two or three trailing dots under the invite
     * text.
     */
    private String[] dotText = {".", "..", "..."};
    @BindView(R.id.tv_invitate_text)
    TextView mTvInvitateText;
    @BindView(R.id.iv_calling_stop)
    ImageView mIvCallingStop;
    @BindView(R.id.tv_time)
    TextView mTvTime;
    @BindView(R.id.tv_hint)
    TextView mTvHint;
    @BindView(R.id.layout_calling)
    ConstraintLayout mLayoutCalling;
    @BindView(R.id.iv_sound)
    ImageView mIvSound;
    @BindView(R.id.iv_speaker)
    ImageView mIvSpeaker;
    @BindView(R.id.rv_top_note)
    AutoPollRecyclerView mRvTopNote;
    @BindView(R.id.layout_svga)
    SVGAImageView mSVGAImageView;
    @BindView(R.id.tv_accept)
    TextView tvAccept;
    @BindView(R.id.ll_to_pay)
    LinearLayout llToPay;
    @BindView(R.id.tv_cost_note)
    TextView mTvCostNote;
    @BindView(R.id.iv_gift)
    ImageView mIvGift;
    @BindView(R.id.iv_fly_gift)
    CirImageView ivFlyGift;
    @BindView(R.id.tv_fly_gift_name)
    TextView tvFlyGiftName;
    @BindView(R.id.tv_fly_name)
    TextView tvFlyName;
    @BindView(R.id.cl_content)
    ConstraintLayout clFlyAnim;

    /**
     * Created once by addWaitAnim and reused on every resume while inviting. It is cancelled when
     * the call connects and again in onDestroy.
     */
    private ValueAnimator valueAnimator;
    private NotePollAdapter mNotePollAdapter;

    /**
     * MP player，播放铃声
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Counts failed hang-up attempts from the confirmation dialog. On the third failure the screen
     * closes anyway.
     */
    private int stopIndex;
    /**
     * Built while the activity is constructed, so it posts to the main looper. setCallSuccessView
     * uses it to run view work from RTC callbacks on the UI thread.
     */
    private Handler mHandler = new Handler();

    /**
     * Created lazily by sendGift and then reused, so the same dialog instance is shown for every
     * gift tap.
     */
    private GiftDialog mGiftDialog;
    /**
     * FIFO queue of fly-in gift banners. Index 0 is the one currently playing, and it is removed
     * only when its animation ends.
     */
    private List<FlyGiftBean> flyAnimList = new ArrayList<>();
    /**
     * Set when the call is ended on purpose: a confirmed hang-up, the third failed hang-up, or a
     * server leave push. While true, finish() shows no floating box and canShowCallFloatBox
     * refuses to minimise.
     */
    private boolean isEndCall;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_sound_call;
    }

    /**
     * The MessageEvent observer and the EventBus registration made here are undone in onDestroy,
     * so the two must stay paired. Listeners are attached after the views are set up, and the
     * first-call note is considered last.
     */
    @Override
    protected void init() {
        KLog.d(" init -->> ");
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        initView();
        addListener();
        showFirstCallDialog();
    }

    /**
     * The note is shown only when this side placed the call, the call source is CALL_FROM_NORMAL,
     * the own profile exists with gender 0, and the "show_first_fast_call_dialog" flag is still
     * false. This method only reads that flag.
     */
    private void showFirstCallDialog() {
        if (!AgoraProxy.getInstance().isFromLocal()) {
            return;
        }
        if (AgoraProxy.getInstance().getCallFrom() != AgoraConstant.CALL_FROM_NORMAL) {
            return;
        }
        if (Shareds.getInstance().getMyInfo() == null || Shareds.getInstance().getMyInfo().getGender() != 0) {
            return;
        }
        // Defaults to false, so a missing preference still lets the note show.
        boolean aBoolean = SpUtils.getBoolean("show_first_fast_call_dialog", false);
        if(aBoolean){ //true 已经不弹出了
            KLog.d("  aBoolean = " + aBoolean);
            return;
        }
        new FirstFastCallNoteDialog(mContext).show();
    }

    /**
     * finish() clears the proxy's listeners. Re-attaching them here routes callbacks to this
     * instance again when it is reused through a new intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        KLog.d(" onNewIntent -->> ");
        addListener();
    }

    /**
     * Installs three callbacks on the proxy: this activity for invitation events, an RTC handler
     * for the peer joining or leaving, and a timer callback that writes the elapsed call time.
     */
    private void addListener() {
        AgoraProxy.getInstance().setRtmCallListener(this);
        AgoraProxy.getInstance().setIRtcListener(new IRtcEngineEventHandler() {
            @Override
            public void onUserJoined(int uid, int elapsed) {
                super.onUserJoined(uid, elapsed);
                KLog.d(" onUserJoined -->>  对方加入频道成功，uid = " + uid);
                KLog.d(" 🔴 CRITICAL - 对方已加入频道，调用setCallSuccessView()启动通话流程");
                setCallSuccessView();
                KLog.d(" 🔴 准备调用 AgoraProxy.getInstance().startDownTime() 启动计时器");
                AgoraProxy.getInstance().startDownTime();
                KLog.d(" ✅ AgoraProxy.startDownTime() 已调用，计时器已启动");
            }

            @Override
            public void onUserOffline(int uid, int reason) {
                KLog.d(" onUserOffline -->>  ");
                // The RTC callback can arrive after the screen has started closing. This guard
                // keeps it from finishing an activity that is already going away.
                if(mContext == null || isDestroyed() || isFinishing()){
                    return;
                }
                // Only offline reasons 0 and 1 close the screen; any other reason leaves it open.
                // finish() is posted to the UI thread because this handler is not called on it.
                if(reason == 0 || reason == 1){
                    runOnUiThread(() -> {
                        finish();
                    });
                }
            }
        });
        //通话计时回调
        AgoraProxy.getInstance().setTimeCallBack(new TimeCallBack() {
            @Override
            public void getTime(String currentTime) {
                if((!TextUtils.isEmpty(currentTime))&&(mTvTime!=null)){
                    mTvTime.setText( currentTime+"");
                    playTime = currentTime;
                }
            }
        });

    }

    /**
     * 展示声音图标
     */
    private void showSoundIcon() {
        if (AgoraProxy.getInstance().isOpenSpeaker()) {
            if(mIvSound != null) {
                mIvSound.setImageResource(R.mipmap.icon_call_sound);
            }
        } else {
            if(mIvSound != null) {
                mIvSound.setImageResource(R.mipmap.icon_call_sound_not);
            }
        }
    }

    /**
     * Keeps the screen on, makes the status bar transparent with white text, picks the caller or
     * callee bottom layout, then starts the profile request.
     */
    private void initView() {
        setLock();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        setBottomView();
        getToUserInfo();
    }

    @Override
    public void onBackPressed() {
        showCancelDialog();
    }

    /**
     * With call state -1 the screen closes at once. State 0 asks whether to cancel the invitation,
     * and any other state asks whether to end the call. Confirming calls handUpAllCall. On success
     * it marks the call ended and finishes. On error it toasts and counts the attempt, and the
     * third failure finishes as well. Example: failures one and two only toast, while failure
     * three sets isEndCall and closes.
     */
    private void showCancelDialog() {
        int callState = AgoraProxy.getInstance().getCallState();
        if (callState == -1){
            super.onBackPressed();
        }else {
            NormalDialog normalDialog = new NormalDialog(mContext);
            if (callState == 0) {
                normalDialog.setMessage("是否取消邀请通话？");
            } else {
                normalDialog.setMessage("是否结束语音通话？");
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
     * The caller sees "inviting" with no accept button. The callee sees the invitation text and
     * the accept button, which leads to checkCallMoney.
     */
    private void setBottomView() {

        if (AgoraProxy.getInstance().isFromLocal()) {
            mTvInvitateText.setText("语音邀请中");
            tvAccept.setVisibility(View.GONE);
        } else {
            mTvInvitateText.setText("邀请你语音通话");
            tvAccept.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Sends the peer id, is_caller (1 when this side placed the call, otherwise 0) and the call
     * source. The reply fills the tip ticker, photo banner, tags and header.
     */
    private void getToUserInfo() {
        int callFrom = AgoraProxy.getInstance().getCallFrom();
        int toUserId = AgoraProxy.getInstance().getToUserId();
        int isCaller = AgoraProxy.getInstance().isFromLocal() ? 1 : 0;

        // 记录当前请求的用户ID和备注版本,防止竞态
        final int remarkAccountId = Shareds.getInstance().getUserId();
        // The account id and the remark revision are captured before the request. A reply that
        // arrives after the logged-in account changed is dropped, and the remark store receives
        // the revision from request time rather than one read later.
        final long remarkRevision = UserRemarkStore.revision();

        OkGo.<LzyResponse<CallUserInfoBean>>post("https://api.voiceapp.example/index/v1_2_0/voice/calling_info")
                .cacheMode(CacheMode.NO_CACHE)
                .params("chat_user_id", toUserId)
                .params("is_caller", isCaller)
                .params("call_from", callFrom)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallUserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallUserInfoBean>> response) {
                        if(mContext == null || isFinishing() || isDestroyed()){
                            return;
                        }
                        // Only a reply with a data payload goes on. Without one, the views keep
                        // their layout defaults and mCallUserInfoBean stays as it was.
                        if (response != null && response.body().data != null) {
                            // 防止竞态:检查当前登录用户是否发生变化
                            if (remarkAccountId != Shareds.getInstance().getUserId()) {
                                return;
                            }

                            mCallUserInfoBean = response.body().data;

                            // 更新备注到全局store
                            UserRemarkStore.update(
                                remarkAccountId,
                                AgoraProxy.getInstance().getToUserId(),
                                mCallUserInfoBean.getRemark_name(),
                                remarkRevision
                            );

                            KLog.d(" onSuccess -->> ");
                            // All four init methods read mCallUserInfoBean, so they must run after
                            // the assignment above.
                            initTopNote();
                            initBanner();
                            initTag();
                            initHead();
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<CallUserInfoBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                    }
                });
    }

    /**
     * Stays null until the profile request succeeds. The init methods check it before reading
     * fields, except the heart and level helpers, which are only reached from initHead.
     */
    private CallUserInfoBean mCallUserInfoBean;
    private void setLock() {
        // 保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * Fields with empty strings leave the layout defaults in place. The age is always written with
     * a "岁" suffix. A missing city hides both the city text and its divider line. The coin setting
     * fills both the in-call cost and the invite cost note.
     */
    private void initHead() {
        if (mCallUserInfoBean == null) {
            return;
        }
        if (!TextUtils.isEmpty(mCallUserInfoBean.getAvatar())) {
            ImageLoadeUtils.loadImage(mCallUserInfoBean.getAvatar(), mIvHead);
        }
        if (!TextUtils.isEmpty(mCallUserInfoBean.getSelf_intro())) {
            mTvSignature.setText(mCallUserInfoBean.getSelf_intro());
        }
        if (!TextUtils.isEmpty(mCallUserInfoBean.getNick_name())) {
            VipNickTextViewUtil.setTextData(mTvName, UserRemarkStore.display(AgoraProxy.getInstance().getToUserId(), mCallUserInfoBean.getNick_name(), mCallUserInfoBean.getRemark_name()), mCallUserInfoBean);
        }

        // The age number goes straight into the text, so a zero age shows as "0岁".
        mTvAge.setText(mCallUserInfoBean.getAge() + "岁");

        if (!TextUtils.isEmpty(mCallUserInfoBean.getCity())) {
            lineCity.setVisibility(View.VISIBLE);
            mTvCity.setVisibility(View.VISIBLE);
            mTvCity.setText(mCallUserInfoBean.getCity());
        } else {
            mTvCity.setVisibility(View.GONE);
            lineCity.setVisibility(View.GONE);
        }

        setHeartValue();

        setLevel(mCallUserInfoBean.getLevel(), mCallUserInfoBean.getGender(), mTvLevel);

        // The level tag is hidden for gender 0 unless show_charm is 1, and for any other gender
        // unless show_rich is 1. Otherwise the tag keeps the visibility it already had.
        if (mCallUserInfoBean.getGender() == 0) {
            if (mCallUserInfoBean.getShow_charm() != 1) {
                mTvLevel.setVisibility(View.GONE);
            }
        } else {
            if (mCallUserInfoBean.getShow_rich() != 1) {
                mTvLevel.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(mCallUserInfoBean.getCoin_setting())) {
            mTvCallingCost.setText(mCallUserInfoBean.getCoin_setting());
            mTvCostNote.setText(mCallUserInfoBean.getCoin_setting());
        }

    }

    @BindView(R.id.tv_calling_cost)
    TextView mTvCallingCost;

    /**
     * The text is written first. A close value of exactly -1 then hides the view. Otherwise the
     * heart icon is picked by range: up to 5 uses status1, above 5 up to 52 status2, above 52 up
     * to 80 status3, and above 80 status4. Example: 60 falls in the third range and shows status3.
     */
    private void setHeartValue() {
        mTvIntimite.setText("亲密值:" + mCallUserInfoBean.getClose_value() + "℃");
        mCallUserInfoBean.getMax_close_value();
        double room_close_value = mCallUserInfoBean.getClose_value();

        if (room_close_value == -1) {
            mTvIntimite.setVisibility(View.GONE);
            return;
        }
        Drawable drawable = null;
        if (room_close_value <= 5) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status1);
        } else if (room_close_value > 5 && room_close_value <= 52) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status2);
        } else if (room_close_value > 52 && room_close_value <= 80) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status3);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_heart_status4);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
        // here or the icon would not show its full size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        mTvIntimite.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * The label prefix and background depend on gender. The icon is chosen by level: above 15
     * status5, 11–15 status4, 6–10 status3, 2–5 status2, and 1 or less status1. Example: level 10
     * fails the >15 and >10 tests, passes >5, and gets status3.
     */
    private void setLevel(int level, int gender, TextView tvLevel) {
        String levelTxt = "";
        if (gender == 0) {
            levelTxt = "魅力Lv" + level;
            tvLevel.setBackgroundResource(R.drawable.shape_level_status_bg4);
        } else {
            levelTxt = "豪气Lv" + level;
            tvLevel.setBackgroundResource(R.drawable.shape_level_status_bg3);
        }
        tvLevel.setText(levelTxt);
        //设置等级图标
        Drawable drawable = null;
        if (level > 15) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status5);
        } else if (level > 10) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status4);
        } else if (level > 5) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status3);
        } else if (level >= 2) {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status2);
        } else {
            drawable = mContext.getResources().getDrawable(R.mipmap.icon_level_status1);
        }

        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvLevel.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * On return to this screen, any floating box is hidden when the overlay permission allows it.
     * The layout is then rebuilt from the proxy state, which can also close the screen if the call
     * has ended meanwhile.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (AgoraProxy.getInstance().isShowFloatBox()) {
            if (hasOverlayPermission()) {
                SoundFloatBoxView.getInstance().hideBoxFloatView();
            }
        }
        refreshCallStateView();
    }

    /**
     * State 0 shows the invite layout, restarts the dot animation and starts ringing. State 1
     * shows the in-call layout and stop button, cancels the dot animation and stops the ring. Any
     * other state toasts that the call is over and finishes.
     */
    private void refreshCallStateView() {
        if (AgoraProxy.getInstance().getCallState() == 0) {
            // 通话邀请中
            mLayoutNotCall.setVisibility(View.VISIBLE);
            mLayoutCalling.setVisibility(View.GONE);
            mIvCallingStop.setVisibility(View.GONE);
            addWaitAnim();
            startRing();
        } else if (AgoraProxy.getInstance().getCallState() == 1) {
            // 已接通
            mLayoutNotCall.setVisibility(View.GONE);
            mLayoutCalling.setVisibility(View.VISIBLE);
            mIvCallingStop.setVisibility(View.VISIBLE);
            if (valueAnimator != null) {  //通话中动画停止
                if (valueAnimator.isRunning()) {
                    valueAnimator.cancel();
                }
            }
            stopRing();
        } else {
            ToastUtil.showToast("通话已结束");
            finish();
        }
    }

    /**
     * An integer animator goes from 0 to 3 over 3000 ms and repeats without end. The modulo maps
     * the final value 3 back to index 0, so the hint cycles ".", "..", "..." and then "." again.
     * The update listener stops touching the view once the activity is closing.
     */
    private void addWaitAnim() {
        if (valueAnimator == null) {
            valueAnimator =
                    ValueAnimator.ofInt(0, 3).setDuration(3000); //正常属性动画
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    if (isDestroyed() || isFinishing() || mTvHint == null) return;
                    int value = (int) animation.getAnimatedValue();
                    // Example: an animated value of 2 gives index 2 and shows "...", while 3 gives
                    // index 0 and shows ".".
                    mTvHint.setText(dotText[(value % dotText.length)]);
                }
            });
        }
        valueAnimator.start();
    }

    /**
     * Tags wrap across lines using a flexbox layout manager. An empty or missing tag list leaves
     * the list without an adapter.
     */
    private void initTag() {
        if (mCallUserInfoBean != null && mCallUserInfoBean.getTags() != null && mCallUserInfoBean.getTags().size() != 0) {
            List<String> list = mCallUserInfoBean.getTags();
            FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(mContext);
            rvTags.setLayoutManager(flexboxLayoutManager);
            VoiceTagAdapter adapter = new VoiceTagAdapter(mContext);
            rvTags.setAdapter(adapter);
            adapter.updateItems(list);
        }


    }

    /**
     * Each picture URL is wrapped in a RotationBean as its link. The pictures are shown in a
     * horizontal list with fixed size and no nested scrolling.
     */
    private void initBanner() {
        if (mCallUserInfoBean != null && mCallUserInfoBean.getMoment_pics() != null && mCallUserInfoBean.getMoment_pics().size() != 0) {
            List<String> list = mCallUserInfoBean.getMoment_pics();
            List<RotationBean> rotationList = new ArrayList<>();
            for (String s : list) {
                RotationBean rotationBean = new RotationBean();
                rotationBean.setLink(s);
                rotationList.add(rotationBean);
            }

            ScrollSpeedLinearLayoutManger linearLayoutManager = new ScrollSpeedLinearLayoutManger(mContext);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager.setAutoMeasureEnabled(true);
            mBanner.setLayoutManager(linearLayoutManager);
            mBanner.setHasFixedSize(true);
            mBanner.setNestedScrollingEnabled(false);

            mBanner.setItemAnimator(new DefaultItemAnimator());
            VoiceBannerAdapter adapter = new VoiceBannerAdapter(mContext);
            mBanner.setAdapter(adapter);
            adapter.updateItems(rotationList);

        }

    }


    /**
     * Does nothing unless the server sent call tips. Polling is stopped before the data changes
     * and restarted at the end, so a second profile load does not leave two scroll loops running.
     */
    private void initTopNote() {

        if (mCallUserInfoBean != null && mCallUserInfoBean.getCall_tip() != null && mCallUserInfoBean.getCall_tip().size() != 0) {
            if (mRvTopNote.isRunning()) {
                mRvTopNote.stop();
            }
            mRvTopNote.setAutoPollTime(20);

            List<String> list = mCallUserInfoBean.getCall_tip();

            // The layout manager and adapter are built once. Later loads only swap the list and
            // notify the adapter.
            if (mNotePollAdapter == null) {
                ScrollSpeedLinearLayoutManger linearLayoutManager = new ScrollSpeedLinearLayoutManger(mContext);
                linearLayoutManager.setSmoothScrollbarEnabled(true);
                linearLayoutManager.setAutoMeasureEnabled(true);
                mRvTopNote.setLayoutManager(linearLayoutManager);
                mRvTopNote.setHasFixedSize(true);
                mRvTopNote.setNestedScrollingEnabled(false);
                mRvTopNote.setItemAnimator(new DefaultItemAnimator());
                mNotePollAdapter = new NotePollAdapter(list, mContext);
                mRvTopNote.setAdapter(mNotePollAdapter);
            } else {
                mNotePollAdapter.setList(list);
                mNotePollAdapter.notifyDataSetChanged();
            }
            mRvTopNote.start();
        }
    }

    /**
     * Fades the view in over 400 ms and then re-enables it, since fadeOut disables the view. The
     * call does nothing once the activity is finishing.
     */
    public void fadeIn(final View view) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        fadeIn(view, 0.0f, 1.0f, 400);
        // 可能是前面动画已结束了，防止view是不可点的，这里强制使它可点
        view.setEnabled(true);

    }


    /**
     * Does nothing for a null view or one that is already visible. This keeps repeated low-balance
     * pushes from restarting the animation.
     */
    public void fadeIn(final View view, final float fromA, final float toA, long time) {
        if (view == null || view.getVisibility() == View.VISIBLE) {
            return;
        }
        view.setVisibility(View.VISIBLE);
        AlphaAnimation am = new AlphaAnimation(fromA, toA);
        am.setDuration(time);
        view.startAnimation(am);
    }

    /**
     * Disables and hides a visible view; it does nothing if the view is null or already not
     * visible. A 400 ms fade-out is started on it.
     */
    public void fadeOut(final View view) {

        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view != null && view.getVisibility() == View.VISIBLE) {
            view.setEnabled(false);

            AlphaAnimation am = new AlphaAnimation(1, 0);
            am.setDuration(400);
            view.startAnimation(am);
            view.setVisibility(View.GONE);

        }

    }


    /**
     * The two request codes tell onActivityResult whether the overlay settings page was opened for
     * minimising the call or for opening the peer's profile.
     */
    private final int OVERLAY_PERMISSION_REQUEST = 321;
    private final int USER_PERMISSION_REQUEST = 322;

    /**
     * Below Android M, drawing overlays needs no runtime grant, so the check passes.
     */
    public boolean hasOverlayPermission() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(MyApplication.getInstance());
    }

    private boolean isActivityUnavailable() {
        return isFinishing() || isDestroyed();
    }

    /**
     * Minimising is allowed only while inviting or connected, and only when the call was not ended
     * on purpose.
     */
    private boolean canShowCallFloatBox() {
        int callState = AgoraProxy.getInstance().getCallState();
        return !isEndCall && (callState == 0 || callState == 1);
    }

    /**
     * Opens the system overlay permission page for this package. The result comes back to
     * onActivityResult with the given request code.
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
     * reset() returns the player to its idle state so that a later startRing can set a data source
     * again. Errors are swallowed, so calling this on a player in any state never throws.
     */
    protected void stopRing() {
        try {
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            if (mMediaPlayer != null) {
                mMediaPlayer.reset();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only one player is kept. It starts looping playback as soon as asynchronous preparation
     * completes.
     */
    private void initMp() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // Starts playback only when MediaPlayer is prepared.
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
     * 开始响铃
     */
    public void startRing() {
        KLog.d( "  startRing -->> ");
        try {
            initMp();
            // 加载铃声资源
            if (AgoraProxy.getInstance().isFromLocal()) {
                AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.voip_acceptor);
                try {
                    // The asset descriptor is closed in finally once the player has been given its
                    // file range, so it is released even if setDataSource throws.
                    mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                } finally {
                    afd.close();
                }
            } else {
                boolean soundChk = MMKV.defaultMMKV().decodeBool("soundChk",true);
                if (soundChk) {
                    AssetFileDescriptor afd = getResources().openRawResourceFd(R.raw.voip_acceptor);
                    try {
                        mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                    } finally {
                        afd.close();
                    }
                }
            }
            // AudioAttributes exist from Lollipop on. Older devices use the music stream type
            // instead.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                AudioAttributes aa = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build();
                mMediaPlayer.setAudioAttributes(aa);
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
     * 通话连接成功页面展示
     */
    private void setCallSuccessView() {

        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }

        if(mLayoutCalling == null || mLayoutNotCall == null){
            return;
        }
        mHandler.post(() -> {
            stopRing();
            refreshCallStateView();
        });
    }

    /**
     * Every refusal, cancellation or failure ends here. The ring stops and the screen closes, and
     * finish() then decides about the floating box from the proxy state.
     */
    private void setCallErrorView() {
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }
        stopRing();
        if (mHandler != null && mContext != null) {
            finish();
        }
    }

    @Override
    public void onLocalInvitationReceivedByPeer(LocalInvitation localInvitation) {

    }

    /**
     * On the caller side the peer's acceptance triggers joining the voice channel before the view
     * refresh.
     */
    @Override
    public void onLocalInvitationAccepted(LocalInvitation localInvitation, String s) {
        Log.d("[AGORA-CALLBACK]", "语音主叫收到接受 | 即将joinSoundCall");
        AgoraProxy.getInstance().joinSoundCall();
        setCallSuccessView();
    }

    @Override
    public void onLocalInvitationRefused(LocalInvitation localInvitation, String s) {
        setCallErrorView();
    }

    @Override
    public void onLocalInvitationCanceled(LocalInvitation localInvitation) {
        setCallErrorView();
    }

    @Override
    public void onLocalInvitationFailure(LocalInvitation localInvitation, int i) {
        setCallErrorView();
    }

    @Override
    public void onRemoteInvitationReceived(RemoteInvitation remoteInvitation) {

    }

    /**
     * On the callee side, once its own acceptance succeeds, it joins the voice channel. This is
     * how the screen switches after acceptCall, whose own success callback only logs.
     */
    @Override
    public void onRemoteInvitationAccepted(RemoteInvitation remoteInvitation) {
        Log.d("[AGORA-CALLBACK]", "语音被叫接受成功 | 即将joinSoundCall");
        AgoraProxy.getInstance().joinSoundCall();
        setCallSuccessView();
    }

    @Override
    public void onRemoteInvitationRefused(RemoteInvitation remoteInvitation) {
        setCallErrorView();
    }

    @Override
    public void onRemoteInvitationCanceled(RemoteInvitation remoteInvitation) {
        setCallErrorView();
    }

    @Override
    public void onRemoteInvitationFailure(RemoteInvitation remoteInvitation, int errorCode) {
        setCallErrorView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the overlay settings page. If permission is still missing, a toast is shown;
        // otherwise the minimise is retried through showSmallBoxAfterResume.
        if (requestCode == OVERLAY_PERMISSION_REQUEST) {
            //悬浮窗权限开启后的回调
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
                ToastUtil.showToast("悬浮窗打开失败");
            } else {
                showSmallBoxAfterResume();
            }
        } else if (requestCode == USER_PERMISSION_REQUEST) {
            // Back from the settings page opened for the profile jump. toUserDetailActivity checks
            // the permission again itself.
            toUserDetailActivity();
        }
    }

    /**
     * The minimise is deferred with a post on the decor view so it runs after the activity has
     * resumed from the settings page. The conditions and the permission are checked again inside,
     * because the call may have ended while waiting. Without a decor view, it minimises at once.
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
            if (isActivityUnavailable() || !canShowCallFloatBox() || !hasOverlayPermission()) {
                return;
            }
            showSmallBox();
        });
    }

    private void showSmallBox() {
        toSmall();
    }

    /**
     * The proxy's three listeners are cleared so callbacks stop reaching a closed screen, and the
     * ticker is stopped. The floating box appears only when the call is still connected (state 1)
     * and was not ended on purpose.
     */
    @Override
    public void finish() {
        super.finish();
        AgoraProxy.getInstance().setTimeCallBack(null);
        AgoraProxy.getInstance().setRtmCallListener(null);
        AgoraProxy.getInstance().setIRtcListener(null);
        KLog.d( " finish -->>  ");
        KLog.d( "  isEndCall = " + isEndCall);
        KLog.d(" getCallState = " + AgoraProxy.getInstance().getCallState());

        // The stay time is whole seconds since this activity object was created. Example: 95,400
        // ms becomes "95s".
        UmEvent.onEventObject("scall_staytime", "语音页面停留时长", "停留时长", (System.currentTimeMillis() - startTime) / 1000 + "s");

        if (mRvTopNote != null) {
            mRvTopNote.stop();
        }
        if (!isEndCall && AgoraProxy.getInstance().getCallState() == 1) {
            if (mContext != null && hasOverlayPermission()) {
                SoundFloatBoxView.getInstance().showBoxFloatView();
            }
        }
    }


    /**
     * The last timer text received from the proxy, starting at "0".
     */
    private String playTime  = "0";
    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.d(" onDestroy -->> ");
        stopRing();
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }

        if (mGiftDialog != null && mGiftDialog.isShowing()) {
            mGiftDialog.dismiss();
        }
        // CallPayHelper.toPayStatus records whether the fast-pay dialog was still open when the
        // screen was destroyed.
        if (mPayDialog != null && mPayDialog.isShowing()) {
            CallPayHelper.toPayStatus = true;
            mPayDialog.dismiss();
        } else {
            CallPayHelper.toPayStatus = false;

        }

        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }

        if (limitDialog != null && limitDialog.isShowing()) {
            limitDialog.dismiss();
        }

    }

    @Override
    public void update(Observable o, Object arg) {
        if (arg == null || mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        KLog.d(" 收到推送 update -->> ");
        if (arg instanceof EventBean) {
            EventBean eventBean = (EventBean) arg;
            if (eventBean == null) {
                return;
            }
            if (eventBean.isMsg_lack_coin()) {
                KLog.d(" 收到推送 余额不足 ");
                fadeIn(llToPay);
            } else if (eventBean.isPay_success() || eventBean.isMsg_enough_coin()) {
                KLog.d(" 收到推送 支付成功 ");
                fadeOut(llToPay);
            }  else if (eventBean.isMsg_leave()) {
                KLog.d(" 收到推送 服务端主动挂断 ");
                // isEndCall is set before finish() so the forced hang-up does not leave a floating
                // box behind.
                isEndCall = true;
                AgoraProxy.getInstance().forceLeaveChannel();
                finish();
            }
        } else if (arg instanceof Message){
            Message message = (Message) arg;
            KLog.d( " 收到推送 礼物消息 ");
            showMessage(message);
        }
    }

    YouthModeLimitDialog limitDialog;

    /**
     * With overlay permission the screen closes, the floating box is shown, and the peer's profile
     * opens. Without it, a dialog leads to the settings page with USER_PERMISSION_REQUEST, and
     * this method is called again on return.
     */
    private void toUserDetailActivity() {
        if (hasOverlayPermission()) {
            finish();
            SoundFloatBoxView.getInstance().showBoxFloatView();
            UserDetailNewActivity.toActivity(mContext, AgoraProxy.getInstance().getToUserId());
        } else {
            SuspendDialog dialog = new SuspendDialog(mContext);
            dialog.setItemClickListener(() -> openOverlayPermissionSetting(USER_PERMISSION_REQUEST));
            dialog.show();
        }
    }

    /**
     * A gift is shown only when the expansion has an image host and a non-empty show image, and
     * the sender is not this user's own IM account. Each message's sent time is stored under a key
     * built from the message id and own user id. If the stored value matches, the animation is not
     * replayed. The expansion is marked as shown either way. Any exception is logged and dropped.
     */
    private void showMessage(Message message) {
        if (message == null || message.getExpansion() == null) {
            return;
        }
        String showImg = null;
        String svgHost = null;
        try {
            showImg = message.getExpansion().get("show_image");
            svgHost = message.getExpansion().get("image_host");

            String giftName = message.getExpansion().get("name");
            String giftNumber = message.getExpansion().get("num");
            String giftIcon = message.getExpansion().get("icon");
            String nick = message.getExpansion().get("sendNick");
            // Both the SVGA path and the banner icon are built by joining image_host with the
            // relative value, so both keys must come from the same message.
            if (svgHost != null && !TextUtils.isEmpty(showImg)) {
                if (!Shareds.getInstance().getImAccount().equals(message.getSenderUserId())) {

                    // The check compares the sent time with the value stored for this message.
                    // Once the key has been written, the same message arriving again is skipped.
                    if (!(message.getSentTime() + "").equals(SpUtils.INSTANCE.getString("IM_USER_ID" + message.getMessageId() + Shareds.getInstance().getUserId(), ""))) {
                        //以发送时间作为唯一标识
                        FlyGiftBean flyGiftBean = new FlyGiftBean();
                        flyGiftBean.setNum(giftNumber);
                        flyGiftBean.setSendName(nick);
                        flyGiftBean.setGiftIcon(svgHost + giftIcon);
                        flyGiftBean.setGiftName(giftName);
                        flyAnimList.add(flyGiftBean);
                        playBlindHandFlyAnim();
                        SvgaPlayUtils.playAnimation(svgHost + showImg, mSVGAImageView, "0",ActivityUtils.getTopActivity());
                        SpUtils.INSTANCE.put("IM_USER_ID" + message.getMessageId() + Shareds.getInstance().getUserId(), message.getSentTime() + "");
                    }
                    updateExpansion(message.getMessageId() + "");
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        KLog.d("svga礼物播放", svgHost + showImg);
    }

    /**
     * 更新消息扩展
     */
    private void updateExpansion(String messageId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("showEnd", "true");
        RongIMClient.getInstance().updateMessageExpansion(map, messageId, new RongIMClient.OperationCallback() {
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
     * Runs on the main thread. PLAY_SVGA_G_EVENT plays the animation whose address is the event
     * message's string form. SEND_G_EVENT expects an IM Message with an expansion and queues a
     * banner only when the sender nickname is present. The player call is harmless when nothing
     * was queued or a banner is already playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGiftEvent(MessageEventBus event) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if ("PLAY_SVGA_G_EVENT".equals(event.getTag())) {
            //event里面的message为具体礼物
            //在这里展示礼物动画之类的操作
            SvgaPlayUtils.playAnimation(event.getMessage().toString(), mSVGAImageView, "0",ActivityUtils.getTopActivity());
        }

        if ("SEND_G_EVENT".equals(event.getTag())) {
            FlyGiftBean flyGiftBean = new FlyGiftBean();
            if (event.getMessage() == null || !(event.getMessage() instanceof Message)) {
                return;
            }
            Message message = (Message) event.getMessage();
            if(message.getExpansion()==null){
                return;
            }
            String svgHost = message.getExpansion().get("image_host");
            String giftName = message.getExpansion().get("name");
            String giftNumber = message.getExpansion().get("num");
            String giftIcon = message.getExpansion().get("icon");
            String nick = message.getExpansion().get("sendNick");

            if (!TextUtils.isEmpty(nick)) {
                flyGiftBean.setNum(giftNumber);
                flyGiftBean.setSendName(nick);
                flyGiftBean.setGiftIcon((svgHost + giftIcon));
                flyGiftBean.setGiftName(giftName);
                flyAnimList.add(flyGiftBean);
            }
            playBlindHandFlyAnim();
        }
    }



    /**
     * Marks that a banner is on screen, so new gifts only queue. The animation listener clears it
     * on end or cancel.
     */
    private boolean isPlayBlindHandFly;

    /**
     * Plays the head of flyAnimList without removing it. It does nothing while another banner
     * plays, when the context is closing, or when the queue is empty. The end listener removes the
     * head and starts the next one, so the queue drains one banner at a time.
     */
    private void playBlindHandFlyAnim() {
        KLog.d( " -- handAnimList -- " + flyAnimList.size());
        if (isPlayBlindHandFly) {
            return;
        }
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }
        if (flyAnimList == null || flyAnimList.size() <= 0) {
            // 所有礼物播放完了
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
        tvFlyName.setText(flyGiftBean.getSendName()+" 赠送礼物");
        // 飞屏从右侧移入到居中，停留后向左移出
        int width = ScreenUtils.dip2px(mContext, 350);
        // The banner slides from the right edge to the point where a 350 dp wide block is centred,
        // then leaves far past the left edge. Example: screen width 1080 px and width 1050 px give
        // a centre of (1080−1050)/2 = 15 and an exit at −1080 − (540 + 1050) = −2670.
        ObjectAnimator animator = ObjectAnimator.ofFloat(clFlyAnim,
                "translationX",
                ScreenUtils.getScreenWidth(mContext), (ScreenUtils.getScreenWidth(mContext) - width) / 2);
        animator.setDuration(2000);
        ObjectAnimator outAnimator = ObjectAnimator.ofFloat(clFlyAnim,
                "translationX", (ScreenUtils.getScreenWidth(mContext) - width) / 2, -ScreenUtils.getScreenWidth(mContext) - ((ScreenUtils.getScreenWidth(mContext) / 2) + width));
        outAnimator.setDuration(1200);

        AnimatorSet set = new AnimatorSet();
        // The 3000 ms delay and the 2000 ms slide-in both start with the set, and the slide-out
        // waits for both. So it begins at 3000 ms, the banner rests about one second, and the
        // whole run takes 4200 ms.
        set.play(outAnimator).after(3000).after(animator);
        if (clFlyAnim != null) {
            clFlyAnim.setVisibility(View.VISIBLE);
        }
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                KLog.d(" onAnimationStart ");
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.GONE);
                }
                isPlayBlindHandFly = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                KLog.d(" onAnimationEnd ");
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.GONE);
                }
                // The head is removed only after it has fully played. The flag is cleared before
                // recursing so the next call is not blocked by its own guard.
                if (!flyAnimList.isEmpty()) {
                    flyAnimList.remove(0);
                }
                isPlayBlindHandFly = false;
                if (flyAnimList.size() > 0) {
                    playBlindHandFlyAnim();
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Built on the first showPayDialog call and then only shown again. The exception passed on
     * later calls does not change the existing dialog.
     */
    private Dialog mPayDialog;

    private void showPayDialog(MyServerException e) {
        UmEvent.onEventObject("scall_gopay", "语音-去充值", "去充值");
        if (mPayDialog == null) {
            mPayDialog = RouterUtilKt.showFastPayDialog(this,e,3);
            mPayDialog.show();
        } else {
            if (!mPayDialog.isShowing()) {
                mPayDialog.show();
            }
        }
    }

    /**
     * Set when the activity object is constructed, and used by finish() to report how long the
     * screen stayed open.
     */
    private long startTime = System.currentTimeMillis();

    /**
     * Every button does nothing when ClickUtils.isFastClick() returns false. The gift and top-up
     * buttons first ask the server about youth mode, and an active youth mode shows the limit
     * dialog instead.
     */
    @OnClick({R.id.tv_cancel, R.id.tv_accept, R.id.iv_small, R.id.iv_head, R.id.iv_calling_stop, R.id.iv_sound, R.id.iv_speaker, R.id.tv_to_pay,R.id.iv_gift})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gift:
                if (!ClickUtils.isFastClick()) return;
                checkOpenTeen(new TeenCallBack() {
                    @Override
                    public void onOpen(boolean open) {
                        if(open){
                            showLimitDialog();
                        }else {
                            UmEvent.onEventObject("scall_gift", "语音通话中送礼", "送礼");
                            sendGift();
                        }
                    }
                });
                break;
            case R.id.iv_head: {
                if (!ClickUtils.isFastClick()) return;
                toUserDetailActivity();
            }
            break;
            case R.id.tv_to_pay:
                if (!ClickUtils.isFastClick()) return;
                checkOpenTeen(new TeenCallBack() {
                    @Override
                    public void onOpen(boolean open) {
                        if(open){
                            showLimitDialog();
                        }else {
                            showPayDialog(null);
                        }
                    }
                });
                break;
            case R.id.tv_accept:
                if (!ClickUtils.isFastClick()) return;
                checkCallMoney();
                break;
            case R.id.tv_cancel:
                if (!ClickUtils.isFastClick()) return;
                stopCall();
                break;
            case R.id.iv_small:
                if (!ClickUtils.isFastClick()) return;
                UmEvent.onEventObject("scall_minimize", "语音最小化", "最小化");
                toSmall();
                break;
            // The in-call stop button goes through onBackPressed so it gets the same confirmation
            // dialog as the back key.
            case R.id.iv_calling_stop:
                if (!ClickUtils.isFastClick()) return;
                onBackPressed();
                break;
            // iv_sound drives enableSpeaker, while iv_speaker below drives enableSound, which
            // toggles local audio. Both log the same analytics event.
            case R.id.iv_sound:
                if (!ClickUtils.isFastClick()) return;
                UmEvent.onEventObject("scall_sp_ropen", "视频点击扬声器", "点击扬声器");
                enableSpeaker();
                break;
            case R.id.iv_speaker:
                if (!ClickUtils.isFastClick()) return;
                UmEvent.onEventObject("scall_sp_ropen", "视频点击扬声器", "点击扬声器");
                enableSound();
                break;
            default:
                break;
        }
    }

    /**
     * A new dialog is created on every call. The field keeps the latest one so onDestroy can
     * dismiss it.
     */
    private void showLimitDialog() {
        limitDialog = new YouthModeLimitDialog(mContext);
        limitDialog.show();
    }

    /**
     * Status 1 reports youth mode as open. Any other status, a missing body or data, or a request
     * error reports it as closed. A successful reply that arrives after the activity began closing
     * calls back nothing.
     */
    private void checkOpenTeen(TeenCallBack teenCallBack) {
        OkGo.<LzyResponse<YouthModeBean>>post("https://api.voiceapp.example/user/teen/get")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                        KLog.d( "  onSuccess ");
                        if(mContext==null || mContext.isFinishing() || mContext.isDestroyed()){
                            return;
                        }

                        if (response!=null && response.body()!=null && response.body().data!=null){
                            if(response.body().data.getStatus()==1){
                                if (teenCallBack!=null)teenCallBack.onOpen(true);
                            }else {//非未成年，弹充值
                                if (teenCallBack!=null)teenCallBack.onOpen(false);
                            }
                        }else {
                            if (teenCallBack!=null)teenCallBack.onOpen(false);
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<YouthModeBean>> response) {
                        super.onError(response);
                        KLog.d( "  onError ");
                        if (teenCallBack != null) {
                            teenCallBack.onOpen(false);
                        }
                    }
                });
    }

    /**
     * The dialog is sent the peer's IM account, user id and nickname from the proxy, with send
     * source 4.
     */
    private void sendGift() {
        String toImAccount = AgoraProxy.getInstance().getToImAccount();
        int toUserId = AgoraProxy.getInstance().getToUserId();
        if (mGiftDialog == null) {
            mGiftDialog = new GiftDialog(this);
            mGiftDialog.setSendFrom(4);
        }
        mGiftDialog.showDialog(toImAccount,toUserId,AgoraProxy.getInstance().getToNick());
    }

    /**
     * 判断金额是否能充足
     */
    private void checkCallMoney() {
        //主叫发起呼叫有余额弹框,被叫点击接通接口
        int callType = AgoraProxy.getInstance().getCallType() == AgoraConstant.CALL_SOUND ? 0 : 1;
        OkGo.<LzyResponse<CallAnswerBean>>post("https://api.voiceapp.example/index/v1_2_2/call/answer")
                .params("caller_user_id", AgoraProxy.getInstance().getToUserId())
                .params("call_type", callType)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallAnswerBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallAnswerBean>> response) {
                        KLog.d( " checkCallMoney onSuccess -->> ");
                        acceptCall();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallAnswerBean>> response) {
                        super.onError(response);
                        KLog.d("checkCallMoney onError -->> " + response.getException().getMessage());

                        // 详细错误日志输出
                        Log.e("[API-ERROR]", "========== 接听扣费检查接口失败 ==========");
                        Log.e("[API-ERROR]", "接口: https://api.voiceapp.example/index/v1_2_2/call/answer");
                        Log.e("[API-ERROR]", "参数: caller_user_id=" + AgoraProxy.getInstance().getToUserId()
                                + ", call_type=" + (AgoraProxy.getInstance().getCallType() == AgoraConstant.CALL_SOUND ? 0 : 1));
                        if (response != null) {
                            Log.e("[API-ERROR]", "HTTP状态码: " + response.code());
                            Log.e("[API-ERROR]", "HTTP消息: " + response.message());
                            if (response.getException() != null) {
                                Log.e("[API-ERROR]", "异常类型: " + response.getException().getClass().getName());
                                Log.e("[API-ERROR]", "异常消息: " + response.getException().getMessage());
                                Log.e("[API-ERROR]", "错误提示: " + ErrorCodeUtil.getErrorContent(response.getException()));
                            }
                            if (response.body() != null) {
                                Log.e("[API-ERROR]", "响应ret: " + response.body().ret);
                                Log.e("[API-ERROR]", "响应res_info: " + response.body().res_info);
                            }
                        } else {
                            Log.e("[API-ERROR]", "response为null");
                        }
                        Log.e("[API-ERROR]", "========================================");

                        // Only MyServerException carries a server code and message, so other
                        // failure types reach no toast here.
                        if (response != null && response.getException() != null &&  response.getException() instanceof MyServerException) {
                            MyServerException e = (MyServerException) response.getException();
                            if(e != null) {
                                // 100009: 余额不足
                                if (e.getCode() == 100009) {
                                    ToastUtil.showToast(e.getMsg());
                                    showPayDialog(e);
                                } else {
                                    ToastUtil.showToast(e.getMsg());
                                }
                            }
                        }
                    }
                });

    }

    /**
     * Requires the sound permission. Without it, a toast is shown and the screen keeps ringing. If
     * answering fails, the ring stops and the screen closes. Success is handled by
     * onRemoteInvitationAccepted, not here.
     */
    private void acceptCall() {
        PermissionUtils.checkSoundPermission(this, hasPremission -> {
            if (hasPremission) {
                AgoraProxy.getInstance().answerCall(new ResultCallback() {
                    @Override
                    public void onSuccess(Object o) {

                        KLog.d( " onSuccess ");
                    }

                    @Override
                    public void onFailure(ErrorInfo errorInfo) {
                        KLog.d( " onFailure ");
                        stopRing();
                        finish();
                    }
                });

            } else {
                ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_SOUND_ERROR);
            }
        });
    }

    /**
     * The ring stops and the screen closes whether the hang-up succeeds or fails. isEndCall is
     * left unchanged, so finish() still checks the proxy state before showing a floating box.
     */
    private void stopCall() {
        AgoraProxy.getInstance().handUpAllCall(new CallResultBack() {
            @Override
            public void onError() {
                stopRing();
                finish();
            }

            @Override
            public void onSuccess() {
                stopRing();
                finish();
            }
        });
    }

    /**
     * 是否开启本地静音
     */
    private void enableSound() {
        if (AgoraProxy.getInstance().getRtcEngine() == null) {
            return;
        }
        if (AgoraProxy.getInstance().isOpenLocalAudio()) {
            mIvSpeaker.setImageResource(R.mipmap.icon_call_speaker_not);
            ToastUtil.showToast("静音开启");
            AgoraProxy.getInstance().enableLocalAudio(false);
        } else {
            mIvSpeaker.setImageResource(R.mipmap.icon_call_speaker);
            ToastUtil.showToast("静音关闭");
            AgoraProxy.getInstance().enableLocalAudio(true);
        }
    }

    /**
     * 是否开启扬声器
     */
    private void enableSpeaker() {
        if (AgoraProxy.getInstance().getRtcEngine() == null) {
            return;
        }
        if (AgoraProxy.getInstance().isOpenSpeaker()) {
            ToastUtil.showToast("扬声器已关闭");
            AgoraProxy.getInstance().enableSpeaker(false);
        } else {
            ToastUtil.showToast("扬声器已开启");
            AgoraProxy.getInstance().enableSpeaker(true);
        }
        showSoundIcon();
    }

    /**
     * 记录加入频道时间
     */
    private void recordJoinChannel() {
        KLog.d(" ============================================== ");
        KLog.d(" 【RECORD-JOIN】recordJoinChannel() 开始记录加入频道");

        int chatUserId = AgoraProxy.getInstance().getToUserId();
        String channelId = AgoraProxy.getInstance().getChannelId();

        KLog.d(" 【RECORD-JOIN】参数信息:");
        KLog.d(" 【RECORD-JOIN】chatUserId = " + chatUserId);
        KLog.d(" 【RECORD-JOIN】channelId = " + channelId);
        KLog.d(" 【RECORD-JOIN】callType = " + 0 + " (0=语音)");

        if (chatUserId == 0 || TextUtils.isEmpty(channelId)) {
            KLog.e(" 【RECORD-JOIN】❌ 参数无效，无法记录加入频道");
            return;
        }

        KLog.d(" 【RECORD-JOIN】开始发送HTTP请求到: https://api.voiceapp.example/index/join_channel");

        OkGo.<LzyResponse<Object>>post("https://api.voiceapp.example/index/join_channel")
                .params("chat_user_id", chatUserId)
                .params("channel_id", channelId)
                .params("call_type", 0)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        KLog.d(" 【RECORD-JOIN】✅✅✅ 成功记录加入频道时间(answer_time)");
                        KLog.d(" 【RECORD-JOIN】响应数据: " + String.valueOf(response.body()));
                    }

                    @Override
                    public void onError(Response<LzyResponse<Object>> response) {
                        super.onError(response);
                        KLog.e(" 【RECORD-JOIN】❌ 记录加入频道失败（后端接口可能未实现）");
                        KLog.e(" 【RECORD-JOIN】错误信息: " + (response != null ? response.message() : "response为null"));
                    }
                });

        KLog.d(" 【RECORD-JOIN】HTTP请求已发送");
        KLog.d(" ============================================== ");
    }


    /**
     * Only runs while minimising is allowed. With overlay permission it stops the ring, brings the
     * existing MainActivity to the front (REORDER_TO_FRONT reuses it instead of creating a new
     * one), and shows the floating box; this activity is not finished. Without permission, the
     * settings round trip ends in showSmallBoxAfterResume, which calls back here.
     */
    private void toSmall() {
        if (isActivityUnavailable() || !canShowCallFloatBox()) {
            return;
        }
        if (hasOverlayPermission()) {

            stopRing();

            Intent intent = new Intent(mContext, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            SoundFloatBoxView.getInstance().showBoxFloatView();
            UmEvent.onEventObject(UmEvent.VOICE_PLAY_MINI, UmEvent.VOICE_PLAY_ACTIVITY_NAME, UmEvent.VOICE_PLAY_MINI_NAME);

        } else {
            SuspendDialog dialog = new SuspendDialog(mContext);
            dialog.setItemClickListener(() -> openOverlayPermissionSetting(OVERLAY_PERMISSION_REQUEST));
            dialog.show();
        }
    }
}
