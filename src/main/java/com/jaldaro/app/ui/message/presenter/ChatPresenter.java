/*
 * Drives a one-to-one chat screen for im_account. start registers a Wildfire receive listener for
 * this conversation, shows any saved draft, schedules the first history page, and requests chat
 * info and topics. stop removes the listener and cancels requests tagged with this presenter, so
 * each start needs a matching stop. History pages go back from mOldestMessageId. Sending goes
 * through Wildfire or Rong depending on the method called. Chat info is cached in mChatBean and
 * its blocking flag is updated by the block calls.
 */
package com.jaldaro.app.ui.message.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import cn.wildfirechat.remote.GeneralCallback;
import cn.wildfirechat.remote.OnReceiveMessageListener;
import cn.wildfirechat.remote.SendMessageCallback;

import com.jaldaro.app.bean.message.ChatBean;
import com.jaldaro.app.bean.message.CustomVideoMessageContent;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.bean.message.MessageFactory;
import com.jaldaro.app.bean.message.QuickTextBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.db.DbManager;
import com.jaldaro.app.ui.message.IView.ChatView;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.message.RecallNotificationMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天页逻辑: 野火IM收发消息、历史记录、撤回，融云消息发送，聊天信息、草稿和拉黑
 */
public class ChatPresenter {
    /**
     * Page size for Wildfire history. A full page tells the view that older messages may exist.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Prefix for the preference key; the draft for an account is stored under this prefix plus the
     * account.
     */
    private static final String DRAFT_KEY = "chat_draft_";

    private final Context mContext;
    private final ChatView mView;
    /**
     * Read by the listener, the conversation builder and the requests below, so changing it
     * redirects later loads, sends and receive filtering.
     */
    public String im_account;
    private ChatBean mChatBean;
    /**
     * Id of the oldest loaded Wildfire message. It is 0 before any page with messages has loaded
     * and is the starting point for the next older page.
     */
    private long mOldestMessageId;
    /**
     * Kept so stop can remove the same listener instance.
     */
    private OnReceiveMessageListener mReceiveListener;

    public ChatPresenter(Context context, ChatView view, String imAccount) {
        mContext = context;
        mView = view;
        im_account = imAccount;
    }

    private Conversation conversation() {
        // Built anew on each call, so it always reflects the current im_account.
        return new Conversation(Conversation.ConversationType.Single, im_account, 0);
    }

    public void start() {
        // When ChatManager has no instance, no listener is added; stop checks for that.
        if (ChatManager.Instance() != null) {
            mReceiveListener = (messages, hasMore) -> {
                for (cn.wildfirechat.message.Message msg : messages) {
                    // Filters by target so messages from other conversations are dropped.
                    if (msg.conversation != null && TextUtils.equals(msg.conversation.target, im_account)) {
                        mView.showReceiveMessage(msg);
                    }
                }
            };
            ChatManager.Instance().addOnReceiveMessageListener(mReceiveListener);
        }
        // An empty or missing draft is not shown.
        String draft = SpUtils.getString(DRAFT_KEY + im_account, "");
        if (!TextUtils.isEmpty(draft)) {
            mView.showDraft(draft);
        }
        // The screen builds its list after start(), so the history is shown on the next loop.
        new Handler(Looper.getMainLooper()).post(this::getWildfireLatestMessages);
        // These requests are not ordered against the history load or each other; their results may
        // arrive in any order.
        getChatInfo();
        getChatTopic();
    }

    public void stop() {
        if (ChatManager.Instance() != null && mReceiveListener != null) {
            ChatManager.Instance().removeOnReceiveMessageListener(mReceiveListener);
        }
        // Cancels pending requests tagged with this presenter.
        OkGo.getInstance().cancelTag(this);
    }

    public ChatBean getChatBean() {
        return mChatBean;
    }

    public void getChatInfo() {
        OkGo.<LzyResponse<ChatBean>>post("https://api.app.example/message/v1_4_0/chat/info")
                .params("chat_im_account", im_account)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatBean>> response) {
                        // A null data field ends the callback with no view update and leaves the
                        // cached bean as it was.
                        ChatBean data = response.body().data;
                        if (data == null) {
                            return;
                        }
                        mChatBean = data;
                        if (data.getUser_info() != null) {
                            // Stores the user info in the conversation table, where
                            // refreshUserDisplayInfo reads it later.
                            DbManager.getInstance().getConversationDataDao().update(data.getUser_info());
                        }
                        mView.getUserInfoSuccess(data);
                        if (data.getPop_host_call() != null) {
                            // The guide-call event is shown only when the server includes it.
                            mView.showGuideCallEvent(data.getPop_host_call());
                        }
                    }
                });
    }

    private void getChatTopic() {
        OkGo.<LzyResponse<QuickTextBean>>post("https://api.app.example/message/v1_4_0/chat/topic")
                .params("chat_im_account", im_account)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<QuickTextBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuickTextBean>> response) {
                        // Data is passed on even when null, so the view must handle that.
                        mView.getChatTopicSuccess(response.body().data);
                    }
                });
    }

    public void refreshUserDisplayInfo() {
        // Reads from the local conversation table instead of the network.
        mView.getUserInfoSuccess(DbManager.getInstance().getConversationDataDao().queryOne(im_account));
    }

    public void refreshBlackStatus() {
        // Refetches the whole chat info, whose bean carries the blocking flag that setBlack also
        // updates.
        getChatInfo();
    }

    public void readMessages(String imAccount) {
        if (ChatManager.Instance() != null) {
            // Clears unread state in both IM SDKs for the given account, which is a parameter and
            // need not be im_account.
            ChatManager.Instance().clearUnreadStatus(new Conversation(Conversation.ConversationType.Single, imAccount, 0));
        }
        RongIMClient.getInstance().clearMessagesUnreadStatus(io.rong.imlib.model.Conversation.ConversationType.PRIVATE, imAccount, null);
    }

    public void saveDraft(String imAccount, String draft) {
        // Null is stored as an empty string, which start treats as no draft.
        SpUtils.put(DRAFT_KEY + imAccount, draft == null ? "" : draft);
    }

    public void getWildfireLatestMessages() {
        // Resets the paging point so the load starts from the newest message.
        mOldestMessageId = 0;
        loadWildfireMessages(0);
    }

    public void loadMoreWildfireMessages(long messageId) {
        // Before any message has loaded the paging point is 0, so a first page is loaded instead.
        if (mOldestMessageId == 0) {
            getWildfireLatestMessages();
            return;
        }
        loadWildfireMessages(mOldestMessageId);
    }

    private void loadWildfireMessages(long fromId) {
        if (ChatManager.Instance() == null) {
            mView.noHistoryMessage(false);
            return;
        }
        // Asks for up to PAGE_SIZE messages before fromId. The first element is then taken as the
        // oldest, so the list is expected oldest first.
        List<cn.wildfirechat.message.Message> history = ChatManager.Instance().getMessages(conversation(), fromId, true, PAGE_SIZE, null);
        List<Message> list = new ArrayList<>();
        for (cn.wildfirechat.message.Message msg : history) {
            // Messages that MessageFactory maps to null are dropped from the display but still
            // count for paging and the full-page check.
            Message message = MessageFactory.getMessage(msg);
            if (message != null) {
                list.add(message);
            }
        }
        if (!history.isEmpty()) {
            mOldestMessageId = history.get(0).messageId;
        }
        // The first page is always passed to the view, even when empty. Older pages are passed
        // only when they add something.
        if (fromId == 0 || !list.isEmpty()) {
            mView.showSendMessageList(list);
        }
        // Passes true when a full page came back, meaning older messages may remain. For example,
        // 20 messages gives true and 12 gives false.
        mView.noHistoryMessage(history.size() >= PAGE_SIZE);
    }

    public void sendWildfireTextMessage(String text) {
        sendWildfire(new TextMessageContent(text));
    }

    public void sendWildfireVoiceMessage(String path, int seconds) {
        sendWildfire(new SoundMessageContent(path, seconds));
    }

    public void startSendImage(String path, String name, boolean isAutoMsg, boolean isNeedCost) {
        ImageMessageContent content = new ImageMessageContent();
        content.localPath = path;
        sendWildfire(content);
    }

    public void startSendVideo(String path, String name, boolean isAutoMsg, boolean isNeedCost) {
        VideoMessageContent content = new VideoMessageContent();
        content.localPath = path;
        sendWildfire(content);
    }

    private void sendWildfire(MessageContent content) {
        if (ChatManager.Instance() == null) {
            ToastUtil.showToast("消息发送失败");
            return;
        }
        // A one-element array lets the callback's methods share the id set in onPrepare, since a
        // local variable cannot be reassigned from an inner class.
        final long[] id = new long[1];
        ChatManager.Instance().sendMessage(conversation(), content, null, 0, new SendMessageCallback() {
            @Override
            public void onPrepare(long messageId, long savedTime) {
                id[0] = messageId;
            }

            @Override
            public void onSuccess(long messageUid, long timestamp) {
                showSent();
            }

            @Override
            public void onFail(int errorCode) {
                KLog.d(" sendWildfire onFail " + errorCode);
                // Failure logs the code and then also shows the stored message, so a failed send
                // appears in the list like a sent one.
                showSent();
            }

            private void showSent() {
                // Looks up the message by the id saved in onPrepare and shows it with its current
                // state.
                cn.wildfirechat.message.Message msg = ChatManager.Instance().getMessage(id[0]);
                if (msg != null) {
                    mView.showReceiveMessage(msg);
                }
            }
        });
    }

    public void recallWildfireMessage(cn.wildfirechat.message.Message message) {
        ChatManager.Instance().recallMessage(message, new GeneralCallback() {
            @Override
            public void onSuccess() {
                // Success only logs; nothing here updates the view.
                KLog.d(" recall onSuccess ");
            }

            @Override
            public void onFail(int errorCode) {
                ToastUtil.showToast("撤回失败");
            }
        });
    }

    public CustomVideoMessageContent initVideoMessageContent(String localPath, String remoteUrl) {
        // Builds a custom video content carrying both the local file path and the remote URL in
        // its ext info. It is only returned, not sent here.
        CustomVideoMessageContent content = new CustomVideoMessageContent();
        CustomVideoMessageContent.ExtInfoBean info = new CustomVideoMessageContent.ExtInfoBean();
        info.setLocalityVideo(localPath);
        info.setVideo(remoteUrl);
        content.setExt_info(info);
        return content;
    }

    public void sendMessage(io.rong.imlib.model.Message message, boolean isNeedCost) {
        // Rong send flow: onAttached shows the message right away, then success or error updates
        // it. On error the view gets the error code and the local message id.
        RongIMClient.getInstance().sendMessage(message, null, null, new IRongCallback.ISendMessageCallback() {
            @Override
            public void onAttached(io.rong.imlib.model.Message msg) {
                mView.showSendMessage(msg);
            }

            @Override
            public void onSuccess(io.rong.imlib.model.Message msg) {
                mView.onSendMessageSuccess(msg);
            }

            @Override
            public void onError(io.rong.imlib.model.Message msg, RongIMClient.ErrorCode errorCode) {
                mView.onSendMessageFail(errorCode, msg.getMessageId());
            }
        });
    }

    public void revokeMessage(io.rong.imlib.model.Message message) {
        // Only changes the local message. Its content becomes a recall notice with the sender,
        // current time and original object name, and the view shows it; nothing is sent to Rong
        // here.
        RecallNotificationMessage recall = new RecallNotificationMessage(message.getSenderUserId(), System.currentTimeMillis(), message.getObjectName(), false, false);
        recall.setRecallContent("你撤回了一条消息");
        message.setContent(recall);
        mView.showBackMessage(message);
    }

    public void user_black_add(int userId) {
        setBlack("https://api.app.example/user/user_black_add", userId, 1);
    }

    public void user_black_remove(int userId) {
        setBlack("https://api.app.example/user/user_black_remove", userId, 0);
    }

    /**
     * Shared by block and unblock; blocking is 1 for block and 0 for unblock.
     */
    private void setBlack(String url, int userId, int blocking) {
        OkGo.<LzyResponse<Object>>post(url)
                .params("black_user_id", userId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        if (mChatBean != null) {
                            // The cached bean is updated only after the server succeeds. If chat
                            // info has not arrived yet, the flag is not stored and only the toast
                            // shows.
                            mChatBean.setIs_blocking(blocking);
                        }
                        ToastUtil.showToast(blocking == 1 ? "已拉黑" : "已取消拉黑");
                    }
                });
    }
}
