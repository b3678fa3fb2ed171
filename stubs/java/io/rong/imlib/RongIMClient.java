/*
 * All state sits in maps of the one static instance, so stored messages, unread marks and hidden
 * or pinned conversations are lost with the process, whereas the SDK keeps them in a local
 * database on the device.
 */
package io.rong.imlib;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.message.RecallNotificationMessage;
import io.rong.message.TextMessage;

/**
 * Stand-in for the RongCloud IMLib SDK (not served): an in-memory client on this device, no
 * server. There is no token service either, so the token given to connect() is taken as the
 * current user id. Sent messages get an id (their UId is the same number as text), a time and
 * the SENT status; lists, unread counts and history are computed from the stored messages, and
 * "remote" history is the same store. Listeners and callbacks run on the main thread.
 * Incoming traffic has no server to come from: deliverIncomingMessage() plays that part.
 */
public class RongIMClient {
    private static final RongIMClient instance = new RongIMClient();
    private static ConnectionStatusListener statusListener;
    private static OnReceiveMessageWrapperListener receiveListener;
    private static OnRecallMessageListener recallListener;
    private static RCLogInfoListener logListener;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Message> store = new LinkedHashMap<>();
    private final Set<Integer> unread = new HashSet<>();
    private final Set<String> hidden = new HashSet<>();
    private final Set<String> tops = new HashSet<>();
    private final Map<String, Class<? extends MessageContent>> messageTypes = new HashMap<>();
    private int lastId;
    private String currentUserId;
    private boolean connected;

    /**
     * Only a few of the SDK's error codes are declared in this stub.
     */
    public enum ErrorCode {
        UNKNOWN(-1, "unknown"),
        RC_NET_CHANNEL_INVALID(30001, "connection not available"),
        RC_NET_UNAVAILABLE(30002, "network unavailable"),
        RC_MSG_SIZE_OUT_OF_LIMIT(30016, "message too large"),
        RC_NETWORK_IS_DOWN_OR_UNREACHABLE(33005, "network down"),
        REJECTED_BY_BLACKLIST(405, "rejected by blacklist"),
        MSG_SEND_OVERFREQUENCY(20604, "sending too often"),
        RC_SIGHT_MSG_DURATION_LIMIT_EXCEED(34002, "video too long"),
        RC_MSG_BLOCKED_SENSITIVE_WORD(21502, "blocked word"),
        RC_CONN_OTHER_DEVICE_LOGIN(31010, "signed in elsewhere"),
        RC_RECALL_PARAMETER_INVALID(25101, "bad recall"),
        RC_MESSAGE_NOT_FOUND(-3, "message not found");

        private final int code;
        private final String msg;

        ErrorCode(int code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        public int getValue() {
            return code;
        }

        public String getMessage() {
            return msg;
        }
    }

    public enum ConnectionErrorCode {
        RC_CONN_TOKEN_INCORRECT, RC_CONNECTION_EXIST
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus status);
    }

    public abstract static class OperationCallback {
        public abstract void onSuccess();

        public abstract void onError(ErrorCode errorCode);
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus {
            NETWORK_UNAVAILABLE, CONNECTED, CONNECTING, UNCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT, TOKEN_INCORRECT, SIGN_OUT
        }

        void onChanged(ConnectionStatus status);
    }

    public abstract static class OnReceiveMessageWrapperListener {
        public abstract boolean onReceived(Message message, int left, boolean hasPackage, boolean offline);
    }

    public interface OnRecallMessageListener {
        boolean onMessageRecalled(Message message, RecallNotificationMessage recallNotificationMessage);
    }

    public interface RCLogInfoListener {
        void onRCLogInfoOccurred(String log);
    }

    public static RongIMClient getInstance() {
        return instance;
    }

    /**
     * init ignores its arguments here, and connect works without it, while the SDK must be
     * initialised with the app key before connecting.
     */
    public static void init(Context context, String appKey) {
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(type.getName() + " has no @MessageTag");
        }
        instance.messageTypes.put(tag.value(), type);
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageWrapperListener listener) {
        receiveListener = listener;
    }

    public static void setOnRecallMessageListener(OnRecallMessageListener listener) {
        recallListener = listener;
    }

    /**
     * The log listener is stored but never called in this stub; the SDK passes its log lines to
     * it.
     */
    public static void setRCLogInfoListener(RCLogInfoListener listener) {
        logListener = listener;
    }

    public static void connect(String token, ConnectCallback callback) {
        RongIMClient c = instance;
        if (c.connected) {
            c.mainHandler.post(() -> callback.onError(ConnectionErrorCode.RC_CONNECTION_EXIST));
            return;
        }
        if (token == null || token.isEmpty()) {
            c.mainHandler.post(() -> callback.onError(ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT));
            return;
        }
        c.connected = true;
        c.currentUserId = token;
        // Only CONNECTED is reported here, with no CONNECTING step before it and no later network
        // changes, unlike the SDK.
        c.mainHandler.post(() -> {
            callback.onDatabaseOpened(DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
            callback.onSuccess(token);
            c.notifyStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
        });
    }

    private void notifyStatus(ConnectionStatusListener.ConnectionStatus status) {
        if (statusListener != null) {
            statusListener.onChanged(status);
        }
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void logout() {
        connected = false;
        currentUserId = null;
        mainHandler.post(() -> notifyStatus(ConnectionStatusListener.ConnectionStatus.SIGN_OUT));
    }

    private static int flagOf(MessageContent content) {
        MessageTag tag = content == null ? null : content.getClass().getAnnotation(MessageTag.class);
        return tag == null ? MessageTag.ISPERSISTED : tag.flag();
    }

    private synchronized void save(Message message) {
        message.setMessageId(++lastId);
        message.setUId(String.valueOf(lastId));
        if ((flagOf(message.getContent()) & MessageTag.ISPERSISTED) != 0) {
            store.put(message.getMessageId(), message);
            hidden.remove(key(message.getConversationType(), message.getTargetId()));
        }
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type + "/" + targetId;
    }

    /**
     * pushContent and pushData are ignored here; the SDK uses them for the offline push shown to
     * the receiver.
     */
    public void sendMessage(Message message, String pushContent, String pushData, IRongCallback.ISendMessageCallback callback) {
        message.setSenderUserId(currentUserId);
        message.setMessageDirection(Message.MessageDirection.SEND);
        message.setSentTime(System.currentTimeMillis());
        message.setSentStatus(Message.SentStatus.SENDING);
        save(message);
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onAttached(message);
            }
            if (!connected) {
                message.setSentStatus(Message.SentStatus.FAILED);
                if (callback != null) {
                    callback.onError(message, ErrorCode.RC_NET_UNAVAILABLE);
                }
                return;
            }
            message.setSentStatus(Message.SentStatus.SENT);
            if (callback != null) {
                callback.onSuccess(message);
            }
        });
    }

    /**
     * Test hook standing for the server: stores {@code message} as received and hands it to the
     * receive listener; a RecallNotificationMessage content instead recalls the stored message
     * with the same messageId (its content is replaced) and tells the recall listener.
     */
    public void deliverIncomingMessage(Message message) {
        if (message.getContent() instanceof RecallNotificationMessage) {
            RecallNotificationMessage recall = (RecallNotificationMessage) message.getContent();
            Message recalled;
            synchronized (this) {
                recalled = store.get(message.getMessageId());
                if (recalled == null) {
                    return;
                }
                if (recalled.getContent() instanceof TextMessage) {
                    recall.setRecallContent(((TextMessage) recalled.getContent()).getContent());
                }
                recalled.setContent(recall);
                unread.remove(recalled.getMessageId());
            }
            mainHandler.post(() -> {
                if (recallListener != null) {
                    recallListener.onMessageRecalled(recalled, recall);
                }
            });
            return;
        }
        message.setMessageDirection(Message.MessageDirection.RECEIVE);
        message.setSentStatus(Message.SentStatus.RECEIVED);
        if (message.getSentTime() == 0) {
            message.setSentTime(System.currentTimeMillis());
        }
        save(message);
        if (flagOf(message.getContent()) == MessageTag.ISCOUNTED) {
            synchronized (this) {
                unread.add(message.getMessageId());
            }
        }
        mainHandler.post(() -> {
            if (receiveListener != null) {
                // The receive listener always gets left 0 and false for hasPackage and offline, so
                // no offline batch is ever played back; the SDK reports the remaining count while
                // it syncs.
                receiveListener.onReceived(message, 0, false, false);
            }
        });
    }

    private synchronized List<Message> messagesOf(Conversation.ConversationType type, String targetId) {
        List<Message> list = new ArrayList<>();
        for (Message m : store.values()) {
            if (m.getConversationType() == type && targetId != null && targetId.equals(m.getTargetId())) {
                list.add(m);
            }
        }
        return list;
    }

    private <T> void answer(ResultCallback<T> callback, T result) {
        if (callback != null) {
            mainHandler.post(() -> callback.onSuccess(result));
        }
    }

    private void answer(OperationCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    public void deleteMessages(int[] messageIds, ResultCallback<Boolean> callback) {
        synchronized (this) {
            for (int id : messageIds) {
                store.remove(id);
                unread.remove(id);
            }
        }
        answer(callback, true);
    }

    public void deleteMessages(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        removeUpTo(type, targetId, 0);
        answer(callback, true);
    }

    /** Removes the conversation's messages sent at or before recordTime; 0 means all. */
    private synchronized void removeUpTo(Conversation.ConversationType type, String targetId, long recordTime) {
        for (Message m : messagesOf(type, targetId)) {
            if (recordTime == 0 || m.getSentTime() <= recordTime) {
                store.remove(m.getMessageId());
                unread.remove(m.getMessageId());
            }
        }
    }

    /**
     * cleanRemote is ignored and only the local store is cleared, where the SDK also removes the
     * server copy when it is true.
     */
    public void cleanHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, boolean cleanRemote, OperationCallback callback) {
        removeUpTo(type, targetId, recordTime);
        answer(callback);
    }

    public void cleanRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long recordTime, OperationCallback callback) {
        removeUpTo(type, targetId, recordTime);
        answer(callback);
    }

    /** Up to count messages older than oldestMessageId (-1: from the newest), newest first. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, int oldestMessageId, int count, ResultCallback<List<Message>> callback) {
        List<Message> all = messagesOf(type, targetId);
        List<Message> result = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
            if (oldestMessageId < 0 || all.get(i).getMessageId() < oldestMessageId) {
                result.add(all.get(i));
            }
        }
        answer(callback, result);
    }

    /** Up to count messages of the given object names before (FRONT) or after sentTime. */
    public void getHistoryMessages(Conversation.ConversationType type, String targetId, List<String> objectNames, long sentTime, int count, RongCommonDefine.GetMessageDirection direction, ResultCallback<List<Message>> callback) {
        List<Message> all = messagesOf(type, targetId);
        List<Message> result = new ArrayList<>();
        boolean front = direction == RongCommonDefine.GetMessageDirection.FRONT;
        if (!front) {
            Collections.reverse(all);
        }
        for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
            Message m = all.get(i);
            boolean inRange = sentTime == 0 || (front ? m.getSentTime() < sentTime : m.getSentTime() > sentTime);
            if (inRange && objectNames.contains(m.getObjectName())) {
                result.add(m);
            }
        }
        answer(callback, result);
    }

    /** No server copy: the local store answers, newest first, older than dateTime (0: all). */
    public void getRemoteHistoryMessages(Conversation.ConversationType type, String targetId, long dateTime, int count, ResultCallback<List<Message>> callback) {
        List<Message> all = messagesOf(type, targetId);
        List<Message> result = new ArrayList<>();
        for (int i = all.size() - 1; i >= 0 && result.size() < count; i--) {
            if (dateTime == 0 || all.get(i).getSentTime() < dateTime) {
                result.add(all.get(i));
            }
        }
        answer(callback, result);
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        for (Message m : messagesOf(type, targetId)) {
            synchronized (this) {
                unread.remove(m.getMessageId());
            }
        }
        answer(callback, true);
    }

    public void getConversationList(ResultCallback<List<Conversation>> callback, Conversation.ConversationType... types) {
        List<Conversation.ConversationType> wanted = types.length == 0 ? null : java.util.Arrays.asList(types);
        // A row exists only while the conversation has stored messages, so deleting them all drops
        // it from the list; in the SDK the conversation stays until removeConversation.
        Map<String, Conversation> rows = new LinkedHashMap<>();
        synchronized (this) {
            for (Message m : store.values()) {
                String k = key(m.getConversationType(), m.getTargetId());
                if ((wanted != null && !wanted.contains(m.getConversationType())) || hidden.contains(k)) {
                    continue;
                }
                Conversation c = rows.get(k);
                if (c == null) {
                    c = new Conversation();
                    c.setConversationType(m.getConversationType());
                    c.setTargetId(m.getTargetId());
                    c.setTop(tops.contains(k));
                    rows.put(k, c);
                }
                if (m.getSentTime() >= c.getSentTime()) {
                    c.setSentTime(m.getSentTime());
                    c.setLatestMessage(m.getContent());
                    c.setLatestMessageId(m.getMessageId());
                    c.setSenderUserId(m.getSenderUserId());
                }
                if (unread.contains(m.getMessageId())) {
                    c.setUnreadMessageCount(c.getUnreadMessageCount() + 1);
                }
            }
        }
        List<Conversation> list = new ArrayList<>(rows.values());
        Collections.sort(list, (a, b) -> a.isTop() != b.isTop() ? (a.isTop() ? -1 : 1) : Long.compare(b.getSentTime(), a.getSentTime()));
        answer(callback, list);
    }

    /** Hides the conversation until a new message arrives in it; its messages stay. */
    public void removeConversation(Conversation.ConversationType type, String targetId, ResultCallback<Boolean> callback) {
        synchronized (this) {
            hidden.add(key(type, targetId));
            tops.remove(key(type, targetId));
        }
        answer(callback, true);
    }

    public void setConversationToTop(Conversation.ConversationType type, String targetId, boolean isTop, ResultCallback<Boolean> callback) {
        synchronized (this) {
            if (isTop) {
                tops.add(key(type, targetId));
            } else {
                tops.remove(key(type, targetId));
            }
        }
        answer(callback, true);
    }

    /** Merges the pairs into the expansion of the message whose UId is messageUId. */
    public void updateMessageExpansion(Map<String, String> expansion, String messageUId, OperationCallback callback) {
        // The merge stays in the local store; the SDK also sends it to the server, which syncs it
        // to the other participants of the conversation.
        Message target = null;
        synchronized (this) {
            for (Message m : store.values()) {
                if (messageUId != null && messageUId.equals(m.getUId())) {
                    target = m;
                }
            }
            if (target != null) {
                Map<String, String> merged = target.getExpansion() == null ? new HashMap<>() : new HashMap<>(target.getExpansion());
                merged.putAll(expansion);
                target.setExpansion(merged);
            }
        }
        if (target == null) {
            if (callback != null) {
                mainHandler.post(() -> callback.onError(ErrorCode.RC_MESSAGE_NOT_FOUND));
            }
            return;
        }
        answer(callback);
    }
}
