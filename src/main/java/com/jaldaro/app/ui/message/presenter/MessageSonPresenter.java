package com.jaldaro.app.ui.message.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;
import cn.wildfirechat.remote.GetConversationListCallback;

import com.jaldaro.app.base.data.C;
import com.jaldaro.app.bean.base.MessageEventBus;
import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.message.ChatFillterBean;
import com.jaldaro.app.bean.message.ChatUserListBean;
import com.jaldaro.app.bean.message.NomalConversation;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.db.DbManager;
import com.jaldaro.app.event.MessageRefreshEvent;
import com.jaldaro.app.event.ReadMsgEvent;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.ui.message.IView.MessageSonView;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UserRemarkStore;
import com.jaldaro.app.utils.httputils.NetWorkUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.tencent.mm.opensdk.utils.Log;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements Observer so the MessageEvent observable can push Rong Message objects, EventBean
 * flags and Rong connection statuses into update().
 */
public class MessageSonPresenter implements Observer {

    private static String TAG = "MessageSonPresenter -->>";
    /**
     * True while a users_info request keyed by im_accounts is running. It is cleared in that
     * request's onFinish, or at once when there is no network. initConversationList also reads it
     * before it consumes the VIP refresh flag.
     */
    private boolean isGetDataIng;
    /**
     * Shared by the Rong and Wildfire loads and cleared only through finishConversationRefresh. A
     * Rong refresh that arrives while it is set is dropped, while a Wildfire refresh is recorded
     * in wildfireRefreshPending and replayed later.
     */
    private boolean isRefresh;
    /**
     * Guards clearNotChatMsg against overlapping runs. Every exit of the lookup and server request
     * releases it, including null results and errors.
     */
    private boolean isClear;
    /**
     * C.MSG_CLEAR_TIME is a minute count turned into milliseconds; for example, 30 gives 30 × 60 ×
     * 1000 = 1,800,000 ms.
     */
    private long maxDelayTime = C.MSG_CLEAR_TIME * 60L * 1000L;
    private Context mContext;
    /**
     * Bound to the main looper. It is used to move callback work back to the main thread and to
     * run the delayed refreshes and retries.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private MessageSonView mView;

    /**
     * The instance handed to mView.refreshData. It is cleared and refilled in place on each load
     * rather than replaced, and being copy-on-write, a loop in a callback walks a snapshot even if
     * a later load refills it.
     */
    private CopyOnWriteArrayList<NomalConversation> conversationList = new CopyOnWriteArrayList<>();
    /**
     * Counts finished removal callbacks in clearNotChatMsg, success or error, so the last one to
     * arrive can trigger the refresh.
     */
    private int delIndex = 0;

    /**
     * Retry n waits 600 × n ms, so the five retries wait 600, 1200, 1800, 2400 and 3000 ms, 9000
     * ms in total.
     */
    private static final int WILDFIRE_LIST_RETRY_MAX = 5;
    private static final long WILDFIRE_LIST_RETRY_DELAY_MS = 600L;
    /**
     * Incremented per scheduled retry and reset to 0 only when a Wildfire list loads with no
     * incomplete item, so a run of incomplete loads stops after five retries.
     */
    private int wildfireListRetryCount = 0;
    /**
     * True while a batch of the users_info request keyed by user_ids is running. onFinish clears
     * it before it starts the next batch.
     */
    private boolean isWildfireUserInfoLoading;
    /**
     * Records that a Wildfire reload was asked for while isRefresh was set. Several such calls
     * collapse into one reload.
     */
    private boolean wildfireRefreshPending;
    /**
     * Set by requestVipProfileRefresh. The next list load that can act on it clears it and asks
     * users_info for every listed user, not only the uncached ones.
     */
    private boolean vipProfileRefreshPending;

    /**
     * Immutable result handed from the work-handler thread to the main thread: the converted
     * items, a comma-joined list of targets with no cached profile, and whether any item lacked a
     * profile or last message.
     */
    private static final class WildfireConversationData {
        final List<NomalConversation> conversations;
        final String missingUserIds;
        final boolean hasIncompleteConversation;

        WildfireConversationData(List<NomalConversation> conversations, String missingUserIds, boolean hasIncompleteConversation) {
            this.conversations = conversations;
            this.missingUserIds = missingUserIds;
            this.hasIncompleteConversation = hasIncompleteConversation;
        }
    }

    /**
     * Registering with both the MessageEvent observable and the EventBus is what lets update(),
     * messageEvent and messageRefreshEvent be called at all.
     */
    public MessageSonPresenter(Context mContext, MessageSonView mView) {
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        this.mView = mView;
        this.mContext = mContext;

    }

    /**
     * 标记下次刷新会话列表时重新请求 users_info 拉取资料并写入 DB。
     */
    public void requestVipProfileRefresh() {
        // The Rong path clears this when it builds a users_info request. The Wildfire path clears
        // it when it collects at least one im_account.
        vipProfileRefreshPending = true;
    }


    @Override
    public void update(Observable observable, Object o) {
        // Only notifications from MessageEvent.MyObservable are handled. The payload type picks
        // the action: a Rong Message reloads the Rong list, EventBean flags pick Rong or Wildfire
        // reloads, and a connection status updates the view state.
        if (observable instanceof MessageEvent.MyObservable) {
            //更新消息
            if (o instanceof Message) {
                refreshConversationListSon();
            } else if (o instanceof EventBean) {
                EventBean event = (EventBean) o;
                if (event.isHandUpdate()) {
                    //更新 挥手 消息（聊天页返回时发出，会话都在野火IM）
                    refreshWildfireConversationList();
                } else if (event.isOutLineMessage()) {
                    //更新 下线 消息
                    refreshConversationListSon();
                } else if (event.isOne_key_hi_finish()) {
                    /**
                     * 一键hi 完成
                     */
                } else if (event.isCall_over_notif()) {
                    //通话结束后,刷新消息列表
                    refreshConversationListSon();
                }
            } else if (o instanceof RongIMClient.ConnectionStatusListener.ConnectionStatus) {
                RongIMClient.ConnectionStatusListener.ConnectionStatus connectionStatus = (RongIMClient.ConnectionStatusListener.ConnectionStatus) o;
                // Only CONNECTED, UNCONNECTED and NETWORK_UNAVAILABLE push a state code to the
                // view. CONNECTING, TOKEN_INCORRECT and any other status are only logged.
                switch (connectionStatus) {
                    case CONNECTED://连接成功。
                        mView.getRongYunState(1);
                        KLog.d(" 融云 -->> ", " 连接成功  ");
                        break;
                    case UNCONNECTED://连接断开
                        KLog.d(" 融云 -->> ", " 断开连接  ");
                        mView.getRongYunState(3);
                        break;
                    case CONNECTING://连接中。
                        KLog.d(" 融云 -->> 连接中 ");
                        break;
                    case NETWORK_UNAVAILABLE://网络不可用。
                        mView.getRongYunState(0);
                        break;
                    case TOKEN_INCORRECT://Token 不正确。
                        KLog.d(" 融云 -->> Token 不正确 ");
                        break;
                    default:
                        KLog.d(" 融云 -->> ", " error  = ");
                        break;
                }
            }
        }
    }


    /**
     * 更新挥手消息 侧脸消息框
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageEvent(MessageEventBus bean) {
        // The tag must match exactly; any other MessageEventBus tag is ignored.
        if ("SAY_HELLO_AUTO_EVENT".equals(bean.getTag())) {
            //更新 自动打招呼 消息
            refreshConversationListSon();
        }
    }

    /**
     * 更新消息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void messageRefreshEvent(MessageRefreshEvent event) {

        Log.d(" messageRefreshEvent -->", " --");
        // The clear runs first but does not block the refresh, because each has its own guard. If
        // the clear removes conversations, it schedules another refresh once its removals finish.
        clearNotChatMsg();
        //更新 自动打招呼 消息
        refreshConversationListSon();

    }


    /**
     * 清除
     */
    public void clearNotChatMsg() {
        // A second call while the lookup or server request is running returns at once instead of
        // queuing.
        if (isClear) {
            return;
        }

        isClear = true;
        KLog.d(TAG, " clearNotChatMsg -->>  " + C.MSG_CLEAR_TIME);
        // Recomputed on every run, so a changed C.MSG_CLEAR_TIME takes effect from the next clear.
        maxDelayTime = C.MSG_CLEAR_TIME * 60L * 1000L;
        //获取想要清除的会话
        List<String> tagIdList = new ArrayList<>();
        tagIdList.clear();
        // Reads the Rong private conversations. The candidates are decided in the callback, on
        // whatever thread the client uses for callbacks.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // A null list ends the run and releases the guard without contacting the server.
                if (conversations == null) {
                    isClear = false;
                } else {
                    for (Conversation item : conversations) {

                        if (item != null) {
                            // A conversation is stale when its last send time is more than
                            // maxDelayTime ago. For example, with 1,800,000 ms and a send time
                            // 2,000,000 ms before now, 2,000,000 > 1,800,000, so it qualifies.
                            if (item.getSentTime() + maxDelayTime < System.currentTimeMillis()) {//超过系统默认清除时间

                                String getTargetId = item.getTargetId();
                                // Pinned conversations are never candidates, however old they are.
                                if (!item.isTop()) {
                                    //不是置顶消息
                                    tagIdList.add(getTargetId);
                                }


                            }
                        }
                    }

                    // Candidate ids are comma-joined and empty ids are skipped. For example, ids a
                    // and b become "a,b".
                    if (tagIdList.size() > 0) {

                        StringBuilder imAccounts = new StringBuilder();
                        for (int i = 0; i < tagIdList.size(); i++) {
                            String account = tagIdList.get(i);
                            if (!TextUtils.isEmpty(account)) {
                                imAccounts.append(account);
                                if (i != tagIdList.size() - 1) {
                                    imAccounts.append(",");
                                }
                            }

                        }

                        KLog.d(TAG, " clear   imAccounts = " + imAccounts.toString());
                        //过滤消息
                        OkGo.<LzyResponse<ChatFillterBean>>post("https://api.chat.example/message/v1_3_0/filter_msg")
                                .tag(this)
                                .params("im_accounts", imAccounts.toString())
                                .execute(new JsonCallback<LzyResponse<ChatFillterBean>>() {
                                    @Override
                                    public void onSuccess(Response<LzyResponse<ChatFillterBean>> response) {

                                        if (response != null) {
                                            // A missing data body or an empty list ends the run
                                            // and releases the guard, so nothing is removed.
                                            if (response.body().data == null) {
                                                isClear = false;
                                                return;
                                            }

                                            if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                                                ///没有要过滤的数据 直接关闭liao'tian
                                                isClear = false;
                                                return;
                                            }

                                            // The guard is released before the removals start, so
                                            // it covers only the lookup and the request. delIndex
                                            // tracks the removals themselves.
                                            isClear = false;
                                            List<String> list = response.body().data.getList();
                                            if (list != null && list.size() > 0) {
                                                // Reset per run so the count compares against this
                                                // response's list size.
                                                delIndex = 0;
                                                KLog.d("  list = " + list.size());
                                                for (String getTargetId : list) {
                                                    // Each removal is asynchronous and may finish in any
                                                    // order. Each callback only counts itself and checks
                                                    // whether it is the last.
                                                    RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, getTargetId, new RongIMClient.ResultCallback<Boolean>() {
                                                        @Override
                                                        public void onSuccess(Boolean aBoolean) {
                                                            KLog.d(" 删除 会话 onSuccess aBoolean =" + aBoolean);
                                                            delIndex++;
                                                            // After a successful removal, the remote and local
                                                            // message history of that target is cleared as well.
                                                            clearMsgItem(getTargetId);
                                                            if (list.size() != 0) {
                                                                // Whichever callback arrives last triggers the
                                                                // refresh. For example, with three ids the third
                                                                // callback to arrive raises delIndex to 3 and posts
                                                                // it.
                                                                if (delIndex == list.size()) {
                                                                    // The list reload and ReadMsgEvent run 500 ms later
                                                                    // on the main thread.
                                                                    mHandler.postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            refreshConversationListSon();
                                                                            EventBus.getDefault().post(new ReadMsgEvent());
                                                                        }
                                                                    }, 500);
                                                                }
                                                            }


                                                        }

                                                        @Override
                                                        public void onError(RongIMClient.ErrorCode e) {
                                                            KLog.d(" 删除 会话 onError ");
                                                            // Errors are counted too, so one failed removal
                                                            // cannot stop the final refresh. When the last
                                                            // callback is an error, only the list reload is
                                                            // posted, without ReadMsgEvent.
                                                            delIndex++;
                                                            if (list.size() != 0) {
                                                                if (delIndex == list.size()) {
                                                                    mHandler.postDelayed(new Runnable() {
                                                                        @Override
                                                                        public void run() {
                                                                            refreshConversationListSon();
                                                                        }
                                                                    }, 500);
                                                                }
                                                            }


                                                        }
                                                    });

                                                }
                                            }

                                        } else {
                                            // A null response releases the guard the same way as
                                            // an empty result.
                                            isClear = false;
                                        }

                                    }

                                    @Override
                                    public void onError(Response<LzyResponse<ChatFillterBean>> response) {
                                        super.onError(response);
                                        // Request failures also release the guard, so a later
                                        // event can retry the clear.
                                        isClear = false;
                                    }
                                });


                    } else {
                        KLog.d(" tagIdList = 0 ");
                        isClear = false;
                    }

                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                // If the conversation lookup fails, the guard is released and nothing else
                // happens.
                isClear = false;
            }
        }, Conversation.ConversationType.PRIVATE);

    }


    /**
     * 清除 消息 item
     */
    private void clearMsgItem(String getTargetId) {

        // Without a target id there is nothing to clear.
        if (TextUtils.isEmpty(getTargetId)) {
            return;
        }

        // The remote history clear and the local delete below are separate, fire-and-forget calls.
        // Neither waits for the other, and both only log their outcome.
        RongIMClient.getInstance().cleanRemoteHistoryMessages(Conversation.ConversationType.PRIVATE, getTargetId, 0, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                KLog.d(" 删除 远端消息 onSuccess  ");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                KLog.d(" 删除 远端消息 onError  = ");
            }
        });

        RongIMClient.getInstance().deleteMessages(Conversation.ConversationType.PRIVATE, getTargetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                KLog.d(" 删除 本地消息 onSuccess  = " + aBoolean + ", getTargetId = " + getTargetId);
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                KLog.d(" 删除 本地远端消息 onError  = ");
            }
        });
    }


    public void refreshConversationListSon() {
        // While any load holds isRefresh, Rong refresh requests are dropped rather than queued.
        // This differs from refreshWildfireConversationList, which records a pending reload.
        if (isRefresh) {
            KLog.d("refreshConversationListSon", "  -->>  isRefresh = " + isRefresh);
            return;
        }

        isRefresh = true;
        KLog.d(" refreshConversationListSon -->>  ");
        //加载 会话
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                KLog.d(" refreshConversationList -->> ");
                if (conversations != null) {
                    initConversationList(conversations);
                } else {
                    // A null result shows an empty list but leaves conversationList as it was.
                    mView.refreshData(new ArrayList<NomalConversation>());
                }
                finishConversationRefresh();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                KLog.d(" 获取 历史消息失败 errorCode = " + errorCode);
                finishConversationRefresh();
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    /**
     * Rebuilds conversationList from Rong conversations with one synchronous DB lookup per target,
     * renders at once with whatever profiles are cached, then requests the missing ones.
     */
    private void initConversationList(List<Conversation> conversations) {
        //先清空一下
        conversationList.clear();
        StringBuilder imAccountList = new StringBuilder();

        /**
         * 是否需要获取数据
         */
        boolean isGetData = false;
        // The VIP flag only takes effect when no im_accounts users_info request is running.
        // Otherwise it stays set for a later refresh.
        if (vipProfileRefreshPending && !isGetDataIng) {
            isGetData = true;
        }


        if (conversations != null) {
            for (int i = 0; i < conversations.size(); i++) {
                if (conversations.get(i) != null) {
                    // A target with no cached profile is always requested. A target with a cached
                    // profile keeps it on screen and is requested again only for a VIP refresh.
                    ConversationBean bean = DbManager.getInstance().getConversationDataDao().queryOne(conversations.get(i).getTargetId());
                    NomalConversation conversation = new NomalConversation();

                    if (bean == null) {
                        if (conversations.get(i).getTargetId() != null) {
                            imAccountList.append(conversations.get(i).getTargetId()).append(",");
                        }
                    } else {
                        conversation.setConversationBean(bean);
                        if (isGetData) {
                            if (conversations.get(i).getTargetId() != null) {
                                imAccountList.append(conversations.get(i).getTargetId()).append(",");
                            }
                        }
                    }
                    // Every non-null conversation is listed, with or without a profile, so the
                    // first render shows all items.
                    conversation.setConversation(conversations.get(i));
                    conversationList.add(conversation);
                }
            }


            // The first render happens before any network call. Profiles fetched afterwards are
            // applied by getUsersInfoList.
            mView.refreshData(conversationList);
            if (imAccountList.length() > 0) {
                // The VIP flag is cleared only when a request with at least one id is actually
                // built.
                if (isGetData) {
                    vipProfileRefreshPending = false;
                }
                // The trailing comma is cut off; for example, "A,B," becomes "A,B".
                getUsersInfoList(new StringBuilder(imAccountList.substring(0, imAccountList.length() - 1)).toString());
            }

        } else {
            mView.refreshData(new ArrayList<NomalConversation>());
        }

    }


    /**
     * 获取搭讪列表用户信息
     */
    private void getUsersInfoList(String imAccounts) {
        KLog.d("getUsersInfoList  -->>  im_accounts=" + imAccounts);
        // With no network, the in-flight flag is cleared and the uncached profiles stay missing
        // until the next refresh.
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            isGetDataIng = false;
            return;
        }

        // Only one request runs at a time, and a call made meanwhile is dropped. Its ids are
        // collected again on the next list refresh.
        if (isGetDataIng) {
            return;
        }
        isGetDataIng = true;
        // The account id and remark revision are taken before the request. The response is checked
        // against the account, and each remark is stored together with this revision.
        final int accountId = Shareds.getInstance().getUserId();
        final long remarkRevision = UserRemarkStore.revision();
        OkGo.<LzyResponse<ChatUserListBean>>post("https://api.chat.example/message/chat/users_info")//
                .tag(mContext)
                .params("im_accounts", imAccounts)
                .execute(new JsonCallback<LzyResponse<ChatUserListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatUserListBean>> response) {

                        // A gone context or a finishing or destroyed Activity discards the
                        // response without touching the DB or the view.
                        if (mContext == null) {
                            return;
                        }
                        if (mContext instanceof Activity) {
                            if (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed()) {
                                return;
                            }
                        }

                        KLog.d(" onSuccess -->> " + (response.body().data != null ? new Gson().toJson(response.body().data.getList()) : null));

                        // If the logged-in account changed while the request ran, the profiles are
                        // discarded so they are not saved under another account.
                        if (accountId != Shareds.getInstance().getUserId()) {
                            return;
                        }


                        if (response.body().data != null && response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                            // Each returned profile is upserted into the conversation table, after
                            // its remark is passed to UserRemarkStore.
                            for (ConversationBean bean : response.body().data.getList()) {
                                if (bean == null) {
                                    continue;
                                }
                                UserRemarkStore.update(accountId, bean.getUser_id(), bean.getRemark_name(), remarkRevision);
                                DbManager.getInstance().getConversationDataDao().addOne(bean);
                            }
                        }

                        // Every current item is looked up again, not only those in the response.
                        // conversationList may have been refilled by a later load, and the
                        // profiles are applied to whatever it holds now.
                        for (int i = 0; i < conversationList.size(); i++) {
                            ConversationBean bean = DbManager.getInstance().getConversationDataDao().queryOne(conversationList.get(i).getIm_account());
                            if (bean != null) {
                                conversationList.get(i).setConversationBean(bean);
                            }
                        }
                        mView.refreshData(conversationList);
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChatUserListBean>> response) {
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, so a failed request never leaves
                        // later calls blocked.
                        isGetDataIng = false;
                    }
                });
    }


    /**
     * 根据user_ids获取用户信息列表
     */
    private void getUsersInfoListByUserIds(String userIds) {
        // User ids are sent at most 100 per request. Example: 250 ids go out as 100, then 100,
        // then 50, each next batch started from onFinish. Each successful batch saves the profiles,
        // and a batch that saved at least one triggers a Wildfire list refresh 100 ms later.
        KLog.d("getUsersInfoListByUserIds  -->>  user_ids=" + userIds);
        // With no network, the flag is reset and the remaining batches are dropped.
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            isWildfireUserInfoLoading = false;
            return;
        }

        // A call made while a batch is running is dropped. Remaining batches continue only through
        // this request's own onFinish.
        if (isWildfireUserInfoLoading) {
            KLog.d("getUsersInfoListByUserIds  -->>  正在请求中,跳过");
            return;
        }
        isWildfireUserInfoLoading = true;
        List<String> userIdList = Arrays.asList(userIds.split(","));
        // When there are 100 ids or fewer, the remaining sublist is empty and joins to an empty
        // string, which stops the chain in onFinish.
        int batchSize = Math.min(100, userIdList.size());
        String batchUserIds = TextUtils.join(",", userIdList.subList(0, batchSize));
        String remainingUserIds = TextUtils.join(",", userIdList.subList(batchSize, userIdList.size()));
        // Taken before the request, as in getUsersInfoList, so a batch finishing after an account
        // switch is neither saved nor continued.
        final int accountId = Shareds.getInstance().getUserId();
        final long remarkRevision = UserRemarkStore.revision();
        OkGo.<LzyResponse<ChatUserListBean>>post("https://api.chat.example/message/chat/users_info")
                .tag(mContext)
                .params("user_ids", batchUserIds)
                .execute(new JsonCallback<LzyResponse<ChatUserListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatUserListBean>> response) {
                        if (mContext == null) {
                            return;
                        }
                        if (mContext instanceof Activity) {
                            if (((Activity) mContext).isFinishing() || ((Activity) mContext).isDestroyed()) {
                                return;
                            }
                        }
                        KLog.d("getUsersInfoListByUserIds onSuccess -->> " + (response.body().data != null ? new Gson().toJson(response.body().data.getList()) : null));

                        if (accountId != Shareds.getInstance().getUserId()) {
                            return;
                        }

                        boolean saved = false;
                        if (response.body().data != null && response.body().data.getList() != null && response.body().data.getList().size() > 0) {
                            //保存用户信息到本地数据库
                            for (ConversationBean bean : response.body().data.getList()) {
                                // Beans with a user_id of zero or less are skipped. im_account is
                                // set to the user_id string so that later lookups by Wildfire
                                // target id find the row.
                                if (bean != null && bean.getUser_id() > 0) {
                                    UserRemarkStore.update(accountId, bean.getUser_id(), bean.getRemark_name(), remarkRevision);
                                    //设置im_account为user_id字符串
                                    bean.setIm_account(String.valueOf(bean.getUser_id()));
                                    KLog.d("getUsersInfoListByUserIds 保存用户: user_id=" + bean.getUser_id() + ", im_account=" + bean.getIm_account() + ", nick_name=" + bean.getNick_name());
                                    DbManager.getInstance().getConversationDataDao().addOne(bean);
                                    saved = true;
                                }
                            }
                        }

                        if (saved) {
                            KLog.d("getUsersInfoListByUserIds 用户资料已保存, 主动重刷野火会话列表");
                            // The reload goes through refreshWildfireConversationList, so it is
                            // queued as pending if another load is still running.
                            mHandler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    refreshWildfireConversationList();
                                }
                            }, 100);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<ChatUserListBean>> response) {
                        super.onError(response);
                        KLog.e("getUsersInfoListByUserIds onError -->> " + response.getException().getMessage());
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Cleared before the next batch starts, otherwise that batch would hit its
                        // own in-flight guard and stop.
                        isWildfireUserInfoLoading = false;
                        // The next batch is sent only if ids remain, the account is unchanged and
                        // the view can still be refreshed.
                        if (!TextUtils.isEmpty(remainingUserIds) && accountId == Shareds.getInstance().getUserId() && canRefreshWildfireView()) {
                            getUsersInfoListByUserIds(remainingUserIds);
                        }
                    }
                });
    }


    /**
     * 置顶
     */
    public void upMsgItem(Conversation conversation) {
        //更新 当前用户置顶状态
        RongIMClient.getInstance().setConversationToTop(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), !conversation.isTop(), new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                // The call passed the negation of the current isTop, so a pinned conversation is
                // unpinned and the reverse. The list reloads only on success.
                KLog.d("  置顶 onSuccess ");
                //刷新 列表
                refreshConversationListSon();
            }

            @Override
            public void onError(RongIMClient.ErrorCode e) {
                KLog.d("  置顶 onError ");
            }
        });
    }

    /**
     * 删除
     */
    public void delConversation(String targetId) {

        //删除 历史消息
        RongIMClient.getInstance().cleanHistoryMessages(Conversation.ConversationType.PRIVATE, targetId, 0, true, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
                KLog.d("  onSuccess -->> ");
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                KLog.d("  onError -->> ");
            }
        });
        //删除 会话
        RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(final Boolean aBoolean) {
                ConversationBean conversationBean = DbManager.getInstance().getConversationDataDao().queryOne(targetId);
                //刷新消息列表
                refreshConversationListSon();

                // The list reload and ReadMsgEvent follow only a successful removal. A failed
                // removal refreshes nothing, and the history clear above only logs its result.
                EventBus.getDefault().post(new ReadMsgEvent());

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });


    }

    /**
     * 删除当前会话列表的所有会话项（保留置顶项）
     */
    public void delAllConversation() {
        // Nothing to delete when no list has been loaded yet.
        if (conversationList == null || conversationList.size() == 0) {
            return;
        }

        for (int i = 0; i < conversationList.size(); i++) {
            // Only items currently in conversationList are considered, so conversations not yet
            // loaded are left alone.
            final Conversation conversation = conversationList.get(i).getConversation();
            //仅删除非置顶会话
            if (!conversation.isTop()) {
                //删除 会话
                RongIMClient.getInstance().removeConversation(Conversation.ConversationType.PRIVATE, conversation.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean aBoolean) {
                        KLog.d(" 删除 onSuccess ");
                    }

                    @Override
                    public void onError(RongIMClient.ErrorCode e) {
                        KLog.d(" 删除 onSuccess ");
                    }
                });
            }
            // The list reload and ReadMsgEvent are sent once, on the last pass through the loop.
            // The removal callbacks themselves only log.
            if (i == conversationList.size() - 1) {
                //刷新消息列表
                refreshConversationListSon();
                EventBus.getDefault().post(new ReadMsgEvent());
            }

        }
    }

    /**
     * 删除全部野火IM会话(保留置顶)
     */
    public void delAllWildfireConversation() {
        // The method posts itself to the main thread, so the checks and Fragment access below
        // always run there.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(this::delAllWildfireConversation);
            return;
        }
        if (!canRefreshWildfireView()) {
            return;
        }
        // The Fragment's root view at call time, or mView itself for a non-Fragment view. It is
        // compared later to detect that the view was recreated.
        Object deleteView = mView instanceof Fragment ? ((Fragment) mView).getView() : mView;
        final int accountId = Shareds.getInstance().getUserId();
        try {
            ChatManager.Instance().getConversationListAsync(
                    Collections.singletonList(cn.wildfirechat.model.Conversation.ConversationType.Single),
                    Collections.singletonList(0),
                    new GetConversationListCallback() {
                        @Override
                        public void onSuccess(final List<ConversationInfo> conversationInfos) {
                            mHandler.post(() -> {
                                // Results are ignored when the account changed or the view is no
                                // longer the captured one.
                                if (accountId != Shareds.getInstance().getUserId() || !isWildfireViewCurrent(deleteView)) {
                                    return;
                                }
                                try {
                                    if (conversationInfos != null) {
                                        for (ConversationInfo info : conversationInfos) {
                                            // Only conversations with top 0 are removed, so pinned
                                            // ones stay. The removal passes false as its second
                                            // argument, unlike delWildfireConversation, which
                                            // passes true.
                                            if (info != null && info.conversation != null && info.top == 0) {
                                                ChatManager.Instance().removeConversation(info.conversation, false);
                                            }
                                        }
                                    }
                                } catch (Exception e) {
                                    KLog.e("批量删除野火会话失败: " + e.getMessage());
                                    ToastUtil.showToast("删除失败，请重试");
                                } finally {
                                    // The list reload and ReadMsgEvent happen even if one removal
                                    // throws partway through the loop.
                                    refreshWildfireConversationList();
                                    EventBus.getDefault().post(new ReadMsgEvent());
                                }
                            });
                        }

                        @Override
                        public void onFail(final int errorCode) {
                            // A failed listing shows an error toast, but only while the same
                            // account and view are still current.
                            mHandler.post(() -> {
                                if (accountId != Shareds.getInstance().getUserId() || !isWildfireViewCurrent(deleteView)) {
                                    return;
                                }
                                KLog.w("批量删除时读取野火会话失败: " + errorCode);
                                ToastUtil.showToast("删除失败，请重试");
                            });
                        }
                    });
        } catch (Exception e) {
            // A synchronous throw from starting the listing gets the same toast as an asynchronous
            // failure.
            KLog.e("批量删除野火会话失败: " + e.getMessage());
            ToastUtil.showToast("删除失败，请重试");
        }
    }


    /**
     * 朋友们 一键已阅
     */
    public void readAllMsg() {
        // Nothing to mark when no list has been loaded.
        if (conversationList == null || conversationList.size() == 0) {
            return;
        }

        for (NomalConversation item : conversationList) {
            // Unread status is cleared per listed Rong conversation. The reload at the end is
            // requested right after these calls are issued, not from their callbacks.
            RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, item.getConversation().getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    KLog.d(" 设置私信已读 onSuccess ");
                }

                @Override
                public void onError(RongIMClient.ErrorCode e) {
                    KLog.d(" 设置私信已读 onError ");
                }
            });
        }

        //刷新消息列表
        refreshConversationListSon();


    }


    public void refreshWildfireConversationList() {
        // The method posts itself to the main looper, so isRefresh and the pending flag are only
        // touched on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(this::refreshWildfireConversationList);
            return;
        }
        if (!canRefreshWildfireView()) {
            return;
        }
        // A load is already running, so only the pending flag is set. finishConversationRefresh
        // turns it into one reload, however many calls arrived.
        if (isRefresh) {
            wildfireRefreshPending = true;
            return;
        }
        // The view identity is captured so results that arrive after the Fragment's view was
        // recreated can be dropped.
        Object refreshView = mView instanceof Fragment ? ((Fragment) mView).getView() : mView;
        isRefresh = true;
        // This load covers any earlier pending request, so the flag is cleared here.
        wildfireRefreshPending = false;

        List<cn.wildfirechat.model.Conversation.ConversationType> types = new ArrayList<>();
        types.add(cn.wildfirechat.model.Conversation.ConversationType.Single);
        List<Integer> lines = new ArrayList<>();
        lines.add(0);

        try {
            ChatManager.Instance().getConversationListAsync(types, lines, new GetConversationListCallback() {
                @Override
                public void onSuccess(final List<ConversationInfo> conversationInfos) {
                    // Moves to the main thread to check the view, then hands the assembly to the
                    // work handler.
                    mHandler.post(() -> {
                        if (!isWildfireViewCurrent(refreshView)) {
                            finishConversationRefresh();
                            return;
                        }
                        prepareWildfireConversationListAsync(conversationInfos, refreshView);
                    });
                }

                @Override
                public void onFail(final int errorCode) {
                    // A failed listing schedules a retry if the view is still current. isRefresh
                    // is released either way.
                    mHandler.post(() -> {
                        try {
                            if (isWildfireViewCurrent(refreshView)) {
                                KLog.w("异步读取野火会话失败: " + errorCode);
                                scheduleWildfireConversationRetry("会话读取失败");
                            }
                        } finally {
                            finishConversationRefresh();
                        }
                    });
                }
            });
            // The callbacks now own finishing the refresh. The code falls through to finish here
            // only if the call itself threw.
            return;
        } catch (Exception e) {
            KLog.e("异步获取野火会话失败: " + e.getMessage());
        }
        finishConversationRefresh();
    }

    private void prepareWildfireConversationListAsync(final List<ConversationInfo> conversationInfos, Object refreshView) {
        try {
            Handler workHandler = ChatManager.Instance().getWorkHandler();
            // post returns false when the work looper cannot take messages, and the code then
            // falls through to release isRefresh.
            if (workHandler != null && workHandler.post(() -> {
                final WildfireConversationData prepared;
                try {
                    prepared = prepareWildfireConversationList(conversationInfos);
                } catch (Exception e) {
                    KLog.e("组装野火会话失败: " + e.getMessage());
                    // finishConversationRefresh re-posts itself to the main thread, so calling it
                    // from the worker thread is allowed.
                    finishConversationRefresh();
                    return;
                }
                mHandler.post(() -> {
                    try {
                        // If the view changed during assembly, the results are discarded, but the
                        // finally block still releases isRefresh.
                        if (isWildfireViewCurrent(refreshView)) {
                            initWildfireConversationList(prepared);
                        }
                    } catch (Exception e) {
                        KLog.e("更新野火会话失败: " + e.getMessage());
                    } finally {
                        finishConversationRefresh();
                    }
                });
            })) {
                return;
            }
            KLog.w("野火会话工作线程不可用");
        } catch (Exception e) {
            KLog.e("提交野火会话组装失败: " + e.getMessage());
        }
        finishConversationRefresh();
    }

    /**
     * False when the view or context is gone, when an Activity context is finishing or destroyed,
     * or when a Fragment view is not added or has no root view.
     */
    private boolean canRefreshWildfireView() {
        if (mView == null || mContext == null) {
            return false;
        }
        if (mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (activity.isFinishing() || activity.isDestroyed()) {
                return false;
            }
        }
        // A view that is not a Fragment passes once the context checks pass.
        return !(mView instanceof Fragment) || (((Fragment) mView).isAdded() && ((Fragment) mView).getView() != null);
    }

    private boolean isWildfireViewCurrent(Object refreshView) {
        if (!canRefreshWildfireView()) {
            return false;
        }
        Object currentView = mView instanceof Fragment ? ((Fragment) mView).getView() : mView;
        // Compared by identity. For example, if the Fragment's view was destroyed and recreated,
        // the new root view differs from the captured one and the result is stale. For a
        // non-Fragment view this is true whenever canRefreshWildfireView is.
        return currentView == refreshView;
    }

    private void finishConversationRefresh() {
        // Always runs on the main thread, so it is callable from worker and callback threads.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mHandler.post(this::finishConversationRefresh);
            return;
        }
        isRefresh = false;
        // Replays at most one queued Wildfire load, posted rather than called directly, and only
        // if the view can still refresh.
        if (wildfireRefreshPending) {
            wildfireRefreshPending = false;
            if (canRefreshWildfireView()) {
                mHandler.post(this::refreshWildfireConversationList);
            }
        }
    }

    /**
     * 在 ChatManager 工作线程组装会话数据。
     */
    private WildfireConversationData prepareWildfireConversationList(List<ConversationInfo> conversationInfos) {
        List<NomalConversation> conversations = new ArrayList<>(conversationInfos == null ? 0 : conversationInfos.size());
        StringBuilder missingUserIds = new StringBuilder();
        boolean hasIncompleteConversation = false;

        if (conversationInfos != null) {
            for (int i = 0; i < conversationInfos.size(); i++) {
                ConversationInfo info = conversationInfos.get(i);
                // Null entries and entries without a conversation are skipped and do not count as
                // incomplete.
                if (info == null || info.conversation == null) {
                    KLog.w("跳过空会话, index=" + i);
                    continue;
                }

                String targetId = info.conversation.target;
                KLog.d("处理会话[" + i + "]: target=" + targetId + ", line=" + info.conversation.line + ", top=" + info.top);
                // A synchronous DB lookup, made on the work-handler thread rather than the main
                // thread.
                ConversationBean bean = DbManager.getInstance().getConversationDataDao().queryOne(targetId);
                NomalConversation conversation = new NomalConversation();
                // A target with no cached profile is collected for fetching and marks the list
                // incomplete. The item is still listed.
                if (bean == null) {
                    if (targetId != null) {
                        missingUserIds.append(targetId).append(",");
                        KLog.d("  需要从服务器获取用户信息: " + targetId);
                    }
                    hasIncompleteConversation = true;
                } else {
                    conversation.setConversationBean(bean);
                    KLog.d("  找到本地用户信息: " + bean.getNick_name());
                }

                // A conversion that fails with an exception returns null. That item is left out
                // and the list is marked incomplete.
                io.rong.imlib.model.Conversation rongConversation = convertToRongConversation(info);
                if (rongConversation != null) {
                    // An item with no last message is still listed but marks the list incomplete,
                    // so a retry is scheduled.
                    if (info.lastMessage == null) {
                        hasIncompleteConversation = true;
                        KLog.w("  野火会话最后一条消息为空, target=" + targetId + ", 稍后自动重刷");
                    }
                    conversation.setConversation(rongConversation);
                    conversations.add(conversation);
                } else {
                    //转换失败也视为未就绪
                    hasIncompleteConversation = true;
                }
            }
        }

        // The trailing comma is removed; for example, "7,9," becomes "7,9".
        if (missingUserIds.length() > 0) {
            missingUserIds.setLength(missingUserIds.length() - 1);
        }
        return new WildfireConversationData(conversations, missingUserIds.toString(), hasIncompleteConversation);
    }

    /**
     * Runs on the main thread. It starts the profile fetch, picks which items to show, and decides
     * whether to schedule a retry.
     */
    private void initWildfireConversationList(WildfireConversationData prepared) {
        String missingUserIds = prepared.missingUserIds;
        // For a VIP refresh, the fetch list becomes every listed im_account instead of only the
        // uncached targets. This happens only when no user_ids fetch is running.
        if (vipProfileRefreshPending && !isWildfireUserInfoLoading && !prepared.conversations.isEmpty()) {
            List<String> allUserIds = new ArrayList<>();
            for (NomalConversation conversation : prepared.conversations) {
                if (!TextUtils.isEmpty(conversation.getIm_account())) {
                    allUserIds.add(conversation.getIm_account());
                }
            }
            if (!allUserIds.isEmpty()) {
                missingUserIds = TextUtils.join(",", allUserIds);
                vipProfileRefreshPending = false;
            }
        }

        // An empty string means every profile was cached and no VIP refresh applied, so no request
        // is sent.
        if (!TextUtils.isEmpty(missingUserIds)) {
            KLog.d("需要从服务器获取用户信息: " + missingUserIds);
            getUsersInfoListByUserIds(missingUserIds);
        } else {
            KLog.d("所有用户信息都在本地缓存中");
        }

        // If the list is still empty and the load is incomplete, only items with a last message
        // and a nick name are shown. Items without them would render as blank rows.
        if (prepared.hasIncompleteConversation && conversationList.size() == 0) {
            conversationList.clear();
            conversationList.addAll(filterCompleteConversations(prepared.conversations));
            KLog.w("野火IM会话列表仍有半成品, 首次列表先不展示空白项, 等资料/消息补齐后重刷");
            mView.refreshData(conversationList);
            // The retry counter is not reset on this path, so repeated incomplete first loads end
            // after five retries.
            scheduleWildfireConversationRetry("首次会话资料或最后消息未就绪");
        } else {
            // Once something has been shown, or when the load is complete, every converted item is
            // shown, including incomplete ones.
            conversationList.clear();
            conversationList.addAll(prepared.conversations);
            KLog.d("转换完成, conversationList大小: " + conversationList.size());
            KLog.d("调用mView.refreshData()刷新UI...");
            mView.refreshData(conversationList);
            if (prepared.hasIncompleteConversation) {
                scheduleWildfireConversationRetry("会话资料或最后消息未就绪");
            } else {
                // A fully complete load resets the retry budget for later incomplete loads.
                wildfireListRetryCount = 0;
            }
        }
        KLog.d("----- initWildfireConversationList 完成 -----");
    }

    private List<NomalConversation> filterCompleteConversations(List<NomalConversation> rawList) {
        List<NomalConversation> completeList = new ArrayList<>();
        if (rawList == null) {
            return completeList;
        }
        for (NomalConversation conversation : rawList) {
            if (isCompleteConversation(conversation)) {
                completeList.add(conversation);
            }
        }
        return completeList;
    }

    /**
     * An item is complete when it has a converted conversation with a latest message and a
     * non-empty nick name.
     */
    private boolean isCompleteConversation(NomalConversation conversation) {
        return conversation != null
                && conversation.getConversation() != null
                && conversation.getConversation().getLatestMessage() != null
                && !TextUtils.isEmpty(conversation.getNick_name());
    }

    private void scheduleWildfireConversationRetry(String reason) {
        // Once five retries have been scheduled, further incomplete loads only log until a
        // complete load resets the count.
        if (wildfireListRetryCount >= WILDFIRE_LIST_RETRY_MAX) {
            KLog.w("野火IM会话列表自动重刷已达上限, reason=" + reason);
            return;
        }
        wildfireListRetryCount++;
        // The delay grows with the attempt number; for example, the third retry waits 600 × 3 =
        // 1800 ms.
        long delayMs = WILDFIRE_LIST_RETRY_DELAY_MS * wildfireListRetryCount;
        KLog.w("野火IM会话列表存在未处理完成的私聊项, 自动重刷 -> 第" + wildfireListRetryCount + "次, delayMs=" + delayMs + ", reason=" + reason);
        // Removing the queued runnable first keeps at most one retry pending. A newer schedule
        // replaces the older one.
        mHandler.removeCallbacks(wildfireConversationRetryRunnable);
        mHandler.postDelayed(wildfireConversationRetryRunnable, delayMs);
    }

    /**
     * A single shared instance so removeCallbacks can find and cancel the queued retry.
     */
    private final Runnable wildfireConversationRetryRunnable = new Runnable() {
        @Override
        public void run() {
            refreshWildfireConversationList();
        }
    };

    /**
     * 将野火IM的ConversationInfo转换为融云的Conversation
     */
    private Conversation convertToRongConversation(ConversationInfo wfConversationInfo) {
        // Rong's Conversation is built by reflection through its declared no-arg constructor. Its
        // fields are then set by name.
        try {
            //通过反射创建Conversation对象
            Constructor<Conversation> constructor = Conversation.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            Conversation rongConversation = constructor.newInstance();

            //设置基本字段
            setFieldValue(rongConversation, "conversationType", Conversation.ConversationType.PRIVATE);
            // setFieldValue logs and swallows each field failure, so a missing field leaves its
            // default value and the conversion still succeeds.
            setFieldValue(rongConversation, "targetId", wfConversationInfo.conversation.target);
            // A null unreadCount throws here, and the catch returns null for the whole conversion.
            setFieldValue(rongConversation, "unreadMessageCount", wfConversationInfo.unreadCount.unread);
            setFieldValue(rongConversation, "sentTime", wfConversationInfo.timestamp);
            // Any top value above zero counts as pinned.
            setFieldValue(rongConversation, "isTop", wfConversationInfo.top > 0);
            setFieldValue(rongConversation, "draft", "");

            //转换最后一条消息
            if (wfConversationInfo.lastMessage != null) {
                KLog.d(" convertToRongConversation 处理最后一条消息: messageId=" + wfConversationInfo.lastMessage.messageId + ", sender=" + wfConversationInfo.lastMessage.sender);
                MessageContent rongContent = convertWildfireContentToRongContent(wfConversationInfo.lastMessage);
                // When the content cannot be converted, latestMessage stays unset, so
                // isCompleteConversation treats the item as incomplete.
                if (rongContent != null) {
                    setFieldValue(rongConversation, "latestMessage", rongContent);
                    setFieldValue(rongConversation, "latestMessageId", wfConversationInfo.lastMessage.messageId);
                    setFieldValue(rongConversation, "senderUserId", wfConversationInfo.lastMessage.sender);
                    KLog.d(" convertToRongConversation 成功设置latestMessage: " + rongContent.getClass().getSimpleName());
                } else {
                    KLog.e(" convertToRongConversation rongContent为null");
                }
            } else {
                KLog.d(" convertToRongConversation lastMessage为null");
            }

            return rongConversation;
        } catch (Exception e) {
            KLog.e(" convertToRongConversation 失败: " + e.getMessage());
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 将野火IM的Message转换为融云的Message
     */
    private Message convertWildfireMessageToRongMessage(cn.wildfirechat.message.Message wfMessage) {
        // Uses the same reflection approach for a Rong Message. The content field is left unset
        // when the content conversion returns null.
        try {
            //通过反射创建Message对象
            Constructor<Message> constructor = Message.class.getDeclaredConstructor();
            constructor.setAccessible(true);
            Message rongMessage = constructor.newInstance();

            //设置基本字段
            setFieldValue(rongMessage, "conversationType", Conversation.ConversationType.PRIVATE);
            setFieldValue(rongMessage, "targetId", wfMessage.conversation.target);
            setFieldValue(rongMessage, "messageId", wfMessage.messageId);
            setFieldValue(rongMessage, "sentTime", wfMessage.serverTime);
            setFieldValue(rongMessage, "senderUserId", wfMessage.sender);

            //转换消息内容
            MessageContent rongContent = convertWildfireContentToRongContent(wfMessage);
            if (rongContent != null) {
                setFieldValue(rongMessage, "content", rongContent);
            }

            return rongMessage;
        } catch (Exception e) {
            KLog.e(" convertWildfireMessageToRongMessage 失败: " + e.getMessage());
            return null;
        }
    }

    /**
     * 将野火IM的MessageContent转换为融云的MessageContent
     */
    private MessageContent convertWildfireContentToRongContent(cn.wildfirechat.message.Message wfMessage) {
        // A null content returns null, which leaves latestMessage unset for the caller.
        if (wfMessage.content == null) {
            KLog.e(" convertWildfireContentToRongContent wfMessage.content为null");
            return null;
        }

        try {
            cn.wildfirechat.message.MessageContent wfContent = wfMessage.content;
            String digest = wfContent.digest(wfMessage);
            // A null digest is replaced by the placeholder text, so non-text messages always get
            // some preview text.
            if (digest == null) {
                digest = "[消息]";
            }

            KLog.d(" convertWildfireContentToRongContent 消息类型: " + wfContent.getClass().getSimpleName() + ", digest: " + digest);

            //文本消息 - 直接获取完整内容
            if (wfContent instanceof TextMessageContent) {
                // Text messages keep their full text instead of the digest.
                TextMessageContent textContent = (TextMessageContent) wfContent;
                String content = textContent.getContent();
                KLog.d(" convertWildfireContentToRongContent 文本消息内容: " + content);
                return new TextMessage(content);
            }
            //图片消息
            else if (wfContent instanceof ImageMessageContent) {
                KLog.d(" convertWildfireContentToRongContent 图片消息");
                // Image, sound, video and all other content types are shown as a TextMessage built
                // from the digest.
                return new TextMessage(digest);
            }
            //语音消息
            else if (wfContent instanceof SoundMessageContent) {
                KLog.d(" convertWildfireContentToRongContent 语音消息");
                return new TextMessage(digest);
            }
            //视频消息
            else if (wfContent instanceof VideoMessageContent) {
                KLog.d(" convertWildfireContentToRongContent 视频消息");
                return new TextMessage(digest);
            }
            //其他消息
            else {
                KLog.d(" convertWildfireContentToRongContent 其他消息类型");
                return new TextMessage(digest);
            }
        } catch (Exception e) {
            KLog.e(" convertWildfireContentToRongContent 失败: " + e.getMessage());
            e.printStackTrace();
            // Any failure while converting still yields the placeholder TextMessage. null is
            // returned only if building that fails too.
            try {
                return new TextMessage("[消息]");
            } catch (Exception e2) {
                return null;
            }
        }
    }

    /**
     * 设置对象字段值的辅助方法
     */
    private void setFieldValue(Object obj, String fieldName, Object value) {
        try {
            // getDeclaredField searches only the object's own class, not its superclasses, so a
            // field declared in a parent class cannot be set this way.
            Field field = obj.getClass().getDeclaredField(fieldName);
            field.setAccessible(true);
            field.set(obj, value);
        } catch (Exception e) {
            KLog.e(" setFieldValue 失败: " + fieldName + ", " + e.getMessage());
        }
    }

    /**
     * 删除野火IM会话
     */
    public void delWildfireConversation(final String targetId) {
        // Runs synchronously on the calling thread, including the conversation listing. Any
        // exception is only logged.
        try {
            KLog.d("===== 开始删除野火IM会话 =====");
            KLog.d("目标targetId: " + targetId);
            KLog.d("当前conversationList大小: " + conversationList.size());

            //从野火IM获取完整的conversation对象
            List<cn.wildfirechat.model.Conversation.ConversationType> types = new ArrayList<>();
            types.add(cn.wildfirechat.model.Conversation.ConversationType.Single);
            List<Integer> lines = new ArrayList<>();
            lines.add(0);

            KLog.d("调用ChatManager.getConversationList()...");
            // The synchronous listing is used to find the stored Conversation object for this
            // target, including its line.
            List<ConversationInfo> allConversations = ChatManager.Instance().getConversationList(types, lines);
            KLog.d("获取到的野火IM会话数量: " + (allConversations != null ? allConversations.size() : 0));

            cn.wildfirechat.model.Conversation wfConversation = null;
            if (allConversations != null) {
                for (ConversationInfo info : allConversations) {
                    if (info.conversation != null) {
                        KLog.d("  会话: target=" + info.conversation.target + ", line=" + info.conversation.line + ", type=" + info.conversation.type);
                        // Matches by target only, and the first match wins. With a null targetId
                        // and a non-empty list this throws and ends in the catch.
                        if (targetId.equals(info.conversation.target)) {
                            wfConversation = info.conversation;
                            KLog.d("  ✅ 找到匹配的会话!");
                            break;
                        }
                    }
                }
            }

            if (wfConversation == null) {
                KLog.w("⚠️ 未找到匹配的会话,使用默认line=0创建");
                wfConversation = new cn.wildfirechat.model.Conversation(
                        cn.wildfirechat.model.Conversation.ConversationType.Single,
                        targetId,
                        0
                );
            }

            KLog.d("准备删除会话: targetId=" + targetId + ", line=" + wfConversation.line + ", type=" + wfConversation.type);

            //使用野火IM的API删除会话
            ChatManager.Instance().removeConversation(wfConversation, true);
            // The removal is issued with true as its second argument.
            KLog.d("✅ removeConversation()调用完成");

            //刷新野火IM列表
            KLog.d("延迟200ms后刷新会话列表...");
            // The list reload and ReadMsgEvent run 200 ms later on the main thread. The reload
            // still goes through the isRefresh queue.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    KLog.d("===== 延迟刷新开始 =====");
                    ConversationBean conversationBean = DbManager.getInstance().getConversationDataDao().queryOne(targetId);
                    refreshWildfireConversationList();
                    EventBus.getDefault().post(new ReadMsgEvent());
                    KLog.d("===== 延迟刷新完成 =====");
                }
            }, 200);

        } catch (Exception e) {
            KLog.e("❌ 删除野火IM会话失败: " + e.getMessage());
            e.printStackTrace();
        }
    }


    /**
     * 设置野火IM会话置顶
     */
    public void setWildfireConversationTop(final String targetId, final boolean isTop) {
        // Finds the stored conversation the same way as delWildfireConversation and sets top to 1
        // or 0 from the flag.
        try {
            KLog.d("===== 开始置顶野火IM会话 =====");
            KLog.d("目标targetId: " + targetId + ", isTop: " + isTop);
            KLog.d("当前conversationList大小: " + conversationList.size());

            //从野火IM获取完整的conversation对象
            List<cn.wildfirechat.model.Conversation.ConversationType> types = new ArrayList<>();
            types.add(cn.wildfirechat.model.Conversation.ConversationType.Single);
            List<Integer> lines = new ArrayList<>();
            lines.add(0);

            KLog.d("调用ChatManager.getConversationList()...");
            List<ConversationInfo> allConversations = ChatManager.Instance().getConversationList(types, lines);
            KLog.d("获取到的野火IM会话数量: " + (allConversations != null ? allConversations.size() : 0));

            cn.wildfirechat.model.Conversation wfConversation = null;
            if (allConversations != null) {
                for (ConversationInfo info : allConversations) {
                    if (info.conversation != null) {
                        KLog.d("  会话: target=" + info.conversation.target + ", line=" + info.conversation.line + ", type=" + info.conversation.type + ", top=" + info.top);
                        if (targetId.equals(info.conversation.target)) {
                            wfConversation = info.conversation;
                            KLog.d("  ✅ 找到匹配的会话! 当前top值: " + info.top);
                            break;
                        }
                    }
                }
            }

            if (wfConversation == null) {
                KLog.w("⚠️ 未找到匹配的会话,使用默认line=0创建");
                wfConversation = new cn.wildfirechat.model.Conversation(
                        cn.wildfirechat.model.Conversation.ConversationType.Single,
                        targetId,
                        0
                );
            }

            KLog.d("准备置顶会话: targetId=" + targetId + ", line=" + wfConversation.line + ", type=" + wfConversation.type + ", 设置top为: " + (isTop ? 1 : 0));

            //使用野火IM的API置顶会话
            ChatManager.Instance().setConversationTop(wfConversation, isTop ? 1 : 0, new GeneralCallback() {
                @Override
                public void onSuccess() {
                    // Only a successful pin reloads the list, 200 ms later.
                    KLog.d("✅ setConversationTop() onSuccess回调");

                    //延迟刷新列表
                    KLog.d("延迟200ms后刷新会话列表...");
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            KLog.d("===== 延迟刷新开始 =====");
                            refreshWildfireConversationList();
                            KLog.d("===== 延迟刷新完成 =====");
                        }
                    }, 200);
                }

                @Override
                public void onFail(int errorCode) {
                    // A failure is only logged. The list keeps its previous pin state.
                    KLog.e("❌ setConversationTop() onFail: errorCode=" + errorCode);
                }
            });

        } catch (Exception e) {
            KLog.e("❌ 置顶野火IM会话失败: " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * 清除野火IM所有未读消息
     */
    public void clearWildfireAllUnread() {
        // 野火IM私聊：清零会话未读数
        try {
            List<cn.wildfirechat.model.Conversation.ConversationType> types = new ArrayList<>();
            types.add(cn.wildfirechat.model.Conversation.ConversationType.Single);
            List<Integer> lines = new ArrayList<>();
            lines.add(0);

            boolean result = ChatManager.Instance().clearUnreadStatusEx(types, lines);

            if (result) {
                KLog.d(" 清除野火IM所有未读消息成功 ");
                // Only on success is the list reloaded, so unread counts on screen change only
                // after the clear worked.
                refreshWildfireConversationList();
            } else {
                KLog.w(" 清除野火IM未读消息失败 ");
                // A false result and a thrown exception show the same toast and leave the list
                // unchanged.
                ToastUtil.showToast("设置已读失败，请重试");
            }
        } catch (Exception e) {
            KLog.e(" 清除野火IM未读消息失败: " + e.getMessage());
            ToastUtil.showToast("设置已读失败，请重试");
        }
    }
}
