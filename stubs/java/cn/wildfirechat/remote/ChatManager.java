package cn.wildfirechat.remote;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import cn.wildfirechat.message.ImageMessageContent;
import cn.wildfirechat.message.MediaMessageContent;
import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.MessageContentMediaType;
import cn.wildfirechat.message.SoundMessageContent;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.message.VideoMessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.message.notification.RecallMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.model.UserInfo;

/**
 * Stand-in for the Wildfire IM client SDK (not served): an in-memory client on this device, no
 * server. Messages are kept as encoded payloads and decoded again on every read, so a content's
 * encode()/decode() pair is exercised. Listeners and callbacks run on the main thread.
 * Connection status: 1 connected, 0 connecting, -1 unconnected, -2 logged out.
 * Incoming traffic has no server to come from: deliverIncomingMessage() plays that part.
 */
public class ChatManager {
    private static ChatManager instance;

    private final Context context;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Handler workHandler;
    private final Map<Integer, Class<? extends MessageContent>> contentTypes = new HashMap<>();
    private final Map<Long, Stored> store = new LinkedHashMap<>();
    private final Map<Conversation, Integer> tops = new HashMap<>();
    private final Set<Conversation> hidden = new HashSet<>();
    private final List<OnReceiveMessageListener> receiveListeners = new CopyOnWriteArrayList<>();
    private final List<OnSendMessageListener> sendListeners = new CopyOnWriteArrayList<>();
    private final List<OnRecallMessageListener> recallListeners = new CopyOnWriteArrayList<>();
    private final List<OnConnectionStatusChangeListener> statusListeners = new CopyOnWriteArrayList<>();
    private long lastId;
    private long lastUid;
    private String userId;
    private int connectionStatus = -1;

    /** One stored message: its header and its encoded content. */
    private static class Stored {
        Message header;
        MessagePayload payload;
        Class<? extends MessageContent> type;
    }

    private ChatManager(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        registerMessageContent(TextMessageContent.class);
        registerMessageContent(ImageMessageContent.class);
        registerMessageContent(SoundMessageContent.class);
        registerMessageContent(VideoMessageContent.class);
        registerMessageContent(RecallMessageContent.class);
    }

    /**
     * imServerHost is ignored and no connection is made, whereas the SDK's init sets up its link
     * to that IM server.
     */
    public static synchronized void init(Context context, String imServerHost) {
        if (instance == null) {
            instance = new ChatManager(context);
        }
    }

    /** Null until init() has run. */
    public static ChatManager Instance() {
        return instance;
    }

    public static void setForceVoiceJavaUpload(boolean force) {
    }

    public String getClientId() {
        SharedPreferences sp = context.getSharedPreferences("wfc_client", Context.MODE_PRIVATE);
        String id = sp.getString("client_id", null);
        if (id == null) {
            id = UUID.randomUUID().toString();
            sp.edit().putString("client_id", id).apply();
        }
        return id;
    }

    /**
     * Any non-empty user id and token give status 1 at once, with no token check, whereas the SDK
     * logs in to the IM server with the token and reports connecting (0) first.
     */
    public long connect(String userId, String token) {
        if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(token)) {
            setStatus(-1);
            return 0;
        }
        this.userId = userId;
        setStatus(1);
        return System.currentTimeMillis();
    }

    public void disconnect(boolean disablePush, boolean clearSession) {
        if (clearSession) {
            synchronized (this) {
                store.clear();
                tops.clear();
                hidden.clear();
            }
        }
        userId = null;
        setStatus(-2);
    }

    public int getConnectionStatus() {
        return connectionStatus;
    }

    private void setStatus(int status) {
        connectionStatus = status;
        mainHandler.post(() -> {
            for (OnConnectionStatusChangeListener l : statusListeners) {
                l.onConnectionStatusChange(status);
            }
        });
    }

    public void addConnectionChangeListener(OnConnectionStatusChangeListener listener) {
        if (!statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    public void removeConnectionChangeListener(OnConnectionStatusChangeListener listener) {
        statusListeners.remove(listener);
    }

    public void addOnReceiveMessageListener(OnReceiveMessageListener listener) {
        if (!receiveListeners.contains(listener)) {
            receiveListeners.add(listener);
        }
    }

    public void removeOnReceiveMessageListener(OnReceiveMessageListener listener) {
        receiveListeners.remove(listener);
    }

    public void addSendMessageListener(OnSendMessageListener listener) {
        if (!sendListeners.contains(listener)) {
            sendListeners.add(listener);
        }
    }

    public void addRecallMessageListener(OnRecallMessageListener listener) {
        if (!recallListeners.contains(listener)) {
            recallListeners.add(listener);
        }
    }

    public void removeRecallMessageListener(OnRecallMessageListener listener) {
        recallListeners.remove(listener);
    }

    public void registerMessageContent(Class<? extends MessageContent> clazz) {
        ContentTag tag = clazz.getAnnotation(ContentTag.class);
        if (tag == null) {
            throw new IllegalArgumentException(clazz.getName() + " has no @ContentTag");
        }
        contentTypes.put(tag.type(), clazz);
    }

    private static PersistFlag flagOf(MessageContent content) {
        ContentTag tag = content.getClass().getAnnotation(ContentTag.class);
        return tag == null ? PersistFlag.Persist : tag.flag();
    }

    private static boolean persists(PersistFlag flag) {
        return flag == PersistFlag.Persist || flag == PersistFlag.Persist_And_Count;
    }

    /**
     * toUsers and expireDuration are ignored here, whereas in the SDK they limit which group
     * members get the message and let the message expire.
     */
    public void sendMessage(Conversation conversation, MessageContent content, String[] toUsers, int expireDuration, SendMessageCallback callback) {
        Message message = new Message();
        message.conversation = conversation;
        message.content = content;
        message.sender = userId;
        message.direction = MessageDirection.Send;
        message.status = MessageStatus.Sending;
        message.serverTime = System.currentTimeMillis();
        boolean persist = persists(flagOf(content));
        synchronized (this) {
            message.messageId = persist ? ++lastId : 0;
        }
        if (persist) {
            save(message);
        }
        mainHandler.post(() -> {
            if (callback != null) {
                callback.onPrepare(message.messageId, message.serverTime);
            }
            for (OnSendMessageListener l : sendListeners) {
                l.onSendPrepare(message, message.serverTime);
            }
            if (connectionStatus != 1) {
                message.status = MessageStatus.Send_Failure;
                update(message);
                if (callback != null) {
                    callback.onFail(-1);
                }
                for (OnSendMessageListener l : sendListeners) {
                    l.onSendFail(message, -1);
                }
                return;
            }
            if (content instanceof MediaMessageContent) {
                MediaMessageContent media = (MediaMessageContent) content;
                if (TextUtils.isEmpty(media.remoteUrl) && !TextUtils.isEmpty(media.localPath)) {
                    // No media server: the file itself is the "uploaded" copy.
                    media.remoteUrl = Uri.fromFile(new File(media.localPath)).toString();
                    if (callback != null) {
                        callback.onMediaUpload(media.remoteUrl);
                    }
                    for (OnSendMessageListener l : sendListeners) {
                        l.onMediaUpload(message, media.remoteUrl);
                    }
                }
            }
            synchronized (this) {
                // The uid comes from a local counter that starts at 1, whereas in the SDK the
                // server assigns it.
                message.messageUid = ++lastUid;
            }
            message.status = MessageStatus.Sent;
            update(message);
            if (callback != null) {
                callback.onSuccess(message.messageUid, message.serverTime);
            }
            for (OnSendMessageListener l : sendListeners) {
                l.onSendSuccess(message);
            }
        });
    }

    /**
     * Test hook standing for the server: delivers {@code message} as received (direction, status
     * and missing ids are filled in) to the receive listeners, or, for a RecallMessageContent,
     * recalls the stored message with its messageUid and tells the recall listeners.
     */
    public void deliverIncomingMessage(Message message) {
        message.direction = MessageDirection.Receive;
        PersistFlag flag = flagOf(message.content);
        message.status = flag == PersistFlag.Persist_And_Count ? MessageStatus.Unread : MessageStatus.Readed;
        if (message.serverTime == 0) {
            message.serverTime = System.currentTimeMillis();
        }
        synchronized (this) {
            if (message.messageUid == 0) {
                message.messageUid = ++lastUid;
            }
            message.messageId = persists(flag) ? ++lastId : 0;
        }
        if (message.content instanceof RecallMessageContent) {
            Message recalled = recall((RecallMessageContent) message.content);
            if (recalled != null) {
                mainHandler.post(() -> {
                    for (OnRecallMessageListener l : recallListeners) {
                        l.onRecallMessage(recalled);
                    }
                });
            }
            return;
        }
        if (persists(flag)) {
            save(message);
        }
        List<Message> messages = Collections.singletonList(message);
        mainHandler.post(() -> {
            for (OnReceiveMessageListener l : receiveListeners) {
                l.onReceiveMessage(messages, false);
            }
        });
    }

    private synchronized Message recall(RecallMessageContent recall) {
        for (Stored s : store.values()) {
            if (s.header.messageUid == recall.messageUid) {
                recall.fromSelf = userId != null && userId.equals(recall.operatorId);
                s.payload = recall.encode();
                s.type = RecallMessageContent.class;
                Message m = read(s);
                ((RecallMessageContent) m.content).fromSelf = recall.fromSelf;
                return m;
            }
        }
        return null;
    }

    private synchronized void save(Message message) {
        Stored s = new Stored();
        s.header = copyHeader(message);
        s.payload = message.content.encode();
        s.type = message.content.getClass();
        store.put(message.messageId, s);
        hidden.remove(message.conversation);
    }

    private synchronized void update(Message message) {
        Stored s = store.get(message.messageId);
        if (s != null && message.messageId != 0) {
            s.header = copyHeader(message);
            s.payload = message.content.encode();
        }
    }

    private static Message copyHeader(Message m) {
        Message c = new Message();
        c.messageId = m.messageId;
        c.messageUid = m.messageUid;
        c.conversation = m.conversation;
        c.sender = m.sender;
        c.direction = m.direction;
        c.status = m.status;
        c.serverTime = m.serverTime;
        return c;
    }

    private Message read(Stored s) {
        Message m = copyHeader(s.header);
        Class<? extends MessageContent> type = contentTypes.get(s.payload.type);
        try {
            m.content = (type != null ? type : s.type).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        m.content.decode(s.payload);
        return m;
    }

    public synchronized Message getMessage(long messageId) {
        Stored s = store.get(messageId);
        return s == null ? null : read(s);
    }

    public synchronized Message getMessageByUid(long messageUid) {
        for (Stored s : store.values()) {
            if (s.header.messageUid == messageUid) {
                return read(s);
            }
        }
        return null;
    }

    /**
     * Up to {@code count} stored messages of the conversation, oldest first, older than
     * (before) or newer than the message id {@code fromIndex}; 0 with before starts at the newest.
     */
    public synchronized List<Message> getMessages(Conversation conversation, long fromIndex, boolean before, int count, String withUser) {
        List<Message> list = new ArrayList<>();
        for (Stored s : store.values()) {
            long id = s.header.messageId;
            if (s.header.conversation.equals(conversation)
                    && (before ? fromIndex == 0 || id < fromIndex : id > fromIndex)) {
                list.add(read(s));
            }
        }
        return before ? new ArrayList<>(list.subList(Math.max(0, list.size() - count), list.size()))
                : new ArrayList<>(list.subList(0, Math.min(count, list.size())));
    }

    /** Recalls one of this user's sent messages; the recall listeners get the changed message. */
    public void recallMessage(Message message, GeneralCallback callback) {
        Message recalled = message.messageUid == 0 ? null : recall(new RecallMessageContent(userId, message.messageUid));
        mainHandler.post(() -> {
            if (recalled == null) {
                if (callback != null) {
                    callback.onFail(-1);
                }
                return;
            }
            if (callback != null) {
                callback.onSuccess();
            }
            for (OnRecallMessageListener l : recallListeners) {
                l.onRecallMessage(recalled);
            }
        });
    }

    public synchronized void clearUnreadStatus(Conversation conversation) {
        for (Stored s : store.values()) {
            if (s.header.conversation.equals(conversation) && s.header.status == MessageStatus.Unread) {
                s.header.status = MessageStatus.Readed;
            }
        }
    }

    public synchronized List<ConversationInfo> getConversationList(List<Conversation.ConversationType> types, List<Integer> lines) {
        Map<Conversation, ConversationInfo> infos = new LinkedHashMap<>();
        for (Stored s : store.values()) {
            Conversation c = s.header.conversation;
            if (!types.contains(c.type) || !lines.contains(c.line) || hidden.contains(c)) {
                continue;
            }
            ConversationInfo info = infos.get(c);
            if (info == null) {
                info = new ConversationInfo();
                info.conversation = c;
                Integer top = tops.get(c);
                info.top = top == null ? 0 : top;
                infos.put(c, info);
            }
            if (s.header.serverTime >= info.timestamp) {
                info.lastMessage = read(s);
                info.timestamp = s.header.serverTime;
            }
            if (s.header.status == MessageStatus.Unread) {
                info.unreadCount.unread++;
            }
        }
        List<ConversationInfo> list = new ArrayList<>(infos.values());
        Collections.sort(list, (a, b) -> a.top != b.top ? Integer.compare(b.top, a.top) : Long.compare(b.timestamp, a.timestamp));
        return list;
    }

    public void getConversationListAsync(List<Conversation.ConversationType> types, List<Integer> lines, GetConversationListCallback callback) {
        List<ConversationInfo> list = getConversationList(types, lines);
        mainHandler.post(() -> callback.onSuccess(list));
    }

    public synchronized boolean clearUnreadStatusEx(List<Conversation.ConversationType> types, List<Integer> lines) {
        boolean changed = false;
        for (Stored s : store.values()) {
            Conversation c = s.header.conversation;
            if (types.contains(c.type) && lines.contains(c.line) && s.header.status == MessageStatus.Unread) {
                s.header.status = MessageStatus.Readed;
                changed = true;
            }
        }
        return changed;
    }

    /** Drops the conversation from the list; its messages go too when clearMsg is set. */
    public synchronized void removeConversation(Conversation conversation, boolean clearMsg) {
        if (clearMsg) {
            store.values().removeIf(s -> s.header.conversation.equals(conversation));
        }
        hidden.add(conversation);
        tops.remove(conversation);
    }

    public void setConversationTop(Conversation conversation, int top, GeneralCallback callback) {
        synchronized (this) {
            tops.put(conversation, top);
        }
        if (callback != null) {
            mainHandler.post(callback::onSuccess);
        }
    }

    /** No user directory here: a bare UserInfo naming the user by id. */
    public UserInfo getUserInfo(String userId, boolean refresh) {
        UserInfo info = new UserInfo();
        info.uid = userId;
        info.name = userId;
        return info;
    }

    /** Media urls need no authorization here: the url comes back unchanged. */
    public void getAuthorizedMediaUrl(long messageUid, MessageContentMediaType mediaType, String mediaPath, GetAuthorizedMediaUrlCallback callback) {
        mainHandler.post(() -> callback.onSuccess(mediaPath, null));
    }

    public synchronized Handler getWorkHandler() {
        if (workHandler == null) {
            HandlerThread thread = new HandlerThread("wfc-work");
            thread.start();
            workHandler = new Handler(thread.getLooper());
        }
        return workHandler;
    }
}
