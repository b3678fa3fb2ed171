/*
 * Reports unread state for fixed notification channels that are Rong private conversations.
 * getAllUnRead fetches the private conversation list once per target. Each fetch finds the
 * matching conversation and hands it to the view method for that channel. setAllRead clears unread
 * for every target and then fetches the counts again.
 */
package com.jaldaro.app.ui.message.presenter;

import android.content.Context;

import com.jaldaro.app.ui.message.IView.NotifyMsgView;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.List;

/**
 * 通知频道（融云会话 notice_*）的未读数
 */
public class NotifyMsgPresenter {
    /**
     * Each target is routed by the switch below. Targets without their own case, such as
     * notice_system, fall to the system-count method.
     */
    private static final String[] TARGETS = {"notice_verity", "notice_secretary", "notice_wechat", "notice_system"};

    private final Context mContext;
    private final NotifyMsgView mView;

    public NotifyMsgPresenter(Context context, NotifyMsgView view) {
        mContext = context;
        mView = view;
    }

    public void getAllUnRead() {
        for (String target : TARGETS) {
            getUnReadMsgCount(target);
        }
    }

    public void getUnReadMsgCount(String targetId) {
        // Fetches the full list for every target, so getAllUnRead makes four list requests.
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
            @Override
            public void onSuccess(List<Conversation> conversations) {
                // Placeholder with this target id, used when no conversation matches, so on
                // success the view still gets a conversation for the target.
                Conversation found = new Conversation();
                found.setConversationType(Conversation.ConversationType.PRIVATE);
                found.setTargetId(targetId);
                if (conversations != null) {
                    for (Conversation c : conversations) {
                        // The loop does not break, so with duplicate targets the last match wins.
                        if (targetId.equals(c.getTargetId())) {
                            found = c;
                        }
                    }
                }
                switch (targetId) {
                    case "notice_verity":
                        mView.getUnReadVerityCount(found);
                        break;
                    case "notice_secretary":
                        mView.getUnReadSecretaryCount(found);
                        break;
                    case "notice_wechat":
                        mView.getUnReadWechatCount(found);
                        break;
                    default:
                        mView.getUnReadSystemCount(found);
                        break;
                }
            }

            // Errors are ignored; the view gets no call for that target.
            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        }, Conversation.ConversationType.PRIVATE);
    }

    public void setAllRead() {
        for (String target : TARGETS) {
            RongIMClient.getInstance().clearMessagesUnreadStatus(Conversation.ConversationType.PRIVATE, target, null);
        }
        // The clear calls pass no callback, so this code does not order the refetch after the
        // clears complete.
        getAllUnRead();
    }
}
