/*
 * Loads and listens for messages in the system conversation, whose target id is
 * Constants.SYS_RONG_IM, and hands them to a SysPushView. start() subscribes to the MessageEvent
 * singleton and stop() unsubscribes, so the two must be called in pairs. While subscribed,
 * update() forwards each incoming message for the system target to the view. getMessage(Message)
 * and getMessage() read pages of up to 20 messages from local history and fall back to the server
 * through getHistoryMsgInRemote when nothing usable is left. The isGetingMessage flag is shared by
 * all three loaders and is cleared when each load ends.
 */
package com.jaldaro.app.ui.message.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jaldaro.app.base.data.Constants;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.ui.message.IView.SysPushView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SysPushPresenter implements Observer {

    /**
     * Page size for both local and remote history queries.
     */
    private final int LAST_MESSAGE_NUM = 20;
    private final static String TAG = "ChatPresenter";

    private Context context;
    private SysPushView mView;

    /**
     * Busy flag. It is checked and set only in getMessage(Message), and every success or error
     * callback clears it. Calling getMessage() directly neither checks nor sets it.
     */
    private boolean isGetingMessage = false;

    public SysPushPresenter(Context context, SysPushView view) {
        this.context = context;
        this.mView = view;
    }

    //注册事件
    public void start() {
        Log.d(TAG, "start: 注册监听");
        // The presenter stays registered on the singleton until stop() runs, so start() needs a
        // matching stop().
        MessageEvent.getInstance().addObserver(this);
    }

    public void stop() {
        MessageEvent.getInstance().deleteObserver(this);
    }

    @Override
    public void update(Observable observable, Object data) {
        Log.d(TAG, "update: ===================================");
        // Only notifications from MessageEvent.MyObservable are handled. Null data gets past the
        // instanceof test but is then dropped by the null check, so the view is called only for a
        // Message whose target id equals the system id.
        if (observable instanceof MessageEvent.MyObservable) {
            if (data instanceof Message || data == null) {
                Message message = (Message) data;
                if (message != null && !TextUtils.isEmpty(message.getTargetId())) {
                    if (TextUtils.equals(message.getTargetId(), Constants.SYS_RONG_IM)) {
                        mView.showReceive(message);
                    }
                }
            }
        }
    }

    /**
     * 获取消息
     */
    public void getMessage(final Message message) {
        // A request made while a load is still in progress is dropped, not queued.
        if (isGetingMessage)
            return;
        isGetingMessage = true;
        if (message == null) {
            getMessage();
        } else {
            // Local history for the system conversation, anchored at the given message's id and
            // limited to LAST_MESSAGE_NUM entries.
            RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, Constants.SYS_RONG_IM, message.getMessageId(), LAST_MESSAGE_NUM, new RongIMClient.ResultCallback<List<Message>>() {
                @Override
                public void onSuccess(List<Message> list) {
                    // Removes entries whose object name is "JT:Undefined". Stepping i back after
                    // each removal makes the loop re-check the slot that the next element shifted
                    // into. For example, with [A, U, B], i=1 removes U, i becomes 0 and then 1,
                    // and B is checked.
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getObjectName() != null && list.get(i).getObjectName().equals("JT:Undefined")) {
                            list.remove(i);
                            i = i - 1;
                        }
                    }
                    // If the page was empty or filtering emptied it, the server is asked for
                    // messages from the anchor's sent time. The busy flag stays set until that
                    // remote callback runs.
                    if (list.size() <= 0) {
                        getHistoryMsgInRemote(message);
                    } else {
                        isGetingMessage = false;
                        if (mView == null || list == null) {
                            return;
                        }
                        // The view receives the page in the reverse of the order the client
                        // returned it.
                        Collections.reverse(list);
                        mView.showMessage(list);
                    }
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    isGetingMessage = false;
                    Log.e(TAG, "get message error：" + errorCode);
                }
            });
        }
    }

    /**
     * 获取消息
     */
    public void getMessage() {
        // Uses -1 instead of a message id as the anchor, so the page starts from the latest stored
        // message.
        RongIMClient.getInstance().getHistoryMessages(Conversation.ConversationType.SYSTEM, Constants.SYS_RONG_IM, -1, LAST_MESSAGE_NUM, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(final List<Message> list) {
                Log.d(TAG, "onSuccess: 获得本地历史消息 " + list.size());
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).getObjectName() != null && list.get(i).getObjectName().equals("JT:Undefined")) {
                        list.remove(i);
                        i = i - 1;
                    }
                    // Besides the filter, removes an entry whose message id equals that of the
                    // entry before it, which collapses adjacent duplicates. For example, ids [5,
                    // 5, 4] become [5, 4].
                    if (i > 0 && list.get(i).getMessageId() == list.get(i - 1).getMessageId()) {
                        list.remove(i);
                        i = i - 1;
                    }
                }
                if (list.size() <= 0) {
                    // With no local messages, a newly obtained Message for the system target is
                    // built only so its sent time can anchor the remote query.
                    getHistoryMsgInRemote(Message.obtain(Constants.SYS_RONG_IM, Conversation.ConversationType.PRIVATE, null));
                } else {
                    isGetingMessage = false;
                    if (mView == null || list == null) {
                        return;
                    }
                    Collections.reverse(list);
                    mView.showMessage(list);
                }
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                isGetingMessage = false;
                Log.e(TAG, "get message error：" + errorCode);
            }
        });
    }

    /**
     * 获取远端历史消息
     */
    private void getHistoryMsgInRemote(Message message) {
        // Remote history anchored at the message's sent time. On success, a null result is
        // replaced with an empty list, so the view is still called with showMessage.
        RongIMClient.getInstance().getRemoteHistoryMessages(Conversation.ConversationType.SYSTEM, Constants.SYS_RONG_IM, message.getSentTime(), LAST_MESSAGE_NUM, new RongIMClient.ResultCallback<List<Message>>() {
            @Override
            public void onSuccess(List<Message> list) {
                isGetingMessage = false;
                if (list == null) {
                    list = new ArrayList<Message>();
                }

                if (mView == null)
                    return;
                Collections.reverse(list);
                mView.showMessage(list);

            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                isGetingMessage = false;
                Log.e(TAG, "get message error：" + errorCode);
            }
        });
    }



    /**
     * 设置已读
     */
    public void readMessages(String targetId) {
        // Clears the unread status of the given target in the SYSTEM conversation type. Both
        // outcomes are only logged.
        RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.SYSTEM, targetId, new RongIMClient.ResultCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Log.d(TAG, "onSuccess: 设置已读 " + aBoolean);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                Log.d(TAG, "onError: 设置已读失败 " + errorCode);
            }
        });
    }



}
