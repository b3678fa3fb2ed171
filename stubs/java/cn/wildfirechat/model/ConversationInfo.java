package cn.wildfirechat.model;

import cn.wildfirechat.message.Message;

/** Stand-in for the Wildfire IM client SDK (not served): a row of the conversation list. */
public class ConversationInfo {
    public Conversation conversation;
    public Message lastMessage;
    public long timestamp;
    public int top;
    public UnreadCount unreadCount = new UnreadCount();
}
