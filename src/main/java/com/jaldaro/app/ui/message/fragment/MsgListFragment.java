package com.jaldaro.app.ui.message.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.base.data.Constants;
import com.jaldaro.app.bean.guide.AllDialogDetailBean;
import com.jaldaro.app.bean.guide.ClearMsgBean;
import com.jaldaro.app.bean.guide.DialogNewRechargeBean;
import com.jaldaro.app.bean.home.RecListBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.message.FllowHeartBean;
import com.jaldaro.app.bean.message.MessageReadBean;
import com.jaldaro.app.bean.message.MsgFriendBean;
import com.jaldaro.app.bean.message.MsgTopBean;
import com.jaldaro.app.bean.message.MsgTopEvent;
import com.jaldaro.app.bean.message.NomalConversation;
import com.jaldaro.app.bean.message.NotifyRemindBean;
import com.jaldaro.app.bean.message.OfficialMessageBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.dialog.AntiFraudDialog;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.DiscountPayDialog;
import com.jaldaro.app.dialog.LuckPiPeiDialog;
import com.jaldaro.app.dialog.NotifyEnabledDialog;
import com.jaldaro.app.event.ChatMsgDeleteEvent;
import com.jaldaro.app.event.FastClickEvent;
import com.jaldaro.app.event.MainTabEvent;
import com.jaldaro.app.event.MsgNoteEvent;
import com.jaldaro.app.event.MsgPopMoreEvent;
import com.jaldaro.app.event.NextClickMsgEvent;
import com.jaldaro.app.event.ReWardGiftEvent;
import com.jaldaro.app.event.ReadMsgEvent;
import com.jaldaro.app.event.UserRemarkChangedEvent;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.interfaces.CallStateBack;
import com.jaldaro.app.ui.fllowCall.FllowHeartCallActivity;
import com.jaldaro.app.ui.identity.IdentityCenterActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.me.activity.MyAttentionActivity;
import com.jaldaro.app.ui.me.activity.MyFansActivity;
import com.jaldaro.app.ui.me.activity.MyVisitorActivity;
import com.jaldaro.app.ui.message.IView.MessageInfoView;
import com.jaldaro.app.ui.message.IView.MessageSonView;
import com.jaldaro.app.ui.message.IView.NotifyMsgView;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.ui.message.activity.SayHelloSettingActivity;
import com.jaldaro.app.ui.message.adapter.AutoPollAdapter;
import com.jaldaro.app.ui.message.adapter.FllowHeartAdapter;
import com.jaldaro.app.ui.message.adapter.MessageAdapter;
import com.jaldaro.app.ui.message.presenter.MessageInfoPresenter;
import com.jaldaro.app.ui.message.presenter.MessageSonPresenter;
import com.jaldaro.app.ui.message.presenter.NotifyMsgPresenter;
import com.jaldaro.app.utils.AppUtil;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.MsgHelper;
import com.jaldaro.app.utils.NotifyUtils;
import com.jaldaro.app.utils.PermissionUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SlideRecyclerView;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.utils.UserRemarkStore;
import com.jaldaro.app.view.reward.RewardLayout;
import com.jaldaro.app.view.reward.adapter.RewardGiftAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import io.rong.imlib.model.Conversation;

import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgListFragment extends BaseFragment implements MessageSonView, OnRefreshListener, Observer, MessageInfoView, NotifyMsgView {

    public static final int MSG_COUNT_TIME = 12;
    private static final long ONLINE_REFRESH_MS = 30_000L;
    private static final long ONLINE_RETRY_MS = 5_000L;

    @BindView(R.id.rv_message)
    SlideRecyclerView rv_message;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_fllow_head)
    RecyclerView mRvFllowHead;
    @BindView(R.id.tv_fllow_call)
    TextView mTvFllowCall;
    @BindView(R.id.tv_fllow_num)
    TextView mTvFllowNum;
    @BindView(R.id.tv_fllow_note)
    TextView mTvFllowNote;
    @BindView(R.id.tv_fllow_voice_note1)
    TextView mTvFllowVoiceNote1;
    @BindView(R.id.tv_fllow_voice_note2)
    TextView mTvFllowVoiceNote2;
    @BindView(R.id.tv_fllow_num_note)
    TextView mTvFllowNumNote;
    @BindView(R.id.ll_fllow_heart)
    LinearLayout mLlFllowHeart;
    @BindView(R.id.ll_fllow_call_voice)
    LinearLayout mLlFllowCallVoice;
    @BindView(R.id.ll_open_notify)
    ConstraintLayout mLlOpenNotify;
    @BindView(R.id.ll_discount)
    LinearLayout llDiscount;
    @BindView(R.id.tv_discount_title)
    TextView tvDisCountTitle;
    @BindView(R.id.layout_reward)
    RewardLayout mRewardLayout;


    private MessageAdapter messageAdapter;
    private MessageSonPresenter mPresenter;
    private MessageReadBean mReadBean = new MessageReadBean();
    private int unReadSystemCount, unReadWechatCount, unReadSecretaryCount;
    private int unReadCount;
    private NotifyMsgPresenter mNotifyPresenter;
    private NotifyEnabledDialog mNotifyEnabledDialog;
    private boolean isFirst;
    private boolean isClickAccost;
    private MessageInfoPresenter mInfoPresenter;
    private  LoginBean.UserInfoBean myInfo;
    private AutoPollAdapter mPollAdapter;
    private long nextOnlineRefreshTime;
    private int onlineRequestGeneration;
    private boolean onlineRequestInFlight;
    private final Object onlineRequestTag = new Object();
    private final Set<String> queriedOnlineUsers = new HashSet<>();
    private final Runnable onlineStateRunnable = new Runnable() {
        @Override
        public void run() {
            updateOnlineStates();
            scheduleNextOnlineStateUpdate();
        }
    };
    private LinearLayoutManager linearLayoutManager;

    private DialogNewRechargeBean disCountBean;

    private Spanned spanned;

    private boolean hasShownDialog = false;
    private AntiFraudDialog antiFraudDialog;
    private Runnable antiFraudRunnable;
    private final Handler antiFraudHandler = new Handler();
    private boolean pendingAntiFraudCheck = false;

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        MessageEvent.getInstance().addObserver(this);
        mNotifyPresenter = new NotifyMsgPresenter(mActivity, this);
        mPresenter = new MessageSonPresenter(mActivity, this);
        mInfoPresenter = new MessageInfoPresenter(mActivity, this);
        initRefreshLayout();
        initMessageAdapter();
        initReward();
    }
    private int remain_time = 0;
    private String countTime = "";

    private void showDisCountInfo() {
        PostRequest<LzyResponse<AllDialogDetailBean>> request = OkGo.<LzyResponse<AllDialogDetailBean>>post("https://api.app.example/index/v1_3_0/pop_detail")
                .params("pop_type", "new_recharge")
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                KLog.d( " showDisCountInfo onSuccess -->> ");
                if (mActivity == null || mActivity.isFinishing()
                        || mActivity.isDestroyed() || isDetached()) {
                    return;
                }
                if (response == null || response.body().data == null) {
                    return;
                }
                 disCountBean = response.body().data.getNew_recharge();
                if (disCountBean == null) {
                    llDiscount.setVisibility(View.GONE);
                    return;
                }
                remain_time = disCountBean.getRemain_time()*100;
                if(remain_time>0){
                    llDiscount.setVisibility(View.VISIBLE);
                    if(mHandler!=null){
                        mHandler.removeMessages(MSG_COUNT_TIME);
                        mHandler.sendEmptyMessageDelayed(MSG_COUNT_TIME,10);
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
            super.onError(response);
                if (mActivity == null || mActivity.isFinishing()
                        || mActivity.isDestroyed() || isDetached()) {
                    return;
                }
                llDiscount.setVisibility(View.GONE);
                KLog.d( " showDisCountInfo onError -->> "+new Gson().toJson(response.getException()));
            }
        });
    }
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_COUNT_TIME) {
                remain_time--;
                refreshTime();
            }
        }
    };

    private void refreshTime() {
        if(tvDisCountTitle==null||disCountBean==null){
            return;
        }
        if(remain_time>0){
            long temp = remain_time / 100;
            if (temp >= 3600) {
                countTime = String.format("%d:%02d:%02d.%02d", temp / 3600, temp % 3600 / 60, temp % 60, remain_time % 100);
            } else {
                countTime = String.format("%02d:%02d.%02d", temp % 3600 / 60, temp % 60, remain_time % 100);
            }

            spanned = Html.fromHtml(disCountBean.getNew_price() + "元得"
                    + disCountBean.getCoin_text() + CoinUtil.getCoinUnit()
                    + "（原价" + disCountBean.getOld_price() + "元）"
                    + "充值特惠将在" + "<font color= \"#F55363\">" + countTime + " </font>" + "后结束");
            tvDisCountTitle.setText(spanned);
            if(mHandler!=null){
                mHandler.sendEmptyMessageDelayed(MSG_COUNT_TIME,10);
            }
        }else{
            if(llDiscount!=null){
                llDiscount.setVisibility(View.GONE);
            }
        }
    }

    private void initReward() {
        mRewardLayout.setGiftAdapter(new RewardGiftAdapter(mActivity));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgClearEvent(ClearMsgBean mReWardBean) {
        if (mActivity == null || mActivity.isFinishing()
                || mActivity.isDestroyed() || isDetached()) {
            return;
        }
        KLog.d("onMsgClearEvent -->> " + mReWardBean.getOff_minutes());
        if (mReWardBean.getOff_minutes() > 0) {
            C.MSG_CLEAR_TIME = mReWardBean.getOff_minutes();
        }
        if (mPresenter != null) {
            mPresenter.clearNotChatMsg();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRewardGiftEvent(ReWardGiftEvent mReWardBean) {
        if (mActivity == null || mActivity.isDestroyed()
                || mActivity.isFinishing() || isDetached()) {
            return;
        }

        if(!AppUtil.isActivityTop(mActivity, MainActivity.class)){
            KLog.d( " 不在顶部 -->> " );
            return;
        }
        KLog.d("  onRewardGiftEvent ");

        if (mReWardBean.getReWardBean() == null) {
            return;
        }
        if (mRewardLayout != null) {
            mRewardLayout.put(mReWardBean.getReWardBean());
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgDeleteEvent(ChatMsgDeleteEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        KLog.d("===== onMsgDeleteEvent 被触发 =====");
        KLog.d("  ChatMsgDeleteEvent -->> pos = " + event.getPosition() + " ,TargetId = " + event.getTargetId());
        
        if (TextUtils.isEmpty(event.getTargetId())) {
            KLog.w("  targetId 为空,跳过删除");
            return;
        }
        
        if (event.getPosition() >= 1) {
            KLog.d("  useWildfireIM: " + true);
            KLog.d("  调用野火IM删除方法");
            mPresenter.delWildfireConversation(event.getTargetId());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastClickEvent(FastClickEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }

        KLog.d( " onFastClickEvent -->> index = " + event.getTag());
        if (!TextUtils.isEmpty(event.tag) && (event.tag.equals("msg") )) {
            RecyclerView recyclerView = rv_message;
            if (recyclerView != null) {
                recyclerView.postOnAnimation(() -> {
                    if (rv_message == recyclerView) {
                        locateFirstUnreadConversation();
                    }
                });
            }
        }
    }

    private void locateFirstUnreadConversation() {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()
                || !isOnlineStatePageVisible() || rv_message == null
                || linearLayoutManager == null || messageAdapter == null) {
            return;
        }
        int position;
        if (mReadBean != null && mReadBean.getReadCount() > 0) {
            position = 2;
        } else {
            position = 0;
            List<NomalConversation> datas = messageAdapter.getDatas();
            for (int i = 0; datas != null && i < datas.size(); i++) {
                NomalConversation conversation = datas.get(i);
                if (conversation != null && conversation.getConversation() != null
                        && conversation.getUnreadNum() > 0) {
                    position = i + 3;
                    break;
                }
            }
        }
        rv_message.stopScroll();
        linearLayoutManager.scrollToPositionWithOffset(position, 0);
        mHandler.post(this::scheduleOnlineStateUpdate);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainTabEvent(MainTabEvent mainTabEvent) {
        if ("msg".equals(mainTabEvent.tag)) {
            // 刷新在线状态
            mHandler.post(() -> {
                if (isOnlineStatePageVisible()) {
                    nextOnlineRefreshTime = 0;
                    if (mPresenter != null && messageAdapter != null) {
                        mPresenter.requestVipProfileRefresh();
                        mPresenter.refreshWildfireConversationList();
                    }

                    scheduleOnlineStateUpdate();
                }
            });
        } else {
            stopOnlineStateUpdates();
        }
        if (!ClickUtils.isFastClick()) {
            return;
        }
        if (!TextUtils.isEmpty(mainTabEvent.tag) && (mainTabEvent.tag.equals("msg") )) {

            showNotifyDialog();
            requestAntiFraudPop();
        }
    }

    private void showNotifyDialog() {
        if (getActivity() == null) {
            return;
        }

        String notice_value = Shareds.getInstance().getString("notify_no_remind", "");
        if (!TextUtils.isEmpty(notice_value)) {
            NotifyRemindBean event = new Gson().fromJson(notice_value, NotifyRemindBean.class);
            if (event != null && !event.isCanShow()) {
                KLog.d("  no show ");
                return;
            }
        }

        boolean state = NotifyUtils.isNotificationEnabled(mActivity);
        if (!state) {
            if (mNotifyEnabledDialog == null) {
                mNotifyEnabledDialog = new NotifyEnabledDialog(getActivity());
                mNotifyEnabledDialog.show();
            } else {
                if (!mNotifyEnabledDialog.isShowing()) {
                    mNotifyEnabledDialog.show();
                }
            }
        }
    }

    private void initMessageAdapter() {
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_message.setLayoutManager(linearLayoutManager);
        MessageAdapter messageAdapter = new MessageAdapter(mActivity);
        this.messageAdapter = messageAdapter;
        messageAdapter.setOnDataAppliedListener(() -> {
            if (this.messageAdapter != messageAdapter || getView() == null) {
                return;
            }
            scheduleOnlineStateUpdate();
        });
        
        // 监听 RecyclerView 的布局变化，在布局完成且未滚动时再次更新状态
        rv_message.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (rv_message.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                 scheduleOnlineStateUpdate();
            }
        });

        rv_message.setAdapter(this.messageAdapter);
        rv_message.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(final RecyclerView recyclerView, final int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    MsgListFragment.this.messageAdapter.refreshOnlineStates(
                            linearLayoutManager.findFirstVisibleItemPosition(),
                            linearLayoutManager.findLastVisibleItemPosition());
                    scheduleOnlineStateUpdate();
                } else {
                    mHandler.removeCallbacks(onlineStateRunnable);
                }
            }
        });
        this.messageAdapter.setsubClickListener(new MessageAdapter.OnLongClickListener() {
            @Override
            public void OnLongClickListener(NomalConversation nomalConversation, int position) {
                KLog.d("===== OnLongClickListener 被触发 =====");
                KLog.d("position: " + position);
                KLog.d("nomalConversation: " + (nomalConversation != null));
                showDeleteDialog(nomalConversation, position);
            }
        });

    }

    private void initRefreshLayout() {
        refreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        refreshLayout.setEnableRefresh(true);    //是否启用下拉刷新功能
        refreshLayout.setEnableLoadMore(false);    //是否启用上拉加载功能
        refreshLayout.setOnRefreshListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNextClickMsgEvent(NextClickMsgEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(event.getImAccount())) {
            return;
        }

        try {
            if (messageAdapter != null && messageAdapter.getDatas() != null
                    && messageAdapter.getDatas().size() > 0) {
                String next = getNextPos(event.getImAccount());
                for (int i = 0; i < messageAdapter.getDatas().size(); i++) {
                    NomalConversation conversation = messageAdapter.getDatas().get(i);
                    if (next.equals(conversation.getIm_account())) {
                        messageAdapter.getDatas().get(i).setUnreadNum(0);
                    }
                }
                if (!TextUtils.isEmpty(next) && !next.equals(event.getImAccount())) {
                    ActivityUtils.finishActivity(ChatActivity.class);
                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    intent.putExtra("im_account", next);
                    mActivity.startActivity(intent);
                    KLog.d( "  onNextClickMsgEvent 跳转 ");
                } else {
                    KLog.d( "  onNextClickMsgEvent same ");
                }
            }
        } catch (Exception e) {
            KLog.d( " Exception = " + e.toString());
        }

    }

    private String getNextPos(String im_account) {
        if (messageAdapter != null && CollectionUtils.isNotEmpty(messageAdapter.getDatas())) {
            for (int i = 0; i < messageAdapter.getDatas().size(); i++) {
                NomalConversation conversation = messageAdapter.getDatas().get(i);
                if (conversation != null) {
                    if (!im_account.equals(conversation.getConversation().getTargetId())) {                      // 取第一个不是当前id且有未读消息的会话
                        if (conversation.getUnreadNum() > 0) {
                            return conversation.getConversation().getTargetId();
                        }
                    }
                }
            }
        }
        return im_account;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onClickMsgTopEvent(MsgNoteEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }
        if (TextUtils.isEmpty(event.getImAccount())) {
            return;
        }
        Intent intent = new Intent(mActivity, ChatActivity.class);
        intent.putExtra("im_account", event.getImAccount());
        mActivity.startActivity(intent);
    }

    private boolean isAddTop;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void msgPopEvent(MsgPopMoreEvent mainTabEvent) {
        if (isDetached() || getActivity() == null) {
            return;
        }
        KLog.d(" msgPopEvent-->> ");
        if (mainTabEvent.getType() == MsgPopMoreEvent.TYPE_DEL) {
            showDelSureDialog();
        } else {
            readAllMsg();
        }
    }

    private void showDelSureDialog() {
        CommonDialog dialog = new CommonDialog(mActivity, "温馨提示");
        dialog.setOkText("确定");
        dialog.setCancelText("手滑了");
        dialog.setShowHint("确认删除所有消息?");
        dialog.setOnCancelListener(new CommonDialog.OnCancalClickLis() {
            @Override
            public void onClick() {
                dialog.dismiss();
            }

        });
        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
            @Override
            public void onClickOk() {
                dialog.dismiss();
                // 使用野火 IM - 删除全部会话
                if (mPresenter != null) {
                    mPresenter.delAllWildfireConversation();
                }
            }
        });
        dialog.show();
    }

    private void readAllMsg() {
        if (mPresenter != null) {
            mPresenter.clearWildfireAllUnread();
        }
        if (mNotifyPresenter != null) {
            mNotifyPresenter.setAllRead();
        }
        EventBus.getDefault().post(new ReadMsgEvent());
    }


    public static MsgListFragment getInstance() {
        return new MsgListFragment();
    }


    @Override
    public void onPause() {
        super.onPause();
        stopOnlineStateUpdates();
        if (mRewardLayout != null) {
            mRewardLayout.onPause();
        }
        clearAntiFraudCallback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        stopOnlineStateUpdates();
        if (mRewardLayout != null) {
            mRewardLayout.onDestroy();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        clearAntiFraudCallback();
        // 关闭反诈弹窗
        if (antiFraudDialog != null && antiFraudDialog.isShowing()) {
            antiFraudDialog.dismiss();
            antiFraudDialog = null;
        }
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(mPresenter);
        MessageEvent.getInstance().deleteObserver(mPresenter);

        if (mNotifyEnabledDialog != null && mNotifyEnabledDialog.isShowing()) {
            mNotifyEnabledDialog.dismiss();
        }
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_msg_list, null);
    }

    private String item[] = new String[]{"删除", "置顶"};
    AlertDialog alertDialog = null;
    
    public void showDeleteDialog(NomalConversation nomalConversation, int position) {
        KLog.d("===== showDeleteDialog 被调用 =====");
        KLog.d("position: " + position);
        KLog.d("nomalConversation: " + (nomalConversation != null));
        if (nomalConversation != null && nomalConversation.getConversation() != null) {
            KLog.d("targetId: " + nomalConversation.getConversation().getTargetId());
            KLog.d("isTop: " + nomalConversation.getConversation().isTop());
        } else {
            KLog.e("nomalConversation 或 conversation 为 null!");
        }
        
        if (nomalConversation != null && nomalConversation.getConversation() != null && nomalConversation.getConversation().isTop()) {
            item = new String[]{"删除", "取消置顶"};
        } else {
            item = new String[]{"删除", "置顶"};
        }
        AlertDialog.Builder mView = new AlertDialog.Builder(ActivityUtils.getTopActivity());
        mView.setTitle("小助手");
        mView.setItems(item, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int index) {
                KLog.d("===== Dialog onClick 被调用 =====");
                KLog.d("index: " + index);
                KLog.d("mPresenter: " + (mPresenter != null));
                
                switch (index) {
                    case 0:    // 删除会话
                        KLog.d("===== 执行删除分支 =====");
                        KLog.d("useWildfireIM: " + true);

                        if (mPresenter != null) {
                            String targetId = nomalConversation.getConversation().getTargetId();
                            KLog.d("调用 delWildfireConversation, targetId: " + targetId);
                            mPresenter.delWildfireConversation(targetId);
                        } else {
                            KLog.e("mPresenter is null!");
                        }
                        break;
                    case 1:    // 置顶或取消置顶会话
                        KLog.d("===== 执行置顶分支 =====");
                        KLog.d("useWildfireIM2: " + true);

                        if (mPresenter != null) {
                            boolean currentTop = nomalConversation.getConversation().isTop();
                            String targetId = nomalConversation.getConversation().getTargetId();
                            KLog.d("调用 setWildfireConversationTop, targetId: " + targetId + ", 当前置顶状态: " + currentTop + ", 目标状态: " + !currentTop);
                            mPresenter.setWildfireConversationTop(targetId, !currentTop);
                        } else {
                            KLog.e("mPresenter is null!");
                        }
                        break;
                    default:
                        break;
                }
                alertDialog.dismiss();
            }
        });
        alertDialog = mView.create();
        alertDialog.show();
    }

    @Override
    public void initData() {
        showTopInfo();
        showDisCountInfo();
    }

    private void showTopInfo() {
        myInfo = Shareds.getInstance().getMyInfo();
        if (myInfo == null) {
            return;
        }
        if (myInfo.getGender() == 0) {
            mLlFllowHeart.setVisibility(View.GONE);
        } else {
            mLlFllowHeart.setVisibility(View.VISIBLE);
            if (mInfoPresenter != null) {
                mInfoPresenter.getFllowInfo();
            }
        }
    }

    private void showFllowView(FllowHeartBean data) {
        if (data.getShow() != 1) {
            return;
        }

        FllowHeartBean.VideoInfo video = data.getVideo();
        FllowHeartBean.VoiceInfo voice = data.getVoice();
        if (video != null) {
            List<String> avatars = video.getAvatars();
            FllowHeartAdapter fllowHeartAdapter = new FllowHeartAdapter(mActivity);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            mRvFllowHead.setLayoutManager(linearLayoutManager);

            mRvFllowHead.setAdapter(fllowHeartAdapter);


            KLog.d( " avatars = " + (avatars != null ? avatars.size() : 0));
            if (avatars != null) {
                fllowHeartAdapter.updateItems(avatars.size() > 3 ? avatars.subList(0, 3) : avatars);
            }
            mTvFllowCall.setText("" + video.getTitle());
            mTvFllowNum.setText("" + video.getPlayerNum());
            mTvFllowNote.setText("" + video.getText());
        }
        if (voice != null) {
            mTvFllowVoiceNote1.setText("" + voice.getTitle());
            mTvFllowVoiceNote2.setText("" + voice.getText());

        }
    }

    @Override
    public void refreshData(List<NomalConversation> conversationList) {
        if (isDetached() || mActivity == null) {
            return;
        }
        if (messageAdapter != null) {
            messageAdapter.updateItems(conversationList);

        }
        setMsgNoteView(conversationList);

        KLog.d( "  conversationList = " + conversationList.size());
    }

    private void setMsgNoteView(List<NomalConversation> conversationList) {
        if (isAddTop) {
            return;
        }

        if (conversationList != null && conversationList.size() > 0) {
            MsgHelper.mList.clear();
            for (NomalConversation nomalConversation : conversationList) {
                setMsgNoteTop(nomalConversation);
            }
        }
        EventBus.getDefault().post(new MsgTopEvent());
        isAddTop = false;
    }

    private void setMsgNoteTop(NomalConversation nomalConversation) {
        if (nomalConversation == null) {
            return;
        }
        if (nomalConversation.getUnreadNum() > 0
                && !TextUtils.isEmpty(nomalConversation.getIm_account())
                && nomalConversation.getConversation() != null
                && nomalConversation.getConversation().getTargetId() != null
                && MsgHelper.mList != null && MsgHelper.mList.size() <= 6) {     // 添加未读消息
            if (nomalConversation.getLastMessageSummary() != null
                    && nomalConversation.getLastMessageSummary().equals("")) {
                return;
            }
            MsgTopBean msgTopBean = new MsgTopBean();
            msgTopBean.setTargetId(nomalConversation.getIm_account());
            msgTopBean.setName(nomalConversation.getNick_name());
            msgTopBean.setImg(nomalConversation.getAvatar());
            msgTopBean.setUnReadCount(nomalConversation.getUnreadNum());
            MsgHelper.mList.add(msgTopBean);

        }
    }


    @Override
    public void getRongYunState(int state) {
        KLog.d("  getRongYunState = " + state);
        if (state == 1) {
            if (mPresenter != null) {
                mPresenter.clearNotChatMsg();
            }
            if (mPresenter != null) {
                // 使用野火 IM - 刷新会话列表
                mPresenter.refreshWildfireConversationList();
            }
            if (mNotifyPresenter != null) {
                unReadCount = 0;
                KLog.d(" getAllUnRead ");
                mNotifyPresenter.getAllUnRead();
            }


        }
    }


    @Override
    public void onResume() {
        super.onResume();
        nextOnlineRefreshTime = 0;
        scheduleOnlineStateUpdate();

        KLog.d( " onResume  ");
        if (mNotifyPresenter != null) {
            unReadCount = 0;
            mNotifyPresenter.getAllUnRead();
        }
        if (mRewardLayout != null) {
            mRewardLayout.onResume();
        }
        KLog.d("  isFirst = " + isFirst);

        if (mPresenter != null) {
            mPresenter.requestVipProfileRefresh();
            // 使用野火 IM - 刷新会话列表
            mPresenter.refreshWildfireConversationList();
        }
        isFirst = true;
        if (mLlOpenNotify != null) {
            boolean notificationEnabled = NotifyUtils.isNotificationEnabled(getActivity());
            KLog.d("  notificationEnabled = " + notificationEnabled);
            if (notificationEnabled) {
                mLlOpenNotify.setVisibility(View.GONE);
            } else {
                mLlOpenNotify.setVisibility(View.VISIBLE);
            }
        }
        requestAntiFraudPop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserRemarkChanged(UserRemarkChangedEvent event) {
        if (event.accountId == Shareds.getInstance().getUserId() && messageAdapter != null) {
            messageAdapter.updateItems(messageAdapter.getDatas());
        }
    }

    private boolean isOnlineStatePageVisible() {
        return getView() != null && isResumed() && getUserVisibleHint()
                && isMessageTabVisible() && isMessagePageSelected();
    }

    private void scheduleOnlineStateUpdate() {
        mHandler.removeCallbacks(onlineStateRunnable);
        if (isOnlineStatePageVisible()) {
            mHandler.post(onlineStateRunnable);
        }
    }

    private void scheduleNextOnlineStateUpdate() {
        mHandler.removeCallbacks(onlineStateRunnable);
        if (!isOnlineStatePageVisible() || rv_message == null
                || rv_message.getScrollState() != RecyclerView.SCROLL_STATE_IDLE
                || onlineRequestInFlight || queriedOnlineUsers.isEmpty()) {
            return;
        }
        long delay = Math.max(1, nextOnlineRefreshTime - SystemClock.elapsedRealtime());
        mHandler.postDelayed(onlineStateRunnable, delay);
    }

    private void updateOnlineStates() {
        if (messageAdapter == null || linearLayoutManager == null || !isOnlineStatePageVisible()) {
            clearOnlineStateQuery();
            return;
        }
        if (rv_message.getScrollState() != RecyclerView.SCROLL_STATE_IDLE) {
            return;
        }
        Set<String> userIds = new HashSet<>();
        List<NomalConversation> conversations = messageAdapter.getDatas();
        int firstVisible = Math.max(3, linearLayoutManager.findFirstVisibleItemPosition());
        int lastVisible = Math.min(linearLayoutManager.findLastVisibleItemPosition(), conversations.size() + 2);
        for (int position = firstVisible; position <= lastVisible; position++) {
            NomalConversation conversation = conversations.get(position - 3);
            if (conversation == null || Constants.SERVICE_IM_ID.equals(conversation.getIm_account())) {
                continue;
            }
            String accountId = conversation.getUser_id() > 0
                    ? String.valueOf(conversation.getUser_id())
                    : conversation.getIm_account();
            if (!TextUtils.isEmpty(accountId) && TextUtils.isDigitsOnly(accountId)) {
                userIds.add(accountId);
            }
        }
        if (userIds.isEmpty()) {
            clearOnlineStateQuery();
            return;
        }
        boolean visibleUsersChanged = !userIds.equals(queriedOnlineUsers);
        long now = SystemClock.elapsedRealtime();
        if (!visibleUsersChanged && (onlineRequestInFlight || now < nextOnlineRefreshTime)) {
            return;
        }
        int accountId = Shareds.getInstance().getUserId();
        long remarkRevision = UserRemarkStore.revision();
        int generation = ++onlineRequestGeneration;
        OkGo.getInstance().cancelTag(onlineRequestTag);
        queriedOnlineUsers.clear();
        queriedOnlineUsers.addAll(userIds);
        onlineRequestInFlight = true;
        nextOnlineRefreshTime = now + ONLINE_REFRESH_MS;
        PostRequest<LzyResponse<MsgFriendBean>> request =
                OkGo.<LzyResponse<MsgFriendBean>>post("https://api.app.example/message/chat/users_info")
                        .params("user_ids", TextUtils.join(",", userIds))
                        .retryCount(0)
                        .tag(onlineRequestTag);
        request.execute(new JsonCallback<LzyResponse<MsgFriendBean>>(false) {
            @Override
            public void onSuccess(Response<LzyResponse<MsgFriendBean>> response) {
                if (accountId != Shareds.getInstance().getUserId()
                        || generation != onlineRequestGeneration
                        || !isOnlineStatePageVisible()) {
                    return;
                }
                if (response.body() == null || response.body().data == null
                        || response.body().data.getList() == null) {
                    onOnlineStateQueryFailed(generation);
                    return;
                }
                Map<String, Integer> onlineStates = messageAdapter.getOnlineStates();
                for (String visibleUserId : userIds) {                       // 只移除本次查询覆盖的状态
                    onlineStates.remove(visibleUserId);
                }
                boolean remarkChanged = false;
                for (MsgFriendBean.ListDTO user : response.body().data.getList()) {
                    if (user != null && userIds.contains(String.valueOf(user.getUser_id()))) {
                        onlineStates.put(String.valueOf(user.getUser_id()), user.getShow_online() == 0 ? 0 : user.getOnline_status());
                        remarkChanged |= UserRemarkStore.update(accountId, user.getUser_id(), user.getRemark_name(), remarkRevision);
                    }
                }
                Set<String> currentIds = new HashSet<>();
                for (NomalConversation conversation : messageAdapter.getDatas()) {
                    if (conversation != null) {
                        currentIds.add(conversation.getUser_id() > 0 ? String.valueOf(conversation.getUser_id()) : conversation.getIm_account());
                    }
                }
                onlineStates.keySet().retainAll(currentIds);
                messageAdapter.updateOnlineStates(onlineStates,
                        rv_message.getScrollState() == RecyclerView.SCROLL_STATE_IDLE);
                if (remarkChanged) {
                    messageAdapter.updateItems(messageAdapter.getDatas());
                }
                nextOnlineRefreshTime = SystemClock.elapsedRealtime() + ONLINE_REFRESH_MS;
            }

            @Override
            public void onError(Response<LzyResponse<MsgFriendBean>> response) {
                super.onError(response);
                onOnlineStateQueryFailed(generation);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                if (generation != onlineRequestGeneration) {
                    return;
                }
                onlineRequestInFlight = false;
                scheduleNextOnlineStateUpdate();
            }
        });
    }

    private void onOnlineStateQueryFailed(int generation) {
        if (generation != onlineRequestGeneration || messageAdapter == null) {
            return;
        }
        nextOnlineRefreshTime = SystemClock.elapsedRealtime() + ONLINE_RETRY_MS;
    }

    private void clearOnlineStateQuery() {
        mHandler.removeCallbacks(onlineStateRunnable);
        onlineRequestGeneration++;
        onlineRequestInFlight = false;
        queriedOnlineUsers.clear();
        OkGo.getInstance().cancelTag(onlineRequestTag);
    }

    private void stopOnlineStateUpdates() {
        mHandler.removeCallbacks(onlineStateRunnable);
        clearOnlineStateQuery();
    }

    @OnClick({R.id.iv_lookme, R.id.iv_guanzhu, R.id.iv_fensi, R.id.cl_fllow_call_video,
            R.id.ll_fllow_call_voice, R.id.iv_open_push_close, R.id.tv_discount_to_pay, R.id.tv_on_accost_setting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_on_accost_setting:
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                UmEvent.onEventObject("msg_hello_set", "打招呼设置", "打招呼设置");
                if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().IsNormal()) {
                    ToastUtil.showToast("完成实名认证后可设置~");
                    startActivity(new Intent(getActivity(), IdentityCenterActivity.class));
                } else {
                    UmEvent.onEventObject(UmEvent.MESSAGE_SSETTING_SAYHI, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_SSETTING_SAYHI_NAME);
                    ActivityUtils.startActivity(SayHelloSettingActivity.class);

                }
                break;
            case R.id.iv_fensi:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toFansActivity();

                break;
            case R.id.iv_open_push_close:
                mLlOpenNotify.setVisibility(View.GONE);

                break;
            case R.id.tv_discount_to_pay:
                if(!ClickUtils.isFastClick()){
                    return;
                }
                showDiscountPayDialog();

                break;
            case R.id.cl_fllow_call_video:
                if (!ClickUtils.isFastClick()) {
                    return;
                }

                PermissionUtils.checkVideoPermission(getActivity(), can -> {
                    if (can) {
                        UmEvent.onEventObject(UmEvent.MESSAGE_RDM_VIDEO, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_RDM_VIDEO_NAME);

                        startHearCall(1);
                    }
                });

                break;
            case R.id.ll_fllow_call_voice:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                PermissionUtils.checkSoundPermission(getActivity(), can -> {
                    if (can) {
                        UmEvent.onEventObject(UmEvent.MESSAGE_RDM_VOICE, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_RDM_VOICE_NAME);

                        startHearCall(0);
                    }
                });

                break;
            case R.id.iv_lookme:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toVistorActivity();

                break;
            case R.id.iv_guanzhu:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toMyAttentionActivity();
                break;
            case R.id.ll_open_notify:

                NotifyUtils.toSettingActivity(mActivity);
                break;
            case R.id.ll_one_accost:
            case R.id.tv_accost:

                if (!ClickUtils.isFastClick()) {
                    return;
                }
                KLog.d(" 一键搭讪 -->> ");
                isClickAccost = true;
                if (mInfoPresenter != null) {
                    UmEvent.onEventObject("msg_hello", "上线搭讪", "上线搭讪");
                    mInfoPresenter.getOneAccostList();
                }
                break;
        }
    }

    private void toVistorActivity() {
        startActivity(new Intent(mActivity, MyVisitorActivity.class));

    }

    private void toFansActivity() {
        startActivity(new Intent(mActivity, MyFansActivity.class));
    }

    private void toMyAttentionActivity() {
        startActivity(new Intent(mActivity, MyAttentionActivity.class));
    }

    private void showDiscountPayDialog() {
        if(disCountBean==null){
            return;
        }
        DiscountPayDialog dialog = new DiscountPayDialog(mActivity,disCountBean.getNew_price(),disCountBean.getCoin_text());
        dialog.show();
    }

    private void showOneAccostDialog(List<RecListBean.ListBean> data) {
        if (mActivity == null) {
            return;
        }
        new LuckPiPeiDialog(mActivity, data).show();
    }

    private void startHearCall(int type) {
        if (mActivity == null) {
            return;
        }
        AgoraProxy.getInstance().checkCallState(new CallStateBack() {
            @Override
            public void onState(boolean state) {
                if(!state){
                    FllowHeartCallActivity.toActivity(type, false);
                }
            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (isDetached() || getActivity() == null) {
            return;
        }

        KLog.d( " onRefresh -->> ");
        if (mPresenter != null) {
            mPresenter.requestVipProfileRefresh();
            // 使用野火 IM - 刷新会话列表
            mPresenter.refreshWildfireConversationList();
        }
        if (mNotifyPresenter != null) {
            unReadCount = 0;
            KLog.d(" getAllUnRead ");
            mNotifyPresenter.getAllUnRead();
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(200);
        }
    }


    @Override
    public void update(Observable observable, Object o) {
        if (isDetached() || getActivity() == null) {
            return;
        }
        if (o == null) {
            return;
        }
        if (o instanceof EventBean) {
            if (((EventBean) o).isMsg_new_notice()) {
                KLog.d( " isMsg_new_notice =  ");
                if (mNotifyPresenter != null) {
                    unReadCount = 0;
                    mNotifyPresenter.getAllUnRead();
                }
            }
        } else if (o instanceof io.rong.imlib.model.Message) {                                                            // 融云消息
            io.rong.imlib.model.Message mMessage = (io.rong.imlib.model.Message) o;
            if (mMessage == null || mMessage.getContent() == null) {
                return;
            }
            if (!(mMessage.getContent() instanceof OfficialMessageBean)) {
                return;
            }
            OfficialMessageBean bean = (OfficialMessageBean) mMessage.getContent();
            if (bean.getMsg_type() != null) {
                KLog.d( "  getMsg_type =" + bean.getMsg_type());
                if (bean.getMsg_type().equals("WECHAT_APPLY")) {
                    if (mNotifyPresenter != null) {
                        mNotifyPresenter.getUnReadMsgCount("notice_wechat");
                    }
                } else {
                    if (mNotifyPresenter != null) {
                         mNotifyPresenter.getUnReadMsgCount("notice_system");
                    }
                }
            }
        } else if (o instanceof cn.wildfirechat.message.Message) {
            // 野火IM消息更新
            KLog.d("MsgListFragment update -->> 收到野火IM消息,刷新会话列表, messageId=" + ((cn.wildfirechat.message.Message) o).messageId);
            if (mPresenter != null) {
                mPresenter.refreshWildfireConversationList();
            }
        }
    }


    @Override
    public void getUnReadSystemCount(Conversation conversation) {
        if (conversation != null) {
            unReadSystemCount = conversation.getUnreadMessageCount();
        }
        KLog.d("  getUnReadSystemCount = " + unReadSystemCount);
        refreshReadUI(conversation);
    }

    private void refreshReadUI(Conversation conversation) {
        if (messageAdapter != null && conversation != null) {
            unReadCount = unReadSystemCount + unReadWechatCount + unReadSecretaryCount;
            if (mReadBean == null) {
                mReadBean = new MessageReadBean();
            }
            mReadBean.setReadCount(unReadCount);
            if (conversation.getUnreadMessageCount() > 0) {
                mReadBean.setConversation(conversation);
            }
            messageAdapter.refreshHead(mReadBean);
        }
    }

    @Override
    public void getUnReadVerityCount(Conversation conversation) {
        if (conversation != null) {
            refreshReadUI(conversation);
        }
    }

    @Override
    public void getUnReadWechatCount(Conversation conversation) {
        if (conversation != null) {
            unReadWechatCount = conversation.getUnreadMessageCount();
        }
        KLog.d("  getUnReadWechatCount = " + unReadWechatCount);
        refreshReadUI(conversation);
    }

    @Override
    public void getUnReadSecretaryCount(Conversation conversation) {
        if (conversation != null) {
            unReadSecretaryCount = conversation.getUnreadMessageCount();
        }
        KLog.d("  getUnReadSecretaryCount = " + unReadSecretaryCount);
        refreshReadUI(conversation);
    }

    @Override
    public void getSystemList(List<io.rong.imlib.model.Message> done) {

    }

    @Override
    public void getSecretaryList(List<io.rong.imlib.model.Message> done) {

    }

    @Override
    public void getWechatList(List<io.rong.imlib.model.Message> done) {

    }

    @Override
    public void getVerityList(List<io.rong.imlib.model.Message> done) {

    }

    @Override
    public void getOneAccostList(RecListBean recListBean) {
        if (isDetached() || getActivity() == null) {
            return;
        }
        if (recListBean != null) {
            if (recListBean.getList() != null && recListBean.getList().size() > 0
                    && isClickAccost) {
                showOneAccostDialog(recListBean.getList());
            }
        }
    }

    @Override
    public void getFllowInfo(FllowHeartBean data) {
        if (isDetached() || getActivity() == null) {
            return;
        }

        if (data.getShow() == 1) {
            mLlFllowHeart.setVisibility(View.VISIBLE);
            showFllowView(data);
        } else {
            mLlFllowHeart.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            nextOnlineRefreshTime = 0;
            mHandler.post(this::scheduleOnlineStateUpdate);
            requestAntiFraudPop();
        } else {
            stopOnlineStateUpdates();
            clearAntiFraudCallback();
        }
    }

    private void showAntiFraudDialogIfNeeded() {
        if (!pendingAntiFraudCheck) {
            return;
        }
        if (!isAdded() || getActivity() == null) {
            rescheduleAntiFraudCheck();
            return;
        }
        if (!isResumed() || !getUserVisibleHint() || !isMessageTabVisible() || !isMessagePageSelected()) {
            rescheduleAntiFraudCheck();
            return;
        }

        long lastKnowTime = Shareds.getInstance().getLong("anti_fraud_last_know_time", 0);
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastKnowTime < 72 * 60 * 60 * 1000) {
            hasShownDialog = false;
            pendingAntiFraudCheck = false;
            return;
        }

        if (!hasShownDialog && (antiFraudDialog == null || !antiFraudDialog.isShowing())) {
            hasShownDialog = true;
            pendingAntiFraudCheck = false;
            antiFraudDialog = new AntiFraudDialog(getActivity());
            antiFraudDialog.setOnKnowClickListener(() -> {
                Shareds.getInstance().putLong("anti_fraud_last_know_time", System.currentTimeMillis());
                hasShownDialog = true;
            });
            antiFraudDialog.setOnDismissListener(dialog -> antiFraudDialog = null);
            antiFraudDialog.show();
        } else {
            pendingAntiFraudCheck = false;
        }
    }

    private void scheduleAntiFraudDialog() {
        if (antiFraudRunnable == null) {
            antiFraudRunnable = this::showAntiFraudDialogIfNeeded;
        }
        antiFraudHandler.removeCallbacks(antiFraudRunnable);
        antiFraudHandler.postDelayed(antiFraudRunnable, 500);
    }

    public void requestAntiFraudPop() {
        pendingAntiFraudCheck = true;
        scheduleAntiFraudDialog();
    }

    private void rescheduleAntiFraudCheck() {
        if (!pendingAntiFraudCheck) {
            return;
        }
        scheduleAntiFraudDialog();
    }

    private boolean isMessageTabVisible() {
        if (!(getActivity() instanceof MainActivity)) {
            return false;
        }
        return ((MainActivity) getActivity()).isMsgIndex();
    }

    private boolean isMessagePageSelected() {
        Fragment parent = getParentFragment();
        if (parent instanceof MessageNewFragment) {
            return ((MessageNewFragment) parent).isMessageTabPageSelected(0);
        }
        return true;
    }

    private void clearAntiFraudCallback() {
        if (antiFraudRunnable != null) {
            antiFraudHandler.removeCallbacks(antiFraudRunnable);
            antiFraudRunnable = null;
        }
        pendingAntiFraudCheck = false;
    }
}
