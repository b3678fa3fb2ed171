/*
 * Runs a one-to-one chat screen. A ChatPresenter fetches chat info and history and sends messages,
 * then calls back through the ChatView methods here. Those methods turn RongIMClient or
 * wildfire-chat messages into app Message wrappers through MessageFactory and add, prepend or
 * replace them in a ChatAdapter list. init creates the presenter that initData, the send paths and
 * the lifecycle hooks rely on. EventBus subscribers, registered in init and unregistered in
 * onDestroy, feed gift statuses, floating banners, quick texts, long-press menu actions and send
 * confirmations into that same list. Gift SVGA effects play once per message, remembered by
 * message time under a shared-preferences key.
 */
package com.jaldaro.app.ui.message.activity;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.IBinder;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.OnRecallMessageListener;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.base.data.Constants;
import com.jaldaro.app.bean.accost.AccostExtraBean;
import com.jaldaro.app.bean.base.MessageEventBus;
import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.bean.db.GirlMsgRewardBean;
import com.jaldaro.app.bean.guide.DialogGuideWomanCallBean;
import com.jaldaro.app.bean.guide.GuideAuthorCallCacheBean;
import com.jaldaro.app.bean.guide.GuideCallCacheBean;
import com.jaldaro.app.bean.home.HasCallCouponBean;
import com.jaldaro.app.bean.home.MoonFlyPushBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.message.CallBean;
import com.jaldaro.app.bean.message.ChatBean;
import com.jaldaro.app.bean.message.ChatCardBean;
import com.jaldaro.app.bean.message.ChatMenuBean;
import com.jaldaro.app.bean.message.CustomGiftMessage;
import com.jaldaro.app.bean.message.CustomGiftReceiveMessage;
import com.jaldaro.app.bean.message.CustomImageMessage;
import com.jaldaro.app.bean.message.CustomSVGAMessage;
import com.jaldaro.app.bean.message.EventBean;
import com.jaldaro.app.bean.message.FreeTelTicket;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.bean.message.MessageFactory;
import com.jaldaro.app.bean.message.MsgTopBean;
import com.jaldaro.app.bean.message.MsgTopEvent;
import com.jaldaro.app.bean.message.QuickTextBean;
import com.jaldaro.app.bean.message.wildfire.WfGiftMessage;
import com.jaldaro.app.bean.message.wildfire.WfGiftMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfGiftReceiveMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfImageMessage;
import com.jaldaro.app.bean.message.wildfire.WfSvgaMessage;
import com.jaldaro.app.bean.message.wildfire.WfSvgaMessageContent;
import com.jaldaro.app.bean.message.wildfire.WfTextMessage;
import com.jaldaro.app.bean.message.wildfire.WfVideoCallTipMessage;
import com.jaldaro.app.bean.message.wildfire.WfVideoMessage;
import com.jaldaro.app.bean.message.wildfire.WfVoiceCallTipMessage;
import com.jaldaro.app.bean.message.wildfire.WfVoiceMessage;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.db.DbManager;
import com.jaldaro.app.dialog.AuchorInviteCallDialog;
import com.jaldaro.app.dialog.CallNoteDialog;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.CommonTwoDialog;
import com.jaldaro.app.dialog.FreeTelVideoDialog;
import com.jaldaro.app.dialog.GuideCompleteCallDialog;
import com.jaldaro.app.dialog.HeartDetailDialog;
import com.jaldaro.app.dialog.UserMoreDialog;
import com.jaldaro.app.dialog.tree.TreeActionDialog;
import com.jaldaro.app.event.GuideWomanCallEvent;
import com.jaldaro.app.event.NextClickMsgEvent;
import com.jaldaro.app.event.QuickTextEvent;
import com.jaldaro.app.event.ReWardGiftEvent;
import com.jaldaro.app.event.TaskActionEvent;
import com.jaldaro.app.event.UserRemarkChangedEvent;
import com.jaldaro.app.eventbean.ChatAutoBean;
import com.jaldaro.app.interfaces.CallCouponCalBack;
import com.jaldaro.app.ui.login.BindPhoneActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.ui.message.IView.ChatView;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.ui.message.presenter.ChatPresenter;
import com.jaldaro.app.ui.message.topic.QuickTopicTextAdapter;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.AppUtil;
import com.jaldaro.app.utils.AudioUtil;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.DownLoadUtils;
import com.jaldaro.app.utils.GlideApp;
import com.jaldaro.app.utils.GlideLoader;
import com.jaldaro.app.utils.IMUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.LoadingDialogUtil;
import com.jaldaro.app.utils.MsgHelper;
import com.jaldaro.app.utils.PermissionUtils;
import com.jaldaro.app.utils.PushUtil;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.SvgaPlayUtils;
import com.jaldaro.app.utils.TaskEventUtilKt;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.view.ChatInput;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.view.reward.RewardLayout;
import com.jaldaro.app.view.reward.adapter.RewardGiftAdapter;
import com.google.gson.Gson;
import com.lcw.library.imagepicker.ImagePicker;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.opensource.svgaplayer.SVGAImageView;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;
import io.rong.message.HQVoiceMessage;
import io.rong.message.TextMessage;

import java.io.File;
import java.lang.reflect.Field;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Acts as the ChatView for ChatPresenter. The presenter reports fetched chat info, history pages,
 * send results, failures and unread counts through the overridden methods, and this class turns
 * each report into adapter and view updates.
 */
public class ChatActivity extends BaseActivity implements ChatView {
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    /**
     * Unread banner. getMessageCount shows it when the count is positive and hides it otherwise.
     * showMsgTop hides it when the shared top list is empty, and tapping the banner hides it too.
     */
    @BindView(R.id.ll_next_msg_read)
    LinearLayout llNextMsgRead;
    @BindView(R.id.rv_chat_list)
    RecyclerView rv_chat_list;
    @BindView(R.id.rv_topic)
    RecyclerView rvTopic;
    @BindView(R.id.tv_username)
    TextView tvUserName;
    @BindView(R.id.tv_moon_content)
    TextView tvMoonContent;
    @BindView(R.id.iv_online)
    View ivOnline;
    /**
     * Container of the floating gift banner. playFlyActionMoonAnim slides it in and out
     * horizontally with translationX and switches its visibility around each run.
     */
    @BindView(R.id.cl_moon_fly_main)
    ConstraintLayout clFlyAnim;
    @BindView(R.id.iv_moon_one_head)
    ImageView ivMoonOneHead;
    @BindView(R.id.iv_moon_two_head)
    ImageView ivMoonTwoHead;
    @BindView(R.id.input_panel)
    ChatInput input_panel;
    @BindView(R.id.tv_video)
    TextView tv_video;
    @BindView(R.id.tv_tell)
    TextView tv_tell;
    @BindView(R.id.iv_more)
    ImageView iv_more;
    @BindView(R.id.iv_chat_vip_member)
    ImageView ivVipMember;
    @BindView(R.id.refreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.tv_chat_hint)
    TextView tvChatHint;
    @BindView(R.id.tv_heart_value_fixed)
    MyTextView tvHeartValueFixed;
    /**
     * Receives reward gift entries from onRewardGiftEvent. Its pause, resume and destroy calls are
     * forwarded from the activity lifecycle.
     */
    @BindView(R.id.layout_reward)
    RewardLayout mRewardLayout;
    /**
     * A single view shared by every SVGA effect on this screen. It is used for received Rong or
     * wildfire messages, for history pages and for the PLAY_SVGA_G_EVENT bus event, so each new
     * play reuses this same view.
     */
    @BindView(R.id.svga_image_for_chat_rview)
    SVGAImageView mSVGAImageView;

    /**
     * Floating recording indicator, handed to the input panel in init together with the recording
     * and cancel icons.
     */
    @BindView(R.id.view_record_float)
    View viewRecordFloat;

    /**
     * Peer's IM account from the im_account intent extra. It can be null, so readMessages and the
     * service-channel checks test it first. It also keys drafts, auto greetings and the
     * top-message lookup.
     */
    private String im_account;
    /**
     * FIFO queue of pending banners. onMoonFlyEvent appends to it, playFlyActionMoonAnim shows the
     * head, and onAnimationEnd removes that head.
     */
    private List<MoonFlyPushBean> flyAnimList = new ArrayList<>();

    /**
     * Set in getUserInfoSuccess(ChatBean). startVideoChat compares it with chat_user_id to choose
     * which out-of-coupons toast to show.
     */
    private int man_user_id;
    /**
     * True while one banner animation is running, so new events only enqueue. It is cleared when
     * the animation ends or is cancelled.
     */
    private boolean isPlayBlindHandFly;

    public String getIm_account() {
        return im_account;
    }

    /**
     * Reacts to two EventBean codes by rewriting the status text of gift items already in the
     * list. Any other code does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventBean bean) {
        switch (bean.getCode()) {
            // refresh_message sets every CustomGiftMessage to the claimed text. The event names no
            // gift, so all such items change.
            case "refresh_message":
                //刷新消息列表
                for (Message message : mAdapter.getDatas()) {
                    if (message instanceof CustomGiftMessage) {
                        ((CustomGiftMessage) message).getmMyCustomBean().getExt_info().setGift_status_text("已领取");
                    }
                }

                // Items were changed in place rather than replaced, so the adapter must be told
                // the whole data set changed before the new status text renders.
                mAdapter.notifyDataSetChanged();

                break;
            // refresh_out_time gives the expired text to CustomGiftReceiveMessage items only;
            // CustomGiftMessage items keep their text.
            case "refresh_out_time":

                for (Message message : mAdapter.getDatas()) {
                    if (message instanceof CustomGiftReceiveMessage) {
                        ((CustomGiftReceiveMessage) message).getmMyCustomBean().getExt_info().setGift_status_text("已过期");
                    }
                }

                mAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }


    /**
     * Setup order matters. The presenter is created first, and the input panel and adapter are
     * then wired to it. The local conversation row is applied here, so call and more-menu actions
     * have a user id without waiting for the getChatInfo request that initData makes.
     */
    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        // Registered here and unregistered in onDestroy. Every @Subscribe method in this class
        // runs on the main thread, so each may touch views directly.
        EventBus.getDefault().register(this);
        im_account = getIntent().getStringExtra("im_account");
        KLog.d(" im_account =   " + im_account);

        // Created with this activity as its view and with the peer account, then started before
        // the adapter and the local conversation are set up.
        mPresenter = new ChatPresenter(mContext, this, im_account);
        mPresenter.start();
        input_panel.setChatView(this);
        input_panel.setImAccount(im_account);
        input_panel.setFragmentManager(getSupportFragmentManager());
        input_panel.setActivity(this);
        ViewGroup rootView = findViewById(R.id.root);
        // getLayoutTransition() is dereferenced directly, so the root layout must declare a
        // LayoutTransition. Enabling CHANGE_APPEARING animates siblings that shift when a child
        // appears.
        rootView.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGE_APPEARING);

        initAdapter();

        // Marks the conversation read as soon as it opens. The same call is repeated in finish,
        // onPause and showMsgTop.
        if (im_account != null) {
            mPresenter.readMessages(im_account);
        }
        //读取本地一些信息
        ConversationBean conversationBean = DbManager.getInstance().getConversationDataDao().queryOne(im_account);
        // A null row is allowed: getUserInfoSuccess(ConversationBean) then clears
        // mConversationBean. Calls and the more menu return early until a conversation bean is
        // set.
        getUserInfoSuccess(conversationBean);

        initReward();

        // For the Constants.SERVICE_IM_ID account the more button never shows. initTitleView also
        // hides the online dot for this account.
        if (!TextUtils.isEmpty(im_account) && im_account.equals(Constants.SERVICE_IM_ID)) {
            //客服频道隐藏更多按钮
            iv_more.setVisibility(View.GONE);
        }

        // The array order is the recording icon first, then the cancel icon.
        input_panel.setVocieRecordView(viewRecordFloat, new int[]{R.mipmap.icon_chat_dialog_recording, R.mipmap.icon_chat_dialog_record_cancel});
    }


    @Override
    public void finish() {
        super.finish();
        KLog.d(" finish ");
        if (im_account != null && mPresenter != null) {
            mPresenter.readMessages(im_account);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(TaskActionEvent event) {
        TaskEventUtilKt.taskEvent(this, event.getAction());
    }

    /**
     * Banner events missing a sender or receiver are dropped before queueing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoonFlyEvent(MoonFlyPushBean bean) {
        if (mContext == null || mContext.isFinishing()) {
            return;
        }

        if (bean == null) {
            return;
        }

        // Both ends are needed later, to build the banner text and to load the two avatars.
        if (bean.getSend() == null || bean.getReceive() == null) {
            return;
        }

        // The bean is queued even while a banner is playing. In that case playFlyActionMoonAnim
        // returns early, and the end listener later picks this item up.
        flyAnimList.add(bean);
        playFlyActionMoonAnim();

        KLog.d("  onMoonFlyEvent  -->>  ");

    }

    /**
     * Shows the head of flyAnimList. It loads both avatars, builds the coloured text, slides the
     * banner in from the right, holds it, then slides it out to the left. onAnimationEnd removes
     * the item and calls back here for the next one, so banners play strictly one after another.
     */
    private void playFlyActionMoonAnim() {
        KLog.d(" -- handAnimList -- " + flyAnimList.size());
        if (isPlayBlindHandFly) {
            // 如果正在播放动画，则不执行后续操作
            return;
        }

        if (mContext == null || mContext.isDestroyed() || mContext.isFinishing()) {
            return;
        }

        if (flyAnimList == null || flyAnimList.size() <= 0) {
            // 如果动画列表为空，则直接返回
            return;
        }

        // The head is only read here; it leaves the queue in onAnimationEnd.
        MoonFlyPushBean beanData = flyAnimList.get(0);
        if (beanData == null) {
            KLog.d(" --飞屏 = null -- ");
            isPlayBlindHandFly = false;
            return;
        }

        isPlayBlindHandFly = true;

        String sendUserName = "";
        String receiveUserName = "";
        if (beanData.getSend() != null) {
            sendUserName = beanData.getSend().getNick_name();
            ImageLoadeUtils.loadOvalImage(mContext, beanData.getSend().getAvatar(), ivMoonOneHead);
        }

        if (beanData.getReceive() != null) {
            receiveUserName = beanData.getReceive().getNick_name();
            ImageLoadeUtils.loadOvalImage(mContext, beanData.getReceive().getAvatar(), ivMoonTwoHead);
        }

        // Both nicknames are wrapped in font tags so Html.fromHtml colours them. The text reads
        // sender, the word 给 ("to"), receiver, then the event's own text. That text is inserted
        // unescaped, so any markup in it is also interpreted.
        String content = "<font color= \"#F1FF4E\">" + sendUserName + "</font>"
                + "  给  "
                + "<font color= \"#F1FF4E\">" + receiveUserName + "</font>" + " " + beanData.getTxt();

        tvMoonContent.setText(Html.fromHtml(content));

        // The banner width is taken as 350dp, and the slide-in ends with the banner centred. With
        // a 1080px screen where 350dp is 1050px, showAnimator moves translationX from 1080 to
        // (1080 - 1050) / 2 = 15. closeAnimator then moves it from 15 to -1080 - (540 + 1050) =
        // -2670, well past the left edge.
        int providePPivi = ScreenUtils.dip2px(mContext, 350);

        //展示效果
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(clFlyAnim, "translationX",
                ScreenUtils.getScreenWidth(mContext),
                (ScreenUtils.getScreenWidth(mContext) - providePPivi) / 2);

        showAnimator.setDuration(2000);

        //结束动画
        ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(clFlyAnim, "translationX",
                (ScreenUtils.getScreenWidth(mContext) - providePPivi) / 2,
                -ScreenUtils.getScreenWidth(mContext) - (ScreenUtils.getScreenWidth(mContext) / 2 + providePPivi)
        );
        closeAnimator.setDuration(1200);

        //合并
        AnimatorSet set = new AnimatorSet();

        set.setInterpolator(new LinearInterpolator());
        // after(3000) adds a 3000 ms delay animator, and after(showAnimator) waits for the 2000 ms
        // slide-in. Both start with the set, so closeAnimator begins at 3000 ms. The banner rests
        // for about 1000 ms, and the whole run lasts about 4200 ms.
        set.play(closeAnimator).after(3000).after(showAnimator);
        if (clFlyAnim != null) {
            // The banner is made visible before start() as well as in onAnimationStart, since the
            // listener is only attached after start() has been called.
            clFlyAnim.setVisibility(View.VISIBLE);
        }
        set.start();

        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator platform) {
                KLog.d(" onAnimationStart ");
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.VISIBLE);
                }
            }

            // Hides the banner and clears the busy flag; it does not touch the queue.
            @Override
            public void onAnimationCancel(Animator platform) {
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.GONE);
                }
                isPlayBlindHandFly = false;

            }

            // Normal completion: hide the banner, drop the item just shown, clear the flag, and
            // recurse to play the next banner if one is waiting.
            @Override
            public void onAnimationEnd(Animator platform) {
                KLog.d(" onAnimationEnd ");
                if (clFlyAnim != null) {
                    clFlyAnim.setVisibility(View.GONE);
                }

                // remove(0) on an empty list would throw IndexOutOfBoundsException, hence the
                // isEmpty check.
                if (!flyAnimList.isEmpty()) {
                    flyAnimList.remove(0);
                }

                isPlayBlindHandFly = false;
                if (flyAnimList.size() > 0) {
                    playFlyActionMoonAnim();
                }

            }

            @Override
            public void onAnimationRepeat(Animator platform) {

            }
        });
    }


    /**
     * Holds the displayed Message wrappers oldest first. The refresh listener reads index 0 as the
     * oldest item, and the time-header logic compares new items with the last one.
     */
    private ChatAdapter mAdapter;
    /**
     * Created and registered with ChatManager the first time onResume runs; removed and set to
     * null in onDestroy.
     */
    private OnRecallMessageListener wildfireRecallListener;

    /**
     * 当前重要信息
     **/
    private ConversationBean mConversationBean;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Created in init and stopped in onDestroy. Its getChatBean() result supplies the blocked,
     * picture-limit and message-limit flags checked before text, voice, image and video sends.
     */
    private ChatPresenter mPresenter;
    private String nickName;
    /**
     * The peer's numeric user id from the latest ChatBean. It stays 0 until
     * getUserInfoSuccess(ChatBean) runs, which is why onResume checks that it is positive and why
     * ticket and remark events are matched against it.
     */
    private int chat_user_id;

    /**
     * Gives mRewardLayout its RewardGiftAdapter. It is set once in init, before onRewardGiftEvent
     * can forward any reward to the layout.
     */
    private void initReward() {
        //初始化其他Adapter
        mRewardLayout.setGiftAdapter(new RewardGiftAdapter(mContext));
    }

    /**
     * Opens the invite-call dialog for a pushed guide event once the activity, the event and its
     * bean are all present. Unlike showGuideCallEvent, it does not consult the
     * guide_author_video_call cache.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGuideWomanCallEvent(GuideWomanCallEvent event) {
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }

        if (event == null) {
            return;
        }

        if (event.getBean() == null) {
            return;
        }

        new AuchorInviteCallDialog(this, event.getBean()).show();
    }

    /**
     * Reward gifts go into the layout only while AppUtil.isActivityTop reports this activity on
     * top. Events received while another screen covers it are dropped, not kept for later.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardGiftEvent(ReWardGiftEvent event) {
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }

        KLog.d("  onRewardGiftEvent ");

        if (event.getReWardBean() == null) {
            return;
        }

        if (!AppUtil.isActivityTop(mContext, ChatActivity.class)) {
            KLog.d(" 不在顶部 -->> ");
            return;
        }

        if (mRewardLayout != null) {
            mRewardLayout.put(event.getReWardBean());
        }
    }

    /**
     * Accepts only tickets for the current chat user. The input panel gets the ticket, then a
     * dialog opens whose button starts a coupon-backed call through startVideoChat(true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void freeTelTicket(FreeTelTicket ticket) {
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }

        if (ticket == null) {
            return;
        }

        // chat_user_id is 0 until chat info arrives, so a ticket only matches before then if it
        // also carries 0.
        if (chat_user_id != ticket.getChat_user_id()) {
            return;
        }

        input_panel.setViewFreeTelVideo(ticket);

        FreeTelVideoDialog videoDialog = new FreeTelVideoDialog(mContext, ticket, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startVideoChat(true);
            }
        });

        videoDialog.show();
    }


    private void initAdapter() {
        mAdapter = new ChatAdapter(mContext, rv_chat_list);
        refreshLayout.setColorSchemeColors(
                Color.parseColor("#F78361"),
                Color.parseColor("#F54B64"));
        // Pull-down loads history older than the first item. Index 0 is the oldest message, and
        // its Rong message id is the anchor, or 0 when the wrapper holds no Rong message. With an
        // empty list the latest page is requested instead.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                KLog.d(" onRefresh getDataSize = " + mAdapter.getDatas().size());
                if (mAdapter.getDataSize() > 0) {
                    Message mMessage = mAdapter.getDatas().get(0);
                    long messageId = 0;
                    if (mMessage.getMessage() != null) {
                        messageId = mMessage.getMessage().getMessageId();
                    }
                    mPresenter.loadMoreWildfireMessages(messageId);
                } else {
                    mPresenter.getWildfireLatestMessages();
                }
            }
        });
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_chat_list.setLayoutManager(linearLayoutManager);
        rv_chat_list.setAdapter(mAdapter);

        // Applies the same claimed-status rewrite as the refresh_message event to whatever the new
        // adapter already holds.
        for (Message message : mAdapter.getDatas()) {
            if (message instanceof CustomGiftMessage) {
                ((CustomGiftMessage) message).getmMyCustomBean().getExt_info().setGift_status_text("已领取");
            }
        }

        mAdapter.notifyDataSetChanged();

        // Lets the adapter open the input panel's gift dialog through this callback.
        mAdapter.setShowGift(() -> input_panel.showGiftDialog());
    }


    //加载话题
    @Override
    public void getChatTopicSuccess(QuickTextBean quickTextBean) {

        // Handles the chat topic result. The whole bean goes to the input panel, and its
        // auto_list, when non-empty, becomes the tap-to-send topic strip.
        if (quickTextBean == null) {
            return;
        }

        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }

        if (input_panel != null) {
            input_panel.setQuickBean(quickTextBean);
        }

        // A null or empty auto_list leaves any existing topic strip untouched; the bean still
        // reaches the input panel above.
        List<String> auto_list = quickTextBean.getAuto_list();
        if (auto_list == null || auto_list.size() <= 0) {
            return;
        }

        initTopic(auto_list);
    }

    /**
     * Builds the horizontal topic strip. Tapping a phrase sends it through sendTextMessage and
     * removes it from the list, so each phrase can be sent once. For example, with [a, b, c],
     * tapping position 1 sends b and leaves [a, c].
     */
    private void initTopic(final List<String> list) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }

        QuickTopicTextAdapter adapter = new QuickTopicTextAdapter(mContext);
        LinearLayoutManager topicLayoutManager = new LinearLayoutManager(mContext);

        topicLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTopic.setLayoutManager(topicLayoutManager);
        rvTopic.setAdapter(adapter);

        adapter.addItems(list);
        // The bounds check drops taps on positions that no longer exist after earlier removals.
        // Empty strings are neither removed nor sent.
        adapter.setOnClickItemListener(position -> {
            if (position < list.size()) {
                String s = list.get(position);
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                // list is the same object as the bean's auto_list, so this removal also shrinks
                // the bean's list. The adapter is refreshed before the text is sent.
                list.remove(position);
                adapter.updateItems(list);
                sendTextMessage(s);
            }
        });
    }

    /**
     * Sends text posted from elsewhere through the same checks as typed text; empty text is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void sendQuickEvent(QuickTextEvent event) {
        if (mContext == null || isFinishing() || isDestroyed()) {
            return;
        }

        if (TextUtils.isEmpty(event.getText())) {
            return;
        }

        sendTextMessage(event.getText());
    }

    //获取体验券
    private void getCouponNum(CallCouponCalBack calBack) {
        // Asks the server for the user's free-call coupon count and reports through calBack:
        // onSuccess with the count, or onError. onError fires when the body has no data, and in
        // that case regardless of activity state. On a failed request, both onSuccess and onError
        // are delivered only while the activity is not finishing.
        PostRequest<LzyResponse<HasCallCouponBean>> request = OkGo.<LzyResponse<HasCallCouponBean>>post("https://api.app.example/index/v1_3_0/freecall/check_num")
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<HasCallCouponBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<HasCallCouponBean>> response) {
                if (response == null || response.body().data == null) {
                    KLog.d("  onError -->> null ");
                    if (calBack != null) {
                        calBack.onError();
                    }
                    return;
                }

                // A late response after the screen has started finishing produces no success
                // callback.
                if (mContext != null && !mContext.isFinishing()) {
                    int free_call_coupon = response.body().data.getFree_call_coupon();
                    KLog.d(" free_call_coupon = " + free_call_coupon);

                    if (calBack != null) {
                        calBack.onSuccess(free_call_coupon);
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<HasCallCouponBean>> response) {
                super.onError(response);
                if (mContext != null && !mContext.isFinishing()) {
                    KLog.d("  onError -->> ");
                    if (calBack != null) {
                        calBack.onError();
                    }
                }
            }
        });
    }

    //打视频电话
    private void callVideo(boolean is_free) {
        // Places a video call to mConversationBean's user and does nothing without that bean.
        // use_free is 1 for a coupon call and 0 otherwise. On success, the face-support flag plus
        // the returned coin and user info go to AgoraProxy.sendVideoCall, and an analytics event
        // is logged.
        if (mConversationBean == null) {
            return;
        }
        // The loading dialog opened here is closed by the success and error callbacks.
        LoadingDialogUtil.getInstance().showLoadingDialog(ChatActivity.this, "加载中");
        // Tagged with the application instance, unlike the coupon and voice-call requests, which
        // are tagged with this activity.
        OkGo.<LzyResponse<CallBean>>post("https://api.app.example/index/call_video")
                .params("host_user_id", String.valueOf(mConversationBean.getUser_id()))
                .params("use_free", is_free ? 1 : 0)
                .tag(MyApplication.getInstance())
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> response) {

                        if (mContext == null) {
                            return;
                        }

                        // When the response carries no data, the dialog is closed but no call is
                        // placed and no event is logged.
                        CallBean bean = response.body().data;
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        if (bean == null) return;
                        KLog.d("  support_face = " + bean.getSupport_face());
                        // support_face 1 enables face support; any other value disables it.
                        AgoraProxy.getInstance().setSupportFace(bean.getSupport_face() == 1);
                        AgoraProxy.getInstance().sendVideoCall(
                                is_free,
                                bean.getCoin(),
                                bean.getUser_info(), AgoraConstant.CALL_FROM_NORMAL);

                        UmEvent.onEventObject(UmEvent.MESSAGE_CHAT_DETI_CALL_VIDEO, UmEvent.MESSAGE_FRAGMENT_NAME,
                                UmEvent.MESSAGE_CHAT_DETI_CALL_VIDEO_NAME);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> response) {
                        LoadingDialogUtil.getInstance().closeLoadingDialog();
                        // The MyServerException code picks the reaction. 100010 shows a dialog
                        // whose OK opens BindPhoneActivity. 100007 to 100009 pass the exception to
                        // RouterUtilKt.showFastPayDialog. 100013 and 100014 show the server
                        // message in a one-button dialog. Any other code or exception type falls
                        // back to JsonCallback's own error handling.
                        if (response.getException() instanceof MyServerException) {
                            MyServerException throwable = (MyServerException) response.getException();
                            if (throwable.getCode() == 100010) {
                                CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                                dialog.setShowHint(throwable.getMsg());
                                dialog.setOkText("去绑定");
                                dialog.setCancelText("取消");
                                dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                        mContext.startActivity(intent);
                                    }
                                });
                                dialog.show();
                            } else if (throwable.getCode() == 100007 || throwable.getCode() == 100008
                                    || throwable.getCode() == 100009) {

                                // The trailing 3 is passed unchanged; index_call passes the same
                                // value.
                                RouterUtilKt.showFastPayDialog(ChatActivity.this, throwable, 3);
                            } else if (throwable.getCode() == 100013) {
                                CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
                                dialog.setShowHint(throwable.getMsg());
                                dialog.setCancalText("确定");
                                dialog.show();
                            } else if (throwable.getCode() == 100014) {
                                CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
                                dialog.setShowHint(throwable.getMsg());
                                dialog.show();

                            } else {
                                super.onError(response);
                            }
                        } else {
                            super.onError(response);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }


                });
    }


    /**
     * Sends one prepared greeting item by type. Text becomes a Rong TextMessage and is sent at
     * once. For image, voice and video the content is a URL, downloaded first and sent from the
     * download callback. Sender info carries an AccostExtraBean: auto_msg is 1 when the current
     * user's gender is 0, otherwise 2. msgType must not be null, and types other than the four
     * below are ignored.
     */
    public void autoSendMessage(String msgType, String content) {

        KLog.i("立即撩他 -->> ", msgType);

        // Type matching is exact and case-sensitive.
        if (msgType.equals("text")) {

            TextMessage txtMsg = TextMessage.obtain(content);
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();

            if (myInfo != null) {
                UserInfo UserInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(), Uri.parse(myInfo.getAvatar()));
                // msgExtra is a shared field, so each text send rewrites its auto_msg before
                // serialising it. It is only recreated when it has become null.
                if (msgExtra == null) {
                    msgExtra = new AccostExtraBean();
                }

                // Gender 0 gives auto_msg 1. Any other gender, or missing info on this second
                // read, gives 2.
                if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                    msgExtra.setAuto_msg(1);
                } else {
                    msgExtra.setAuto_msg(2);
                }

                UserInfo.setExtra(new Gson().toJson(msgExtra));
                txtMsg.setUserInfo(UserInfo);

            }

            // Targets the peer as a private conversation. The boolean passed to sendMessage is
            // false here, and true when the long-press menu resends a message.
            io.rong.imlib.model.Message message = io.rong.imlib.model.Message.obtain(
                    im_account
                    , Conversation.ConversationType.PRIVATE
                    , txtMsg);

            KLog.d(" txtMsg = " + new Gson().toJson(txtMsg));

            if (mPresenter != null) {
                mPresenter.sendMessage(message, false);
            }


        } else if (msgType.equals("image")) {

            // The image is downloaded to a file first. A download error is only logged, and the
            // image is not sent.
            DownLoadUtils.downFile(content, new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    KLog.d(" onSuccess  ");
                    KLog.d(" file.url = " + content);
                    KLog.d(" file.name = " + file.getName());
                    if (file != null) {
                        KLog.d(" file.length = " + file.length() + " ,exists=" + file.exists());
                    }
                    if (mPresenter != null) {
                        // The downloaded file's path is sent with the flags false, true, whereas
                        // picker sends pass true, false.
                        mPresenter.startSendImage(file.getPath(), "", false, true);
                    }
                }

                @Override
                public void onError(Response<File> response) {
                    KLog.i("一键搭讪-onError");

                }
            });

        } else if (msgType.equals("voice")) {

            KLog.d("一键搭讪 语音 = ", content, mAutoTime);
            final int autoTime = mAutoTime;
            DownLoadUtils.downFile(content, new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    KLog.d(" onSuccess  ");
                    if (file != null) {
                        KLog.d(" voice file path = " + file.getAbsolutePath() + " ,length=" + file.length() + " ,exists=" + file.exists());
                    }
                    // The duration was taken from mAutoTime when autoSendMessage was called, so
                    // each voice keeps the value initData stored for it.
                    HQVoiceMessage hqVoiceMessage = HQVoiceMessage.obtain(Uri.fromFile(file), autoTime);
                    LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
                    if (myInfo != null) {
                        UserInfo UserInfo = new UserInfo(String.valueOf(myInfo.getUser_id()), myInfo.getNick_name(), Uri.parse(myInfo.getAvatar()));
                        AccostExtraBean bean = new AccostExtraBean();

                        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                            bean.setAuto_msg(1);
                        } else {
                            bean.setAuto_msg(2);
                        }

                        UserInfo.setExtra(new Gson().toJson(bean));
                        hqVoiceMessage.setUserInfo(UserInfo);
                    }
                    // Built and sent inside the download callback, so this voice message leaves
                    // only after its file has been fetched.
                    io.rong.imlib.model.Message msg = io.rong.imlib.model.Message.obtain(
                            im_account
                            , Conversation.ConversationType.PRIVATE
                            , hqVoiceMessage);

                    mPresenter.sendMessage(msg, false);

                }

                @Override
                public void onError(Response<File> response) {
                    KLog.i("一键搭讪-onError");
                }
            });


        } else if (msgType.equals("video")) {
            KLog.d(" 一键搭讪 视频 = ", content, mAutoTime);

            // Videos are sent under the downloaded file's own name, whereas image greetings pass
            // an empty name.
            DownLoadUtils.downFile(content, new DownLoadUtils.onCallBack() {
                @Override
                public void onSuccess(File file) {
                    KLog.d("file Name =  " + file.getName());
                    KLog.d("file url =  " + content);

                    if (mPresenter != null) {
                        mPresenter.startSendVideo(file.getPath(), file.getName(), false, true);
                    }

                }

                @Override
                public void onError(Response<File> response) {

                }
            });

        }
    }

    // 一键搭讪
    private int mAutoTime;
    /**
     * Reused by every text greeting; the voice branch builds a fresh AccostExtraBean each time
     * instead.
     */
    private AccostExtraBean msgExtra = new AccostExtraBean();

    /**
     * Requests chat info, then replays the auto_bean greeting list in list order if the intent has
     * one. For example, [text "hi", voice with duration 5, image with empty content] sends the
     * text, stores 5 in mAutoTime and sends the voice, and skips the image. Every non-null entry
     * with content must have a non-null msg_type.
     */
    @Override
    protected void initData() {

        // Chat info is only requested here; the greetings below go out without waiting for its
        // answer.
        mPresenter.getChatInfo();


        if (getIntent().hasExtra("auto_bean")) {

            // The extra must hold a Serializable List of ChatAutoBean. The cast is unchecked, so a
            // wrong element type only fails when an item is read.
            List<ChatAutoBean> autoMsg = (List<ChatAutoBean>) getIntent().getExtras().get("auto_bean");
            // 一键搭讪
            KLog.d(" initData = " + (autoMsg != null ? autoMsg.size() : 0));
            if (autoMsg != null) {
                for (int i = 0; i < autoMsg.size(); i++) {
                    ChatAutoBean autoMsgItem = autoMsg.get(i);
                    if (autoMsgItem == null) {
                        KLog.w(" autoMsg[" + i + "] is null");
                    } else {
                        KLog.d(" autoMsg[" + i + "] type=" + autoMsgItem.getMsg_type()
                                + " ,status=" + autoMsgItem.getStatus()
                                + " ,duration=" + autoMsgItem.getDuration()
                                + " ,content=" + autoMsgItem.getContent());

                        // 判断是否没有文本信息
                        if (TextUtils.isEmpty(autoMsgItem.getContent())) {
                            KLog.w(" autoMsg[" + i + "] content empty, skip");
                            continue;
                        }

                        // The duration is stored before the call because the voice branch reads
                        // mAutoTime when it is called.
                        if (autoMsgItem.getMsg_type().equals("voice")) {
                            mAutoTime = autoMsgItem.getDuration();
                        }

                        // Each valid item is dispatched immediately in list order; media items
                        // finish when their downloads do.
                        autoSendMessage(autoMsgItem.getMsg_type(), autoMsgItem.getContent());
                    }

                }
            }

        } else {
            KLog.d(" initData = ");
        }
    }

    /**
     * Adds a message the user just sent. The Rong message's extra field carries the time-header
     * flag for the adapter. It is "1" for the first item in an empty list; otherwise
     * IMUtil.isHasTime compares the message with the current last item.
     */
    @Override
    public void showSendMessage(io.rong.imlib.model.Message message) {
        if (message == null) return;
        Message message1 = MessageFactory.getMessage(message);
        if (message1 == null) return;//因为有一些消息是不需要显示的放在里面去判断

        if (mAdapter == null || rv_chat_list == null) return;

        if (mAdapter.getDataSize() == 0) {
            message1.getMessage().setExtra("1");
        } else {
            Message msg = mAdapter.getDatas().get(mAdapter.getDataSize() - 1);
            //判断是否需要显示时间
            message1.getMessage().setExtra(IMUtil.isHasTime(message1.getMessage(), msg.getMessage()));
        }
        // Appended as the newest item, and the list scrolls to it.
        mAdapter.addEndItem(message1);
        rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * 显示野火IM包装类消息
     *
     * @param message 野火消息包装类
     */
    public void showSendMessageDirect(Message message) {
        // Unlike showSendMessage, the wrapper is appended as is, with no time-header flag
        // computed, and the list scrolls to the end. setOneTab uses this for SEND_G_EVENT payloads
        // that are already Message wrappers.
        KLog.d("【ChatActivity】showSendMessageDirect -->> 显示野火IM包装类消息");
        
        if (message == null) {
            KLog.e("【ChatActivity】showSendMessageDirect -->> mMessage为null");
            return;
        }

        if (mAdapter == null || rv_chat_list == null) {
            KLog.e("【ChatActivity】showSendMessageDirect -->> mAdapter或rv_chat_list为null");
            return;
        }

        KLog.d("【ChatActivity】showSendMessageDirect -->> 添加消息到适配器");
        mAdapter.addEndItem(message);
        rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
        KLog.d("【ChatActivity】showSendMessageDirect -->> 消息显示完成");
    }

    /**
     * Adds an incoming Rong message and may play a gift effect. A sent CustomImageMessage from the
     * current user replaces the item whose message id equals its ext_info oldMessageId, searching
     * newest first; when none matches, nothing is added. Every other displayable message is
     * appended with its time-header flag.
     */
    @Override
    public void showReceiveMessage(io.rong.imlib.model.Message message) {
        if (message == null) return;
        Message message1 = MessageFactory.getMessage(message);
        if (message1 != null) {
            //看是否有更改的，比如视屏
            if (message1 instanceof CustomImageMessage && message.getSentStatus().getValue() == io.rong.imlib.model.Message.SentStatus.SENT.getValue()) {

                // Equality with RongIMClient's current user id decides between replacing an own
                // upload and appending a peer's image.
                if (message.getSenderUserId().equals(RongIMClient.getInstance().getCurrentUserId())) {
                    //遍历,找出要更改的
                    for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
                        if (mAdapter.getDatas().get(i).getMessage().getMessageId() == ((CustomImageMessage) message1).getmMyCustomBean().getExt_info().getOldMessageId()) {
                            mAdapter.replaceItem(message1, i);

                            break;
                        }
                    }
                } else {
                    if (mAdapter.getDataSize() == 0) {
                        message1.getMessage().setExtra("1");
                    } else {
                        Message msg = mAdapter.getDatas().get(mAdapter.getDataSize() - 1);
                        //判断是否需要显示时间
                        message1.getMessage().setExtra(IMUtil.isHasTime(message1.getMessage(), msg.getMessage()));
                    }
                    mAdapter.addEndItem(message1);
                }
            } else {

                if (mAdapter.getDataSize() == 0) {
                    message1.getMessage().setExtra("1");
                } else {
                    Message msg = mAdapter.getDatas().get(mAdapter.getDataSize() - 1);
                    //判断是否需要显示时间
                    message1.getMessage().setExtra(IMUtil.isHasTime(message1.getMessage(), msg.getMessage()));
                }
                mAdapter.addEndItem(message1);

            }

        }
        // The expansion check runs even when MessageFactory returned null, so a message that is
        // not displayed can still trigger its effect.
        if (message.getExpansion() != null) {
            String showImageURL = null;
            String hostURL = null;
            try {
                // show_image and image_host come from the message expansion. A missing key yields
                // null, which TextUtils.isEmpty treats as empty below.
                showImageURL = message.getExpansion().get("show_image");
                hostURL = message.getExpansion().get("image_host");
                String showEnd = message.getExpansion().get("showEnd");
                
                Log.d("[SVGA-DEBUG]", "========== SVGA礼物特效调试 ==========");
                Log.d("[SVGA-DEBUG]", "show_image: " + showImageURL);
                Log.d("[SVGA-DEBUG]", "image_host: " + hostURL);
                Log.d("[SVGA-DEBUG]", "完整URL: " + (hostURL + showImageURL));
                Log.d("[SVGA-DEBUG]", "showEnd: " + showEnd);
                Log.d("[SVGA-DEBUG]", "当前IM账号: " + Shareds.getInstance().getImAccount());
                Log.d("[SVGA-DEBUG]", "消息发送者: " + message.getSenderUserId());
                Log.d("[SVGA-DEBUG]", "是否是自己发送: " + Shareds.getInstance().getImAccount().equals(message.getSenderUserId()));
                
                if (!TextUtils.isEmpty(showImageURL)) {
                    Log.d("[SVGA-DEBUG]", "✓ URL不为空,继续检查");
                    
                    // Messages whose sender equals the current IM account from Shareds skip
                    // playback.
                    if (!Shareds.getInstance().getImAccount().equals(message.getSenderUserId())) {
                        Log.d("[SVGA-DEBUG]", "✓ 不是自己发送的消息,继续检查");
                        
                        // Deduplication key: the prefix, the message id and the current user id
                        // concatenated, so message id 42 and user id 7 give IM_USER_ID427. The
                        // stored value is the message's sent time, so the effect plays once per
                        // message for this user on this device.
                        String spKey = "IM_USER_ID" + message.getMessageId() + Shareds.getInstance().getUserId();
                        String savedTime = SpUtils.getString(spKey, "");
                        Log.d("[SVGA-DEBUG]", "SP Key: " + spKey);
                        Log.d("[SVGA-DEBUG]", "已保存时间: " + savedTime);
                        Log.d("[SVGA-DEBUG]", "消息时间: " + message.getSentTime());
                        
                        // Equal stored and sent times mean the effect already ran, so playback is
                        // skipped. The key is written only right after playAnimation is called.
                        if (!(message.getSentTime() + "").equals(savedTime)) {
                            Log.d("[SVGA-DEBUG]", "✓✓✓ 通过所有检查,开始播放SVGA特效!");
                            Log.d("[SVGA-DEBUG]", "mSVGAImageView: " + (mSVGAImageView != null ? "不为null" : "为null"));
                            
                            // The full URL is the host followed by the path from the expansion.
                            // The effect plays in mSVGAImageView with the top activity as context.
                            SvgaPlayUtils.INSTANCE.playAnimation(hostURL + showImageURL, mSVGAImageView, "0", ActivityUtils.getTopActivity());
                            SpUtils.put(spKey, message.getSentTime() + "");
                            Log.d("[SVGA-DEBUG]", "✓ 已调用playAnimation,已保存SP");
                        } else {
                            Log.w("[SVGA-DEBUG]", "❌ 消息已播放过,跳过");
                        }
                        
                        // showEnd is set for every received message with an effect URL, whether or
                        // not it played this time.
                        updateExpansion(message.getMessageId() + "");
                    } else {
                        Log.w("[SVGA-DEBUG]", "❌ 是自己发送的消息,不播放");
                    }
                } else {
                    Log.w("[SVGA-DEBUG]", "❌ SVGA URL为空,无法播放");
                }
            } catch (Exception e) {
                // Any exception in this block, for example equals on a null current IM account, is
                // logged. The message stays in the list.
                Log.e("[SVGA-DEBUG]", "❌❌❌ 异常: " + e.getMessage());
                e.printStackTrace();
            }

            KLog.i("svga礼物播放", hostURL + showImageURL);
        }

    }

    /**
     * 显示野火IM新消息
     *
     * @param wfMessage 野火IM原始消息
     */
    @Override
    public void showReceiveMessage(cn.wildfirechat.message.Message wfMessage) {
        Log.d("[SVGA-RECEIVE]", "========== 收到野火IM消息 ==========");
        Log.d("[SVGA-RECEIVE]", "messageId: " + wfMessage.messageId);
        Log.d("[SVGA-RECEIVE]", "sender: " + wfMessage.sender);
        Log.d("[SVGA-RECEIVE]", "content类型: " + (wfMessage.content != null ? wfMessage.content.getClass().getSimpleName() : "null"));
        
        if (wfMessage == null || wfMessage.content == null) {
            Log.e("[SVGA-RECEIVE]", "❌ 消息或消息内容为null");
            return;
        }

        // 使用 MessageFactory 将野火 IM 消息转换为自定义 Message
        Message customMessage = MessageFactory.getMessage(wfMessage);
        // MessageFactory has wrappers only for known wildfire contents; unknown content is logged
        // and not shown.
        if (customMessage == null) {
            Log.e("[SVGA-RECEIVE]", "❌ 野火IM消息转换失败,未找到对应的wrapper类");
            return;
        }
        
        Log.d("[SVGA-RECEIVE]", "✓ 野火IM消息转换成功: " + customMessage.getClass().getSimpleName());

        // 检查是否需要播放 SVGA 动画
        if (wfMessage.content instanceof WfSvgaMessageContent) {
            // Three content types can carry an effect URL: WfSvgaMessageContent through
            // svgaInfo.showImage, and the two gift contents through giftInfo.giftShow. Each goes
            // through tryPlayWildfireSvgaAnimation with its own log prefix.
            Log.d("[SVGA-RECEIVE]", "✓✓✓ 收到SVGA动画消息!");
            WfSvgaMessageContent svgaContent = (WfSvgaMessageContent) wfMessage.content;
            if (svgaContent.getSvgaInfo() != null) {
                String showImageURL = svgaContent.getSvgaInfo().showImage;
                Log.d("[SVGA-RECEIVE]", "show_image URL: " + showImageURL);
                
                // 使用野火IM专用的播放方法
                tryPlayWildfireSvgaAnimation(showImageURL, wfMessage, "[SVGA-RECEIVE][SVGA]");
            } else {
                Log.e("[SVGA-RECEIVE]", "❌ svgaInfo为null");
            }
        } else if (wfMessage.content instanceof WfGiftMessageContent) {
            Log.d("[SVGA-RECEIVE]", "✓✓✓ 收到礼物消息,检查是否需要播放SVGA特效");
            WfGiftMessageContent giftContent = (WfGiftMessageContent) wfMessage.content;
            if (giftContent.getGiftInfo() != null) {
                String giftURL = giftContent.getGiftInfo().giftShow;
                Log.d("[SVGA-RECEIVE]", "gift_show URL: " + giftURL);
                
                // 使用野火IM专用的播放方法
                tryPlayWildfireSvgaAnimation(giftURL, wfMessage, "[SVGA-RECEIVE][GIFT]");
            } else {
                Log.e("[SVGA-RECEIVE]", "❌ giftInfo为null");
            }
        } else if (wfMessage.content instanceof WfGiftReceiveMessageContent) {
            Log.d("[SVGA-RECEIVE]", "✓✓✓ 收到礼物领取消息,检查是否播放SVGA");
            WfGiftReceiveMessageContent receiveContent = (WfGiftReceiveMessageContent) wfMessage.content;
            if (receiveContent.getGiftInfo() != null) {
                String giftURL = receiveContent.getGiftInfo().giftShow;
                Log.d("[SVGA-RECEIVE]", "gift_receive show URL: " + giftURL);
                
                // 使用野火IM专用的播放方法
                tryPlayWildfireSvgaAnimation(giftURL, wfMessage, "[SVGA-RECEIVE][GIFT_RECEIVE]");
            } else {
                Log.e("[SVGA-RECEIVE]", "❌ 礼物领取giftInfo为null");
            }
        }

        // Appended whether or not an effect was attempted, and without the time-header flag that
        // the Rong path computes.
        mAdapter.addEndItem(customMessage);
        rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
    }

    /**
     * 野火IM专用的SVGA播放方法
     * 基于消息ID和当前用户ID去重
     *
     * @param svgaURL SVGA动画URL
     * @param wfMessage 野火IM原始消息对象
     * @param logPrefix 日志前缀，用于区分不同类型消息
     */
    private void tryPlayWildfireSvgaAnimation(String svgaURL, cn.wildfirechat.message.Message wfMessage, String logPrefix) {
        Log.d("[SVGA-RECEIVE]", logPrefix + " 尝试播放SVGA, url=" + svgaURL);
        
        if (wfMessage == null) {
            Log.e("[SVGA-RECEIVE]", logPrefix + " wfMessage为null");
            return;
        }
        
        if (TextUtils.isEmpty(svgaURL)) {
            Log.w("[SVGA-RECEIVE]", logPrefix + " URL为空, 跳过播放");
            return;
        }

        if (wfMessage.direction != MessageDirection.Receive) {
            Log.w("[SVGA-RECEIVE]", logPrefix + " 当前消息不是接收方向, 不播放");
            return;
        }

        String spKey = "IM_USER_ID" + wfMessage.messageId + Shareds.getInstance().getUserId();
        String savedTime = SpUtils.getString(spKey, "");
        
        if (!(wfMessage.serverTime + "").equals(savedTime)) {
            // When the view is missing nothing is saved, so the effect can still play the next
            // time this message is handled.
            if (mSVGAImageView != null) {
                SvgaPlayUtils.INSTANCE.playAnimation(svgaURL, mSVGAImageView, "0", ActivityUtils.getTopActivity());
                SpUtils.put(spKey, wfMessage.serverTime + "");
                Log.d("[SVGA-RECEIVE]", logPrefix + " SVGA动画已触发播放");
            } else {
                Log.e("[SVGA-RECEIVE]", logPrefix + " mSVGAImageView为null, 无法播放");
            }
        } else {
            Log.w("[SVGA-RECEIVE]", logPrefix + " 该消息已播放过SVGA, 跳过");
        }
    }


    /**
     * Receives a history page. If the list already has items, the page is prepended as older
     * history; if the list is empty, the page becomes the list and the view scrolls to the bottom.
     * The spinner stops in both cases, and playAnima checks the page for an unplayed gift effect.
     * A finishing or destroyed activity ignores the page.
     */
    @Override
    public void showSendMessageList(List<Message> list) {
        if (isFinishing() || isDestroyed()) {

        } else {
            int size = mAdapter.getDatas().size();
            refreshLayout.setRefreshing(false);
            if (size != 0) {
                mAdapter.addTopItems(list);
                refreshLayout.setRefreshing(false);
            } else {
                mAdapter.updateItems(list);
                mAdapter.scrollToBottom();
            }

            playAnima(list);
        }
    }

    /**
     * 结束下拉刷新，并按参数设置是否还能下拉加载历史消息
     */
    @Override
    public void noHistoryMessage(boolean isLoadMore) {
        if (refreshLayout != null) {
            refreshLayout.setRefreshing(false);
            // Passing false also disables pull-to-refresh, so the gesture makes no further history
            // requests.
            refreshLayout.setEnabled(isLoadMore);
        }
    }

    /**
     * Walks the page from its newest item back and stops at the first CustomSVGAMessage not sent
     * by the current IM account, so at most one effect per page is considered. The loop breaks
     * whether or not that effect plays, so older effects in the same page are left alone. It uses
     * the same IM_USER_ID key and sent-time value as the live Rong path.
     */
    private void playAnima(List<Message> list) {
        if (Shareds.getInstance().getImAccount() == null) {
            return;
        }
        for (int i = list.size() - 1; i >= 0; i--) {
            //避开自己
            if ((list.get(i) instanceof CustomSVGAMessage) && !Shareds.getInstance().getImAccount().equals(list.get(i).getMessage().getSenderUserId())) {
                CustomSVGAMessage message = ((CustomSVGAMessage) list.get(i));
                KLog.i("svga礼物播放", JSONObject.toJSON(message), Shareds.getInstance().getImAccount(), list.get(i).getMessage().getTargetId());
                if (message != null) {
                    String showImageURL = message.getMessage().getExpansion().get("show_image");
                    String hostURL = message.getMessage().getExpansion().get("image_host");
                    String showEnd = message.getMessage().getExpansion().get("showEnd");
                    if (!TextUtils.isEmpty(showImageURL)) {
                        if (!(message.getMessage().getSentTime() + "").equals(SpUtils.getString("IM_USER_ID" + message.getMessage().getMessageId() + Shareds.getInstance().getUserId(), ""))) {
                            SvgaPlayUtils.INSTANCE.playAnimation(hostURL + showImageURL, mSVGAImageView, "0", ActivityUtils.getTopActivity());
                            SpUtils.put("IM_USER_ID" + message.getMessage().getMessageId() + Shareds.getInstance().getUserId(), message.getMessage().getSentTime() + "");
                            KLog.i("ChatActivity", Shareds.getInstance().getImAccount(), SpUtils.getString("IM_USER_ID" + message.getMessage().getMessageId() + Shareds.getInstance().getUserId(), ""), message.getMessage().getSentTime());
                        }
                    }


                    KLog.i("svga礼物播放", hostURL + showImageURL);
                }


                break;
            }
        }
    }

    /**
     * Writes showEnd=true into the Rong message expansion for the given message id string; the
     * outcome is only logged.
     */
    private void updateExpansion(String messageId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("showEnd", "true");
        RongIMClient.getInstance().updateMessageExpansion(map, messageId, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                KLog.i("svga礼物播放 onSuccess");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                KLog.i("svga礼物播放 errorCode", errorCode);
            }
        });
    }

    /**
     * Replaces the first item, scanning from the oldest, whose Rong message id matches. Nothing
     * changes when no item matches.
     */
    @Override
    public void showBackMessage(io.rong.imlib.model.Message message) {
        for (int i = 0; i < mAdapter.getDataSize(); i++) {
            if (mAdapter.getDatas().get(i).getMessage().getMessageId() == message.getMessageId()) {
                mAdapter.replaceItem(message, i);
                break;
            }

        }
    }

    /**
     * Refreshes the sent item. The newest item with the same Rong id is rebuilt through
     * MessageFactory, and its time-header flag is recomputed against the item just above it, or
     * set to "1" at index 0. Then any pending reward record for this peer is deleted, and the list
     * scrolls to the bottom.
     */
    @Override
    public void onSendMessageSuccess(io.rong.imlib.model.Message message) {

        for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
            if (message.getMessageId() == mAdapter.getDatas().get(i).getMessage().getMessageId()) {
                Message message1 = MessageFactory.getMessage(message);
                if (i - 1 >= 0) {
                    Message msg = mAdapter.getDatas().get(i - 1);
                    message1.getMessage().setExtra(IMUtil.isHasTime(message1.getMessage(), msg.getMessage()));
                } else {
                    message1.getMessage().setExtra("1");
                }
                mAdapter.replaceItem(message1, i);
                break;
            }
        }

        // Deletion is keyed by the peer's user id as a string, the same form handlerGirlMsgReward
        // compares with rece_userid.
        if (mConversationBean != null) {

            DbManager.getInstance().getGrilMsgRewardDataDao().deleteById(String.valueOf(mConversationBean.getUser_id()));
        }

        mAdapter.scrollToBottom();
    }

    /**
     * Marks the matching item FAILED by rebuilding its wrapper, then shows a toast chosen by the
     * error code. A null code only updates the item.
     */
    @Override
    public void onSendMessageFail(RongIMClient.ErrorCode errorCode, int messageId) {
        for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
            if (mAdapter.getDatas().get(i).getMessage().getMessageId() == messageId) {
                io.rong.imlib.model.Message message = mAdapter.getDatas().get(i).getMessage();
                // The status is set on the existing Rong message object, which is then wrapped
                // again so the adapter gets a new item carrying the failed state.
                message.setSentStatus(io.rong.imlib.model.Message.SentStatus.FAILED);
                Message message1 = MessageFactory.getMessage(message);
                mAdapter.replaceItem(message1, i);
                if (errorCode == null) {
                    return;
                }
                switch (errorCode) {
                    case RC_MSG_SIZE_OUT_OF_LIMIT:
                        ToastUtil.showToast("消息超过最大长度");
                        break;
                    case REJECTED_BY_BLACKLIST:
                        ToastUtil.showToast("对方已把你拉黑，消息发送失败");
                        break;
                    case MSG_SEND_OVERFREQUENCY:
                        ToastUtil.showToast("发消息的频率过高");
                        break;
                    case RC_SIGHT_MSG_DURATION_LIMIT_EXCEED:
                        ToastUtil.showToast("发送的视频时长超出限制");
                        break;
                    case RC_MSG_BLOCKED_SENSITIVE_WORD:
                        ToastUtil.showToast(getString(R.string.chat_content_bad));
                        break;
                    case RC_CONN_OTHER_DEVICE_LOGIN:
                        ToastUtil.showToast(getString(R.string.kick_logout));
                        break;

                    // These two codes leave the item marked failed without a toast.
                    case RC_NETWORK_IS_DOWN_OR_UNREACHABLE:
                    case RC_RECALL_PARAMETER_INVALID:
                        break;

                    case RC_NET_UNAVAILABLE:
                    case RC_NET_CHANNEL_INVALID:
                        ToastUtil.showToast("呀！掉网了！请等一等！");
                        break;
                    default:
                        ToastUtil.showToast("消息发送失败");
                        break;
                }
            }
        }
    }

    /**
     * When the input panel's chat bean holds a free-call ticket, chat info is fetched again on
     * return to this screen. The response updates both the panel and the stored user info.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        if (input_panel != null && input_panel.getChatBean() != null && input_panel.getChatBean().getFreeTelTicket() != null) {
            PostRequest<LzyResponse<ChatBean>> request = OkGo.<LzyResponse<ChatBean>>post("https://api.app.example/message/v1_4_0/chat/info")
                    .params("chat_im_account", im_account)
                    .tag(this);
            request.execute(new JsonCallback<LzyResponse<ChatBean>>() {
                @Override
                public void onSuccess(Response<LzyResponse<ChatBean>> response) {
                    if (response.body().data != null) {
                        if (response.body().data.getUser_info() != null) {
                            // User info from the response overwrites the stored conversation row
                            // before the panel receives the new bean.
                            DbManager.getInstance().getConversationDataDao().update(response.body().data.getUser_info());
                        }
                        if (input_panel != null)
                            input_panel.setChatBean(response.body().data);
                    }
                }

            });
        }
    }

    //发送视频
    @Override
    public void sendVideo() {
        // Gates checked in order before the video picker opens. If blocked by the peer, a toast is
        // shown. pic_limit 1 offers a recharge dialog that opens TopUpMoneyActivity. msg_limit 1
        // shows the limit tip. Only when none apply does the picker open, and a missing chat bean
        // skips all three checks.
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }

        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getPic_limit() == 1) {
            CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
            dialog.setShowHint(mPresenter.getChatBean().getPic_limit_tip());
            dialog.setOkText("去充值");
            dialog.setCancelText("取消");
            dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                @Override
                public void onClickOk() {
                    Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
                CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
                dialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
                dialog.setCancalText("确定");
                dialog.show();
            } else {
                choiceVideo();
            }
        }


    }

    /**
     * Opens the video picker for a single video of 3 to 180 seconds. Request code 70 matches
     * REQUEST_CODE_CHOOSE_VIDEO, which onActivityResult handles.
     */
    private void choiceVideo() {
        ImagePicker.getInstance()
                .setTitle("视频")//设置标题
                .showCamera(false)//设置是否显示相机
                .showImage(false)//设置是否展示图片
                .showVideo(true)//设置是否展示视频
                .setVideoMinDuration(3 * 1000L)
                .setVideoMaxDuration(180 * 1000L)
                .setSingleType(true)//设置图片视频不能同时选择
                .setMaxCount(0)//设置最大选择数目
                .setImageLoader(new GlideLoader())//设置自定义图片加载器
                .start(mContext, 70);
    }

    /**
     * Request codes matched in onActivityResult; IMAGE_PREVIEW is handled there as well.
     */
    private static final int REQUEST_CODE_CHOOSE_IMAGE = 69;
    private static final int REQUEST_CODE_CHOOSE_ALBUM = 71;
    private static final int REQUEST_CODE_CHOOSE_VIDEO = 70;
    private static final int IMAGE_PREVIEW = 400;

    //发送图片
    @Override
    public void sendImage() {
        // Same blocked, pic_limit and msg_limit gates as sendVideo, in the same order.
        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }

        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getPic_limit() == 1) {
            CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
            dialog.setShowHint(mPresenter.getChatBean().getPic_limit_tip());
            dialog.setOkText("去充值");
            dialog.setCancelText("取消");
            dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                @Override
                public void onClickOk() {
                    Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                    startActivity(intent);
                }
            });
            dialog.show();
        } else {
            if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
                CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
                dialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
                dialog.setCancalText("确定");
                dialog.show();
            } else {

                // With C.IS_FREEDOM_SEND_PHOTO set, up to three gallery images can be picked, with
                // an original-size option.
                if (C.IS_FREEDOM_SEND_PHOTO) {
                    ImagePicker.getInstance()
                            .setTitle("图片")//设置标题
                            .showCamera(false)//设置是否显示相机
                            .showImage(true)//设置是否展示图片
                            .showVideo(false)//设置是否展示视频
                            .setSingleType(true)//设置图片视频不能同时选择
                            .setShowOriginal(true)//显示原图
                            .setMaxCount(3)//设置最大选择图片数目
                            .setImageLoader(new GlideLoader())//设置自定义图片加载器
                            .start(this, REQUEST_CODE_CHOOSE_IMAGE);
                } else {
                    // The album picker returns under REQUEST_CODE_CHOOSE_ALBUM, and its entries
                    // are then loaded as remote URLs.
                    UserAlbumsPickerActivity.start(this, REQUEST_CODE_CHOOSE_ALBUM);
                }

            }
        }


    }

    @Override
    public void startVoiceChat() {
        //权限
        RxPermissions rxPermissions = new RxPermissions(this);
        // Voice calls need only the microphone. A granted request goes straight to index_call; a
        // refusal shows the sound-permission toast.
        rxPermissions
                .request(Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        index_call();
                    } else {
                        ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_SOUND_ERROR);
                    }
                });
    }

    private void showCallNoteDialog(boolean hasCoupon) {
        CallNoteDialog dialog = new CallNoteDialog(mContext);
        dialog.show();
        dialog.setOnChoiceListener(new CallNoteDialog.OnChoiceListener() {
            @Override
            public void onSelect(int position) {
                KLog.d("  pos = " + position);
                // Choice 0 calls with the coupon flag passed in; any other choice places a paid
                // call.
                if (position == 0) {
                    callVideo(hasCoupon);
                } else {
                    callVideo(false);
                }
            }
        });
    }

    //发送视频通话
    @Override
    public void startVideoChat(boolean hasCoupon) {
        // Runs after the video permission check. With hasCoupon, the coupon count is fetched
        // first: a positive count places a free call, zero shows a toast and clears the input
        // panel's ticket view, and a failed lookup does nothing. Without hasCoupon, a paid call is
        // placed directly.
        PermissionUtils.checkVideoPermission(this, new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception {
                if (aBoolean) {
                    //获取是否有体验券
                    if (hasCoupon) {
                        getCouponNum(new CallCouponCalBack() {
                            @Override
                            public void onSuccess(int couponNum) {

                                if (couponNum > 0) {

                                    callVideo(true);
                                } else {
                                    // Example: a gender-1 user with id 10 chatting with user 20
                                    // has man_user_id 10, not equal to 20, and sees the "you have
                                    // no free time left" text. Other users have man_user_id equal
                                    // to chat_user_id and see the text saying the other side has
                                    // none.
                                    ToastUtil.showToast(man_user_id == chat_user_id ? "对方已无福利时长~" : "您已无福利时长~");
                                    //刷新无券的问题.
                                    input_panel.setViewFreeTelVideo(null);
                                }
                            }

                            @Override
                            public void onError() {

                            }
                        });
                    } else {
                        callVideo(false);
                    }


                } else {
                    ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_VIDEO_ERROR);
                }
            }
        });

    }

    /**
     * 显示 gif 表情
     */
    @Override
    public void showGifsView() {

    }

    //文字
    @Override
    public void sendText() {
        // Emptiness is judged on the trimmed text, but the untrimmed text is sent. The field is
        // cleared even if a gate inside sendTextMessage stops the send.
        if (input_panel == null || input_panel.getText() == null
                || TextUtils.isEmpty(input_panel.getText().toString().trim())) {
            ToastUtil.showToast("不能发送空白消息");
            return;

        }
        sendTextMessage(input_panel.getText().toString());

        input_panel.setText("");
        // Only the send that brings sendCount to exactly 3 triggers the guide, so sends 4 and 5 do
        // nothing. The count resets only when showGuideVideoCallDialog finds no account.
        sendCount++;
        if (sendCount == 3) {
            showGuideVideoCallDialog();
        }
    }

    /**
     * Skipped for gender-0 users. The cached guide_chat_video_call JSON suppresses the dialog when
     * its toUserId is this chat user and isShow is true. Any other cache content, or none, lets
     * GuideCompleteCallDialog show.
     */
    private void showGuideVideoCallDialog() {
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            //女性用户，不显示
            return;
        }

        if (TextUtils.isEmpty(im_account)) {
            sendCount = 0;
            return;
        }

        String str = SpUtils.INSTANCE.getString("guide_chat_video_call", "");
        KLog.d(" showGuideVideoCallDialog str = " + str);

        if (!TextUtils.isEmpty(str)) {
            GuideCallCacheBean callCacheBean = new Gson().fromJson(str, GuideCallCacheBean.class);

            if (callCacheBean != null && callCacheBean.getToUserId() != 0) {
                if (callCacheBean.getToUserId() == chat_user_id && callCacheBean.isShow()) {
                    KLog.d("  chat_user_id = " + chat_user_id);
                    return;
                }
            }
        }

        GuideCompleteCallDialog callDialog = new GuideCompleteCallDialog(ChatActivity.this, chat_user_id);
        callDialog.show();
    }

    private int sendCount;

    /**
     * Shared send path for typed, topic and bus text. Checks run in order: no presenter; no chat
     * bean yet, which toasts and refetches chat info so a retry can succeed; tip_code 300001,
     * which offers recharge; blocked; msg_limit; empty text. Only then is the text sent over
     * wildfire IM. A rejected text is not kept for later.
     */
    private void sendTextMessage(String str) {
        if (mPresenter == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }

        if (mPresenter.getChatBean() == null) {
            ToastUtil.showToast("正在获取数据,请重试~");
            mPresenter.getChatInfo();
            return;
        }

        // tip_code is compared as the string "300001". A match ends the send with the recharge
        // dialog, which shows the msg_limit_tip text.
        if (!TextUtils.isEmpty(mPresenter.getChatBean().getTip_code()) && mPresenter.getChatBean().getTip_code().equals("300001")) {
            CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
            dialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            dialog.setOkText("去充值");
            dialog.setCancelText("取消");
            dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                @Override
                public void onClickOk() {
                    Intent intent = new Intent(mContext, TopUpMoneyActivity.class);
                    mContext.startActivity(intent);
                }
            });
            dialog.show();
            return;
        }

        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }

        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
            dialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            dialog.setCancalText("确定");
            dialog.show();
            return;
        }

        if (TextUtils.isEmpty(str)) {
            ToastUtil.showToast("输入为空");
            return;
        }

        // 使用野火IM发送文本消息
        mPresenter.sendWildfireTextMessage(str);
    }

    /***
     * 语音
     * @param pathname
     * @param time
     */
    @Override
    public void sendVoice(String pathname, int time) {
        // Voice sends skip the tip_code check that text uses but share the blocked and msg_limit
        // gates. An empty path is ignored silently.
        if (mPresenter == null) return;
        if (TextUtils.isEmpty(pathname)) {
            return;
        }

        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getIs_blocked() == 1) {
            ToastUtil.showToast("对方已把你拉黑，暂无法互动！");
            return;
        }

        if (mPresenter.getChatBean() != null && mPresenter.getChatBean().getMsg_limit() == 1) {
            CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
            dialog.setShowHint(mPresenter.getChatBean().getMsg_limit_tip());
            dialog.setCancalText("确定");
            dialog.show();
            return;
        }

        // 使用野火IM发送语音消息
        mPresenter.sendWildfireVoiceMessage(pathname, time);
    }


    @Override
    public void showDraft(String draft) {
        // Appends the saved draft to whatever the input already holds rather than replacing it.
        if (input_panel != null)
            input_panel.getText().append(draft);
    }


    //获取消息中的用户信息
    @Override
    public void getUserInfoSuccess(ChatBean bean) {
        // Applies fresh chat info. It sets man_user_id and chat_user_id, stores the peer's user
        // info through cacheChatUserInfo, and hands the bean to the input panel. It then rebuilds
        // the tip, title, intimacy label and profile card before redrawing the list.
        if (mContext == null || isDestroyed() || isFinishing()) {
            return;
        }
        if (bean == null) return;
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo != null && myInfo.getGender() == 1) {
            // When the current user is not gender 1, man_user_id takes the chat user id from this
            // bean. startVideoChat compares the two to pick its toast wording.
            man_user_id = myInfo.getUser_id();
        } else {
            man_user_id = bean.chat_user_id;
        }

        chat_user_id = bean.chat_user_id;

        // Stored before the title and card are drawn, so mConversationBean is current for later
        // call and block actions.
        if (bean.getUser_info() != null) {
            cacheChatUserInfo(bean.getUser_info());
        }

        input_panel.setchatUserID(bean.chat_user_id);

        input_panel.setChatBean(bean);

        if (bean.getUser_info() != null) {
            if (!TextUtils.isEmpty(bean.getUser_info().getNick_name())) {
                nickName = bean.getUser_info().getDisplayName();
            }
        }

        // 显示重要信息提醒
        showSaveTipInfo(bean);
        // 初始化标题栏
        initTitleView(bean);
        // 显示亲密值效果
        initFixedHeartView(bean);
        // 显示聊天卡片
        initCardView(bean);


        // Redraw so items pick up the chat user info and card that initTitleView and initCardView
        // handed to the adapter.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    //用户卡片
    private void initCardView(ChatBean bean) {

        // A card shows only when profile_card_show is non-zero and a card exists. The bean's
        // close_value is copied onto the card before the adapter receives it.
        if (bean.getProfile_card_show() == 0) {
            return;
        }

        if (bean.getProfile_card() == null) {
            return;
        }

        ChatCardBean cardBean = bean.getProfile_card();

        if (mAdapter == null) {
            return;
        }

        if (cardBean == null) {
            return;
        }

        cardBean.setClose_value(bean.getClose_value());
        mAdapter.setChatCardBean(cardBean);
    }

    //初始化亲密值
    private void initFixedHeartView(ChatBean bean) {
        double doubleHeart = bean.getClose_value();

        // "0.#" keeps at most one decimal and drops a trailing zero, so 12.36 shows as 12.4 and
        // 5.0 as 5.
        DecimalFormat df = new DecimalFormat("0.#");
        String formatedDouble = df.format(doubleHeart);
        tvHeartValueFixed.setText("亲密值" + formatedDouble + " >");
        tvHeartValueFixed.setVisibility(View.VISIBLE);
        // Tapping the label opens HeartDetailDialog for the peer; the dialog's callback opens the
        // gift panel.
        tvHeartValueFixed.setOnClickListener(v -> new HeartDetailDialog(mContext, bean.getChat_user_id(), () -> {
            input_panel.showGiftDialog();
        }).showNow());

    }

    private void showSaveTipInfo(ChatBean chatBean) {

        // The tip bar shows only for non-empty top_tip text.
        if (chatBean != null && chatBean.getTop_tip() != null && !TextUtils.isEmpty(chatBean.getTop_tip().getText())) {
            tvChatHint.setVisibility(View.VISIBLE);
            tvChatHint.requestFocus();
            tvChatHint.setText(chatBean.getTop_tip().getText());
            tvChatHint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The link is read at tap time from the chatBean captured here. An empty link
                    // makes the tap do nothing.
                    if (!TextUtils.isEmpty(chatBean.getTop_tip().getLink())) {
                        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                        intent.putExtra("url", chatBean.getTop_tip().getLink());
                        intent.putExtra("title", "");
                        startActivity(intent);
                    }
                }
            });
        } else {
            tvChatHint.setVisibility(View.GONE);
        }
    }


    //获取本地数据库
    @Override
    public void getUserInfoSuccess(ConversationBean bean) {


        // Applies the locally stored conversation row. Null clears mConversationBean. A bean
        // different from the current one is cached and stamped with im_account. Any stored reward
        // record for that user is then forwarded to handlerGirlMsgReward.
        if (bean == null) {
            mConversationBean = null;
            return;
        }

        // Identity comparison: passing the same object again skips the database write.
        if (bean != null && bean != mConversationBean) {
            cacheChatUserInfo(bean);
        }

        // Reached for every non-null bean, since it was either just cached or already was
        // mConversationBean.
        if (mConversationBean != null) {
            GirlMsgRewardBean girlMsgRewardBean = DbManager.getInstance().getGrilMsgRewardDataDao().queryOne(mConversationBean.getUser_id());
            handlerGirlMsgReward(girlMsgRewardBean);
        }

    }

    /**
     * mConversationBean holds the peer's user record used for calls, blacklist actions, reward
     * matching and the tree dialog. It is assigned only here, and cleared on null in
     * getUserInfoSuccess(ConversationBean). The passed bean itself is modified and then written
     * with addOne.
     */
    private void cacheChatUserInfo(ConversationBean bean) {
        mConversationBean = bean;
        mConversationBean.setIm_account(im_account);
        DbManager.getInstance().getConversationDataDao().addOne(mConversationBean);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRemarkChanged(UserRemarkChangedEvent event) {
        // Only remark changes made by the current account for this chat user retitle the screen,
        // using the presenter's last chat bean.
        if (event.accountId != Shareds.getInstance().getUserId()) {
            return;
        }

        if (event.userId != chat_user_id) {
            return;
        }

        if (mPresenter != null && mPresenter.getChatBean() != null) {
            initTitleView(mPresenter.getChatBean());
        }
    }
    
    /**
     * 关注/取关后刷新用户显示信息
     */
    public void refreshAfterFollowChange() {
        // Delegates to the presenter, which onResume also calls once chat_user_id is known.
        if (mPresenter != null) {
            mPresenter.refreshUserDisplayInfo();
        }
    }

    //初始化标题
    private void initTitleView(ChatBean bean) {
        if (bean == null) return;

        // The online dot shows when show_online is non-zero and is_online is the string "1".
        ivOnline.setVisibility(bean.getShow_online() != 0 && "1".equals(bean.getIs_online()) ? View.VISIBLE : View.GONE);


        if (!TextUtils.isEmpty(im_account) && im_account.equals(Constants.SERVICE_IM_ID)) {
            ivOnline.setVisibility(View.GONE);
        }

        if (bean.getUser_info() != null) {
            ConversationBean userInfo = bean.getUser_info();

            if (mAdapter != null) {
                mAdapter.setChatUserInfo(userInfo);
            }

            tvUserName.setText(userInfo.getDisplayName());
            // is_vip 1 colours the name gold and shows the VIP badge; any other value uses the
            // default colour and hides the badge.
            boolean isVip = userInfo.getIs_vip() == 1;
            tvUserName.setTextColor(isVip ? Color.parseColor("#FFB800") : getResources().getColor(R.color.color_333333));
            ivVipMember.setVisibility(isVip ? View.VISIBLE : View.GONE);
        }

    }

    @Override
    public void getMessageCount(int count) {

        if (tv_msg_count == null) {
            return;
        }

        // A count above zero shows the banner: 1 to 99 as the number, and 100 or more as 99+, so
        // 150 shows 99+. Zero or less hides it.
        if (count > 0) {
            llNextMsgRead.setVisibility(View.VISIBLE);
            tv_msg_count.setVisibility(View.VISIBLE);
            if (count < 100) {
                tv_msg_count.setText(count + "");
            } else {
                tv_msg_count.setText("99+");
            }
        } else {
            llNextMsgRead.setVisibility(View.GONE);
            tv_msg_count.setVisibility(View.GONE);
        }

    }

    @Override
    public void delErrorImage(io.rong.imlib.model.Message message) {
        // A fresh wrapper is built from the Rong message and passed to the adapter's removeItem.
        Message message1 = MessageFactory.getMessage(message);
        mAdapter.removeItem(message1);
    }

    /**
     * 处理野火IM消息撤回
     *
     * @param wfMessage 野火IM消息
     */
    private void handleWildfireMessageRecall(cn.wildfirechat.message.Message wfMessage) {
        // Removes the first item, newest first, whose wildfire messageUid equals the recalled one;
        // only the six wrapper types listed carry a wildfire message. Who recalled comes from
        // RecallMessageContent.fromSelf when present, otherwise from the item's isSelf. A toast
        // appears only when the peer recalled.
        if (wfMessage == null || mAdapter == null) {
            Log.e("ChatActivity", "handleWildfireMessageRecall: 参数为null");
            return;
        }

        Log.d("ChatActivity", "开始处理野火消息撤回, messageUid: " + wfMessage.messageUid);

        // 遍历消息列表，找到被撤回的消息并移除
        for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
            Message customMsg = mAdapter.getDatas().get(i);
            cn.wildfirechat.message.Message wfMsg = null;

            // 获取自定义包装类中的野火IM消息对象
            if (customMsg instanceof WfTextMessage) {
                wfMsg = ((WfTextMessage) customMsg).getWildfireMessage();
            } else if (customMsg instanceof WfImageMessage) {
                wfMsg = ((WfImageMessage) customMsg).getWildfireMessage();
            } else if (customMsg instanceof WfVoiceMessage) {
                wfMsg = ((WfVoiceMessage) customMsg).getWildfireMessage();
            } else if (customMsg instanceof WfVideoMessage) {
                wfMsg = ((WfVideoMessage) customMsg).getWildfireMessage();
            } else if (customMsg instanceof WfGiftMessage) {
                wfMsg = ((WfGiftMessage) customMsg).getWildfireMessage();
            } else if (customMsg instanceof WfSvgaMessage) {
                wfMsg = ((WfSvgaMessage) customMsg).getWildfireMessage();
            }

            // 使用 messageUid 进行匹配
            if (wfMsg != null && wfMsg.messageUid == wfMessage.messageUid) {
                Log.d("ChatActivity", "找到被撤回的消息,位置: " + i + ", 移除该消息");
                // 检查是否是自己发送的消息
                boolean isFromSelf;
                if (wfMessage.content instanceof RecallMessageContent) {
                    RecallMessageContent recallContent = (RecallMessageContent) wfMessage.content;
                    isFromSelf = recallContent.fromSelf;
                } else {
                    // 不是撤回通知内容时，根据消息方向判断
                    isFromSelf = customMsg.isSelf();
                }

                // 移除被撤回的消息
                mAdapter.removeItem(customMsg);

                // 显示撤回提示
                if (!isFromSelf) {
                    // 对方撤回消息，显示提示
                    ToastUtil.showToast("对方撤回了一条消息");
                }

                // Only the first match is removed.
                break;
            }
        }
    }

    /**
     * 显示键盘后，滚动到底部
     */
    @Override
    public void showKeyboard() {
        // Jumps to the newest item once the keyboard has opened.
        if (rv_chat_list != null) {
            rv_chat_list.scrollToPosition(mAdapter.getItemCount() - 1);
        }
    }

    // 礼物奖励相关
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handlerGirlMsgReward(GirlMsgRewardBean mesRewardBean) {
        // Also called directly from getUserInfoSuccess(ConversationBean). A reward record starts
        // the input panel's timer only when its rece_userid string equals this conversation's user
        // id, so user id 20 matches "20". Records arriving before mConversationBean is set are
        // ignored.
        if (mesRewardBean == null) return;

        if (mConversationBean == null) {
            return;
        }

        if (!TextUtils.equals(String.valueOf(mConversationBean.getUser_id()), mesRewardBean.getRece_userid())) {
            return;
        }

        input_panel.addMsgRewardTimer(mesRewardBean);
    }

    @Override
    public void showGuideCallEvent(DialogGuideWomanCallBean bean) {
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }

        if (bean == null) {
            return;
        }

        // Any cached guide_author_video_call entry with a non-null toUserId suppresses the dialog,
        // whichever user it names.
        String cacheStr = SPUtils.getInstance().getString("guide_author_video_call", "");
        if (!TextUtils.isEmpty(cacheStr)) {
            GuideAuthorCallCacheBean callCacheBean = new Gson().fromJson(cacheStr, GuideAuthorCallCacheBean.class);
            if (callCacheBean != null && callCacheBean.getToUserId() != null) {
                //已经有缓存了
                return;
            }
        }

        new AuchorInviteCallDialog(ChatActivity.this, bean).show();
    }


    /**
     * 图片、视频选择结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles picker results, and anything but RESULT_OK is ignored. IMAGE_PREVIEW and
        // REQUEST_CODE_CHOOSE_IMAGE compress unless the original was chosen.
        // REQUEST_CODE_CHOOSE_ALBUM downloads remote images first, and REQUEST_CODE_CHOOSE_VIDEO
        // sends the first selected video.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) return;//不是成功的情况下就直接return

        if (requestCode == IMAGE_PREVIEW) {
            boolean isOri = data.getBooleanExtra("isOri", false);
            //只是图片的情况下
            String path = data.getStringExtra("path");
            File file = new File(path);
            // A missing or zero-length file only produces a toast.
            if (file.exists()) {
                //获取图片的大小信息
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                if (file.length() == 0) {
                    Toast.makeText(ChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                } else {
                    // Luban leaves files of 100 KB or less, and GIF or empty paths, unchanged and
                    // passes them to onSuccess as they are. Larger images are compressed before
                    // sending.
                    if (!isOri) {
                        //没有原图的情况下-压缩图
                        Luban.with(this)
                                .load(path)
                                .ignoreBy(100)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // inJustDecodeBounds makes decodeFile fill only the size
                                        // fields of options, without allocating a bitmap.
                                        BitmapFactory.decodeFile(file.getPath(), options);
                                        KLog.i("一键搭讪", file.getPath());
                                        if (mPresenter != null) {
                                            mPresenter.startSendImage(file.getPath(), "", true, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.e("info", "压缩出错" + e.getMessage());
                                    }
                                }).launch();
                    } else {
                        //原图的情况
                        if (mPresenter != null) {
                            // Original-size images skip Luban and are sent straight from the
                            // preview path.
                            mPresenter.startSendImage(file.getPath(), "", true, false);
                        }
                    }
                }
            } else {
                Toast.makeText(ChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_ALBUM) {
            // Each selected entry is a URL. Glide downloads it to a file without using the memory
            // cache, and onResourceReady sends it with the name taken from the URL, so sends
            // follow download completion order. A failed download returns false and nothing is
            // sent for it.
            ArrayList<String> mPathN = data.getStringArrayListExtra("selectItems");
            if (mPathN != null && mPathN.size() > 0) {
                for (int i = 0; i < mPathN.size(); i++) {
                    String url = mPathN.get(i);
                    String fileName = getFileName(url);
                    Log.d("downloadOnly", "图片文件名称:" + fileName);
                    GlideApp.with(MyApplication.getInstance())
                            .downloadOnly()
                            .skipMemoryCache(true)
                            .load(url)
                            .listener(new RequestListener<File>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                                    if (mPresenter != null) {
                                        mPresenter.startSendImage(resource.getAbsolutePath(), fileName, false, false);
                                    }
                                    Log.d("downloadOnly", "图片下载地址:" + resource.getAbsolutePath());
                                    return false;
                                }
                            })
                            .preload();

                }
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_VIDEO) {
            if (data == null) return;
            List<String> mPathN = data.getStringArrayListExtra("selectItems");
            if (mPathN != null && mPathN.size() > 0) {
                //说明视屏选择正常
                if (mPathN.get(0) != null) {
                    if (mPresenter != null) {
                        // Only the first selected path is sent, with an empty name.
                        mPresenter.startSendVideo(mPathN.get(0), "", true, false);
                    }
                }
                KLog.i("onImagePickComplete", mPathN.get(0));
            }
        } else if (requestCode == REQUEST_CODE_CHOOSE_IMAGE) {
            //选择图片的情况
            ArrayList<String> mPathN = data.getStringArrayListExtra("selectItems");
            // Only the first selected file is checked for size and existence. The compression
            // branch then loads the whole selection, and the original branch loops over all of it.
            // This branch reads the is_ori extra, while IMAGE_PREVIEW reads isOri.
            File file = new File(mPathN.get(0));
            if (file.length() == 0) {
                Toast.makeText(ChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                return;
            }
            boolean isOri = data.getBooleanExtra("is_ori", false);

            if (file.exists()) {
                //获取图片的大小信息
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                if (!isOri) {
                    //需要压缩
                    try {
                        Luban.with(this)
                                .load(data.getStringArrayListExtra("selectItems"))
                                .ignoreBy(100)
                                .filter(new CompressionPredicate() {
                                    @Override
                                    public boolean apply(String path) {
                                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                                    }
                                })
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        BitmapFactory.decodeFile(file.getPath(), options);
                                        if (mPresenter != null) {
                                            mPresenter.startSendImage(file.getPath(), "", true, false);
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        Log.e("info", "压缩出错" + e.getMessage());
                                    }
                                }).launch();
                    } catch (Exception e) {
                        // An exception while setting up compression abandons the whole selection
                        // with a toast.
                        ToastUtil.showToast("您选择的图片不可用");
                        return;
                    }

                } else {
                    //不需要压缩长图
                    for (int i = 0; i < data.getStringArrayListExtra("selectItems").size(); i++) {
                        // Each selected path is sent uncompressed with an empty name, one send per
                        // image.
                        String path = data.getStringArrayListExtra("selectItems").get(i);
                        if (mPresenter != null) {
                            mPresenter.startSendImage(path, "", true, false);
                        }
                    }

                }

            } else {
                Toast.makeText(ChatActivity.this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            }

        }
    }

    // 底部菜单事件处理
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMenuClickEvent(ChatMenuBean bean) {
        // Long-press menu actions for a message. Type 0 copies text. Type 1 deletes through
        // RongIMClient and removes the item once deletion succeeds. Type 2 recalls through
        // wildfire IM for wildfire wrappers, or through the presenter's Rong revoke otherwise.
        // Type 3 resends.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
            return;
        }

        if (bean == null) {
            return;
        }

        // The wrapper's Rong message is used by copy, delete, the Rong recall and every resend.
        Message message = bean.getMessage();
        switch (bean.getType()) {
            case 0:
                //复制
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                // Copy expects the wrapped Rong content to be a TextMessage; any other content
                // type fails the cast.
                clipboard.setText(((TextMessage) message.getMessage().getContent()).getContent());
                ToastUtil.showToast("复制成功");
                break;
            case 1:
                //删除
                RongIMClient.getInstance().deleteMessages(new int[]{message.getMessage().getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean b) {
                        // The item leaves the list only after RongIMClient confirms the deletion;
                        // a failure keeps it and shows a toast.
                        mAdapter.removeItem(message);

                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode errorCode) {
                        ToastUtil.showToast("删除失败");
                    }
                });
                break;
            case 2:
                //撤回
                // 检查是否是野火IM消息
                boolean isWildfireMessage = false;
                // A wildfire wrapper whose message is null is logged and not recalled, and the
                // Rong path is not tried for it.
                cn.wildfirechat.message.Message wfMessage = null;

                // 检查消息类型并获取wildfireMessage
                if (message instanceof WfTextMessage) {
                    isWildfireMessage = true;
                    wfMessage = ((WfTextMessage) message).getWildfireMessage();
                } else if (message instanceof WfImageMessage) {
                    isWildfireMessage = true;
                    wfMessage = ((WfImageMessage) message).getWildfireMessage();
                } else if (message instanceof WfVoiceMessage) {
                    isWildfireMessage = true;
                    wfMessage = ((WfVoiceMessage) message).getWildfireMessage();
                } else if (message instanceof WfVideoMessage) {
                    isWildfireMessage = true;
                    wfMessage = ((WfVideoMessage) message).getWildfireMessage();
                } else if (message instanceof WfGiftMessage) {
                    isWildfireMessage = true;
                    wfMessage = ((WfGiftMessage) message).getWildfireMessage();
                } else if (message instanceof WfSvgaMessage) {
                    isWildfireMessage = true;
                    wfMessage = ((WfSvgaMessage) message).getWildfireMessage();
                }

                if (isWildfireMessage) {
                    // 使用野火IM撤回消息
                    if (wfMessage != null) {
                        mPresenter.recallWildfireMessage(wfMessage);
                    } else {
                        Log.e("ChatActivity", "野火消息撤回失败: 无法获取wildfire消息对象");
                    }
                } else {
                    // 使用融云SDK撤回消息
                    mPresenter.revokeMessage(message.getMessage());
                }
                break;
            case 3:
                //重新发送 消息
                if (message instanceof CustomImageMessage) {
                    // A failed image whose ext_info already holds an image URL is resent as is.
                    // Without one, the local record is deleted first, and the same Rong message is
                    // resent once the delete succeeds.
                    CustomImageMessage customImageMessage = (CustomImageMessage) message;
                    //已有图片地址时直接重新发送
                    if (!TextUtils.isEmpty(customImageMessage.getmMyCustomBean().getExt_info().getImage())) {
                        mPresenter.sendMessage(message.getMessage(), true);
                        return;
                    } else {
                        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessage().getMessageId()}, new RongIMClient.ResultCallback<Boolean>() {
                            @Override
                            public void onSuccess(Boolean b) {
                                mPresenter.sendMessage(customImageMessage.getMessage(), true);
                            }

                            @Override
                            public void onError(RongIMClient.ErrorCode errorCode) {
                                ToastUtil.showToast("删除失败");
                            }
                        });
                    }
                } else {
                    //除了自定义的消息重新发送
                    mPresenter.sendMessage(message.getMessage(), true);
                }

                break;
            default:
                break;
        }
    }


    public String getFileName(String pathandname) {
        // Cuts a query string at the first ? (when it is not at index 0), then returns the text
        // after the last /. "/a/b/pic.jpg?w=100" gives pic.jpg, a path ending in / gives an empty
        // string, and a name with no / gives null.
        int end = pathandname.indexOf("?");
        if (end > 0) {
            pathandname = pathandname.substring(0, end);
        }
        int start = pathandname.length();
        end = pathandname.lastIndexOf("/");
        String temp = null;
        if (end != -1 && start != -1) {
            temp = pathandname.substring(end + 1, start);
            return temp;
        }
        return null;
    }


    /**
     * 保存草稿
     */
    @Override
    public void onBackPressed() {

        // Leaving by back saves the input as the draft, or clears the draft when the input is
        // empty. It also writes mConversationBean back to the database and calls
        // MessageEvent.handUpdateConversation. All of this is skipped without a presenter.
        if (mPresenter != null) {
            if (input_panel.getText().length() > 0)
                mPresenter.saveDraft(im_account, input_panel.getText().toString());
            else
                mPresenter.saveDraft(im_account, null);

            if (mConversationBean != null) {
                DbManager.getInstance().getConversationDataDao().update(mConversationBean);
            }

            MessageEvent.getInstance().handUpdateConversation();
        }
        // finish() runs either way and also repeats the read marking.
        finish();

    }

    /**
     * Voice-call request for mConversationBean's user. A response without data, or with permit
     * other than 1, ends silently; permit 1 hands the returned user info to AgoraProxy. Errors map
     * as in callVideo, except that codes 100007 to 100009 also toast the server message, and no
     * loading dialog is shown.
     */
    public void index_call() {
        if (mConversationBean == null) {
            KLog.d("获取用户信息失败");
            return;
        }


        PostRequest<LzyResponse<CallBean>> request = OkGo.<LzyResponse<CallBean>>post("https://api.app.example/index/call")
                .params("host_user_id", mConversationBean.getUser_id())
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<CallBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CallBean>> response) {
                if (response.body().data == null) {
                    return;
                }
                if (response.body().data.getPermit() != 1) {
                    return;
                }
                UmEvent.onEventObject(UmEvent.MESSAGE_CHAT_DETI_CALL_VOICE, UmEvent.MESSAGE_FRAGMENT_NAME,
                        UmEvent.MESSAGE_CHAT_DETI_CALL_VOICE_NAME);
                CallBean bean = response.body().data;
                // Unlike callVideo, no face-support flag or coin value is passed for voice.
                AgoraProxy.getInstance().sendSoundCall(bean.getUser_info(), AgoraConstant.CALL_FROM_NORMAL);
            }

            @Override
            public void onError(Response<LzyResponse<CallBean>> response) {
                if (response.getException() instanceof MyServerException) {
                    MyServerException throwable = (MyServerException) response.getException();
                    if (throwable.getCode() == 100010) {
                        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                        dialog.setShowHint(throwable.getMsg());
                        dialog.setOkText("去绑定");
                        dialog.setCancelText("取消");
                        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                            @Override
                            public void onClickOk() {
                                Intent intent = new Intent(mContext, BindPhoneActivity.class);
                                mContext.startActivity(intent);
                            }
                        });
                        dialog.show();
                    } else if (throwable.getCode() == 100007 || throwable.getCode() == 100008
                            || throwable.getCode() == 100009) {
                        RouterUtilKt.showFastPayDialog(ChatActivity.this, throwable, 3);
                        ToastUtil.showToast(throwable.getMsg());
                    } else if (throwable.getCode() == 100013) {
                        CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
                        dialog.setShowHint(throwable.getMsg());
                        dialog.setCancalText("确定");
                        dialog.show();
                    } else if (throwable.getCode() == 100014) {
                        CommonTwoDialog dialog = new CommonTwoDialog(mContext, "温馨提示");
                        dialog.setShowHint(throwable.getMsg());
                        dialog.show();

                    } else {
                        super.onError(response);
                    }
                } else {
                    super.onError(response);
                }
            }


        });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // input_panel.release() runs on every stop, not only when the screen is destroyed.
        if (input_panel != null)
            input_panel.release();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        KLog.d(" onDestroy -->> ");
        // Teardown counterpart of init and onResume. It unsubscribes from EventBus, destroys the
        // reward layout, stops the presenter, removes the recall listener so ChatManager no longer
        // calls into this activity, and stops AudioUtil playback.
        EventBus.getDefault().unregister(this);
        if (mRewardLayout != null) mRewardLayout.onDestroy();
        if (mPresenter != null) {
            mPresenter.stop();
        }
        
        // 取消注册野火IM消息撤回监听器
        if (wildfireRecallListener != null) {
            ChatManager.Instance().removeRecallMessageListener(wildfireRecallListener);
            wildfireRecallListener = null;
            Log.d("ChatActivity", "已注销野火消息撤回监听器");
        }
        AudioUtil.getInstance().stop();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mRewardLayout != null) {
            mRewardLayout.onPause();
        }
        // The conversation is marked read whenever the screen leaves the foreground.
        if (im_account != null && mPresenter != null) {

            mPresenter.readMessages(im_account);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        KLog.d("ChatActivity", "onResume() 被调用");

        // Refreshes the peer's display info only after chat info has supplied a positive
        // chat_user_id.
        if (chat_user_id > 0 && mPresenter != null) {
            mPresenter.refreshUserDisplayInfo();
        }

        if (mRewardLayout != null) {
            mRewardLayout.onResume();
        }

        PushUtil.getInstance().reset();

        // Reconnects wildfire IM when needed, before the recall listener is set up and top
        // messages are handled.
        ensureWildfireConnected();



        if (wildfireRecallListener == null) {
            wildfireRecallListener = new OnRecallMessageListener() {
                @Override
                public void onRecallMessage(cn.wildfirechat.message.Message message) {
                    Log.d("ChatActivity", "收到野火消息撤回通知, messageUid: " + message.messageUid);
                    // 在UI线程中处理撤回
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The SDK may call back on any thread, so the list change is posted to
                            // the UI thread.
                            handleWildfireMessageRecall(message);
                        }
                    });
                }
            };
            // Registration happens once, together with creation. The only removal is in onDestroy.
            ChatManager.Instance().addRecallMessageListener(wildfireRecallListener);
        }
        Log.d("ChatActivity", "已注册野火消息撤回监听器");

        // 处理顶部重要消息
        showMsgTop();

        // 每次回到聊天页面时刷新拉黑状态
        if (mPresenter != null) {
            KLog.d("ChatActivity", "调用 mPresenter.refreshBlackStatus()");
            // The blocked state is refreshed on each resume, so the flags checked by the send
            // gates can change while the chat stays open.
            mPresenter.refreshBlackStatus();
        } else {
            KLog.e("ChatActivity", "mPresenter 为 null，无法刷新拉黑状态");
        }
    }

    /**
     * Copy of up to six top-message entries from MsgHelper.mList, rebuilt by showMsgTop.
     */
    private List<MsgTopBean> beanList = new ArrayList<>();

    /**
     * Checked at the start of showMsgTop and set back to false at both of its exits.
     */
    private boolean isAddTop;

    // 接收重要消息的事件广播去刷新
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgTopEvent eventBean) {

        // Each MsgTopEvent reruns showMsgTop while the activity is not finishing.
        if (mContext == null || mContext.isFinishing()) {
            return;
        }
        showMsgTop();
    }

    /**
     * Removes this conversation's first entry from the shared MsgHelper.mList, marks the
     * conversation read, then copies up to six remaining entries into beanList. With eight entries
     * and this chat at index 2, seven remain and beanList gets the first six. An empty or null
     * shared list only hides the unread banner.
     */
    private void showMsgTop() {

        if (isAddTop) {
            return;
        }

        if (MsgHelper.mList == null || MsgHelper.mList.size() == 0) {
            llNextMsgRead.setVisibility(View.GONE);
            isAddTop = false;
            return;
        }

        beanList.clear();
        int index = -1;
        for (int i = 0; i < MsgHelper.mList.size(); i++) {
            MsgTopBean bean = MsgHelper.mList.get(i);


            if (bean != null && !TextUtils.isEmpty(im_account) && im_account.equals(bean.getTargetId())) {
                index = i;
                break;
            }
        }

        // index stays -1 when nothing matched, and the shared list is then left as is.
        if (index >= 0 && index < MsgHelper.mList.size()) {
            MsgHelper.mList.remove(index);
        }


        if (im_account != null && mPresenter != null) {

            mPresenter.readMessages(im_account);
        }

        // Copies in list order and stops at six. beanList was cleared above, so entries do not
        // pile up across calls.
        for (MsgTopBean bean : MsgHelper.mList) {
            beanList.add(bean);
            if (beanList.size() == 6) {
                break;
            }
        }
        isAddTop = false;
    }

    /**
     * 点击空白处消失输入法和表情界面
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // On touch-down outside an active input panel: if the soft keyboard is up it is hidden,
        // otherwise voice or emoticon mode returns to NONE. The event is always passed on to
        // super.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            // 先获取点击的View是否是表情容器以外的,是： 2, 否： 0
            int isShouldHideKeyboard = isShouldHideKeyboard(view, event);
            // isShouldHideKeyboard runs twice; the second result only matters when the first was
            // not 2. Hiding also needs a focused view with a window token.
            if (isShouldHideKeyboard == 2) input_panel.setInputMode(ChatInput.InputMode.NONE);
                // 再获取点击的view是否是输入框以外的,是：1
            else if (isShouldHideKeyboard(view, event) == 1 && view != null && view.getWindowToken() != null)
                hideKeyboard(view.getWindowToken());
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Returns 0 when the panel is idle or the touch lies strictly inside its window rectangle.
     * Returns 1 when the touch is outside and the keyboard is up, and 2 when outside in voice or
     * emoticon mode. For example, a panel at window top 1800 with height 200 covers 1800 to 2000:
     * y 1900 returns 0, and y 1200 returns 1 or 2.
     */
    private int isShouldHideKeyboard(View v, MotionEvent event) {
        if ((input_panel.isKeyboardActive() || input_panel.getInputMode() == ChatInput.InputMode.VOICE || input_panel.getInputMode() == ChatInput.InputMode.EMOTICON)) {
            int[] l = {0, 0};
            // The panel's location in the window is compared with the event's x and y as the
            // activity receives them.
            input_panel.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + input_panel.getHeight();
            int right = left + input_panel.getWidth();
            if (!(event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom)) {
                // 点击的是输入框以外的区域
                return input_panel.isKeyboardActive() ? 1 : 2;
            }
        }
        return 0;
    }

    private void hideKeyboard(IBinder token) {
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (im != null) {
                // HIDE_NOT_ALWAYS hides the keyboard unless it was shown with SHOW_FORCED.
                im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * 接收消息相关的事件总线广播
     *
     * @param bus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setOneTab(MessageEventBus bus) {

        // SEND_G_EVENT payloads are either ready Message wrappers, shown directly, or raw Rong
        // messages converted by showSendMessage; any other payload type fails the cast.
        if ("SEND_G_EVENT".equals(bus.getTag())) {

            Object object = bus.getMessage();

            if (object instanceof Message) {
                KLog.d("【ChatActivity】收到野火IM礼物包装类消息，直接显示");
                showSendMessageDirect((Message) object);
            } else {
                KLog.d("【ChatActivity】收到融云IM原始消息，需要转换");
                showSendMessage((io.rong.imlib.model.Message) object);
            }
        }

        if ("PLAY_SVGA_G_EVENT".equals(bus.getTag())) {
            String s = bus.getMessage().toString();
            KLog.d("【ChatActivity】收到PLAY_SVGA_G_EVENT事件，准备播放动画");
            KLog.d("【ChatActivity】SVGA URL: " + s);
            KLog.d("【ChatActivity】mSVGAImageView: " + (mSVGAImageView != null ? "不为null" : "为null"));
            // PLAY_SVGA_G_EVENT plays the payload's toString as the effect URL, with no
            // deduplication check.
            SvgaPlayUtils.INSTANCE.playAnimation(s, mSVGAImageView, "0", ActivityUtils.getTopActivity());
            KLog.d("【ChatActivity】playAnimation调用完成");

        }
        // WF_MESSAGE_SENT_EVENT carries a wildfire messageUid as a Long or a numeric String; a
        // non-numeric string is logged and ignored.
        if ("WF_MESSAGE_SENT_EVENT".equals(bus.getTag())) {
            Object msg = bus.getMessage();
            if (msg instanceof Long) {
                this.notifyMessageSent((Long) msg);
            } else if (msg instanceof String) {
                // String类型的messageUid
                try {
                    long messageUid = Long.parseLong((String) msg);
                    this.notifyMessageSent(messageUid);
                } catch (NumberFormatException e) {
                    KLog.w("【ChatActivity】WF_MESSAGE_SENT_EVENT messageUid格式错误: " + msg);
                }
            }
        }
    }

    /**
     * 刷新指定消息的状态
     *
     * @param messageUid 消息的 uid
     */
    public void notifyMessageSent(long messageUid) {
        // After a wildfire send, ChatManager is asked for the message by messageUid. The fresh
        // copy is matched to a list item by local messageId, newest first, and its rebuilt wrapper
        // replaces the old one. If nothing is replaced, the whole list is redrawn instead.
        if (mAdapter == null) {
            return;
        }
        
        KLog.d("ChatActivity -->> notifyMessageSent: " + messageUid + ", adapter size=" + mAdapter.getDataSize());
        
        // 从野火IM SDK获取最新的消息对象
        cn.wildfirechat.message.Message wfMessage = ChatManager.Instance().getMessageByUid(messageUid);
        // A uid that ChatManager does not know skips the search and goes straight to the full
        // redraw.
        if (wfMessage != null) {
            KLog.d("ChatActivity -->> 从ChatManager获取到消息: messageId=" + wfMessage.messageId + 
                   ", messageUid=" + wfMessage.messageUid + ", status=" + wfMessage.status);
            
            // 在 adapter 中查找并更新消息
            for (int i = mAdapter.getDataSize() - 1; i >= 0; i--) {
                Message customMsg = mAdapter.getDatas().get(i);
                
                // Only these six wrapper types are checked; gift and SVGA wrappers are not updated
                // by this path.
                if (customMsg instanceof WfTextMessage || customMsg instanceof WfImageMessage
                        || customMsg instanceof WfVoiceMessage || customMsg instanceof WfVideoMessage
                        || customMsg instanceof WfVoiceCallTipMessage || customMsg instanceof WfVideoCallTipMessage) {
                    try {
                        // 通过反射获取包装类中的 wildfireMessage
                        Field field = customMsg.getClass().getDeclaredField("wildfireMessage");
                        // Reads a field named wildfireMessage declared on the wrapper's own class.
                        // When a wrapper lacks it, the exception is logged and the search moves to
                        // the next item.
                        field.setAccessible(true);
                        cn.wildfirechat.message.Message currentWfMsg = (cn.wildfirechat.message.Message) field.get(customMsg);

                        // 使用 messageId 进行匹配
                        if (currentWfMsg != null && currentWfMsg.messageId == wfMessage.messageId) {
                            KLog.d("ChatActivity -->> 找到消息位置: " + i + 
                                   ", 原messageUid=" + currentWfMsg.messageUid + ", 原status=" + currentWfMsg.status +
                                   " -> 更新为messageUid=" + wfMessage.messageUid + ", status=" + wfMessage.status);
                            
                            // 创建新的自定义消息对象
                            Message newCustomMsg = MessageFactory.getMessage(wfMessage);
                            // When MessageFactory cannot build a wrapper the loop continues, and
                            // the method ends with a full redraw.
                            if (newCustomMsg != null) {
                                // 替换消息
                                mAdapter.replaceItem(newCustomMsg, i);
                                KLog.d("ChatActivity -->> 消息已替换,UI将更新");
                                return;
                            }
                        }
                    } catch (Exception e) {
                        KLog.e("ChatActivity -->> 反射获取wildfireMessage失败: " + e.getMessage());
                    }
                }
            }
            
            KLog.w("ChatActivity -->> 未在adapter中找到对应的消息,messageId=" + wfMessage.messageId);
        } else {
            KLog.w("ChatActivity -->> 未能从ChatManager获取到消息,messageUid=" + messageUid);
        }
        
        // 如果找不到单个消息,刷新整个列表作为兜底
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Dispatches taps by view id: back, video and voice calls, the more menu, the unread banner
     * and the tree entry.
     */
    @OnClick({2131297059, 2131297354, 2131296942, 2131298543, 2131297185, R.id.tv_video})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.tv_video:
                //视频
                if (!ClickUtils.isFastClick()) return;
                // Video from this button asks for camera and microphone, then checks coupons. A
                // positive count lets the user choose in CallNoteDialog; zero or a failed lookup
                // places a paid call. startVideoChat, by contrast, uses the coupon without asking.
                RxPermissions rxPermissions1 = new RxPermissions(this);
                rxPermissions1
                        .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (granted) {

                                //获取是否有体验券
                                getCouponNum(new CallCouponCalBack() {
                                    @Override
                                    public void onSuccess(int couponNum) {
                                        if (couponNum > 0) {
                                            showCallNoteDialog(true);
                                        } else {
                                            callVideo(false);
                                        }
                                    }

                                    @Override
                                    public void onError() {
                                        callVideo(false);
                                    }
                                });

                            } else {
                                ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_VIDEO_ERROR);
                            }
                        });
                break;
            // Voice from this button follows the same permission path as startVoiceChat, behind a
            // fast-click guard.
            case R.id.tv_tell:
                //语音
                if (!ClickUtils.isFastClick()) return;
                RxPermissions rxPermissions = new RxPermissions(this);
                rxPermissions
                        .request(Manifest.permission.RECORD_AUDIO)
                        .subscribe(granted -> {
                            if (granted) {
                                index_call();
                            } else {
                                ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_SOUND_ERROR);
                            }
                        });

                break;
            // The more menu needs the conversation bean, whose user id the dialog and the
            // blacklist calls use.
            case R.id.iv_more:
                //显示详情
                if (mConversationBean == null) {
                    ToastUtil.showToast("获取用户信息失败~");
                    return;
                }

                // The dialog starts from the presenter's is_blocking flag, or 0 without chat info,
                // and reports that state back. 0 leads to a confirmation; any other value removes
                // the block at once.
                UserMoreDialog blackDialog = new UserMoreDialog(mContext, mPresenter.getChatBean() != null ? mPresenter.getChatBean().getIs_blocking() : 0, new UserMoreDialog.OnBlockClickLis() {
                    @Override
                    public void onClickBlock(int isBlock) {

                        if (isBlock == 0) {
                            CommonDialog dialog = new CommonDialog(mContext, "确定拉黑对方么？");
                            dialog.setShowHint("拉黑后，你们将无法发消息、互相看不\n到动态、互相无法拨打语音、亲密度值将清空且无法恢复");
                            dialog.setOkText("放过他");
                            // In the confirmation the cancel button carries the block label, so
                            // blocking runs from the cancel listener; no OK listener is set here.
                            dialog.setCancelText("拉黑");
                            dialog.setOnCancelListener(new CommonDialog.OnCancalClickLis() {
                                @Override
                                public void onClick() {
                                    if (mPresenter == null) return;
                                    mPresenter.user_black_add(mConversationBean.getUser_id());
                                }
                            });

                            dialog.show();

                        } else {

                            mPresenter.user_black_remove(mConversationBean.getUser_id());
                        }

                    }
                }, mConversationBean.getUser_id());
                blackDialog.show();

                break;

            case R.id.ll_next_msg_read:
                if (!ClickUtils.isFastClick()) return;
                KLog.d(" ll_next_msg_read ");
                llNextMsgRead.setVisibility(View.GONE);

                // Fast taps are ignored. The banner is hidden first, then NextClickMsgEvent is
                // posted with this account.
                EventBus.getDefault().post(new NextClickMsgEvent(im_account));

                break;
            // Opens the tree dialog for this peer, also guarded against fast repeat taps.
            case R.id.iv_tree_entry:
                if (!ClickUtils.isFastClick()) return;
                showTreeActionDialog();
                break;
            default:
                break;
        }
    }

    private void showTreeActionDialog() {
        TreeActionDialog dialog = new TreeActionDialog(this);
        // An empty nickname is passed when no conversation bean is loaded.
        dialog.setToUserInfo(im_account, chat_user_id, mConversationBean == null ? "" : mConversationBean.getNick_name());
        dialog.show();
    }
    
    /**
     * 确保野火IM已连接
     * 在 onResume 时调用，检测连接状态，如果断开则重新连接
     */
    private void ensureWildfireConnected() {
        // Checks the wildfire connection on each resume. When the status is not 1, it reconnects
        // with the current user id as a string and the stored wildfire token; an empty token skips
        // the attempt. Exceptions from the status check or the connect call are logged and not
        // passed on to onResume.
        try {
            // 检测野火IM的连接状态
            int status = ChatManager.Instance().getConnectionStatus();
            
            // 1 表示已连接
            if (status != 1) {
                KLog.d("[WildFire-IMG-DEBUG]", "【ensureWildfireConnected】检测到连接断开(status=" + status + ")，尝试重新连接");
                
                // 使用 wildfireToken 连接（不是融云的 token）
                String userId = String.valueOf(Shareds.getInstance().getUserId());
                String wildfireToken = Shareds.getInstance().getWildfireImToken();
                
                if (!TextUtils.isEmpty(wildfireToken)) {
                    try {
                        ChatManager.Instance().connect(userId, wildfireToken);
                        KLog.d("[WildFire-IMG-DEBUG]", "【ensureWildfireConnected】✓ 已触发重新连接");
                    } catch (Exception e) {
                        KLog.e("[WildFire-IMG-DEBUG]", "【ensureWildfireConnected】❌ 连接异常: " + e.getMessage());
                    }
                } else {
                    KLog.w("[WildFire-IMG-DEBUG]", "【ensureWildfireConnected】⚠️ wildfireToken为空，跳过连接");
                }
            } else {
                KLog.d("[WildFire-IMG-DEBUG]", "【ensureWildfireConnected】✓ 野火IM已连接");
            }
            
        } catch (Exception e) {
            KLog.e("[WildFire-IMG-DEBUG]", "【ensureWildfireConnected】❌ 检查连接状态异常: " + e.getMessage());
        }
    }
    
}
