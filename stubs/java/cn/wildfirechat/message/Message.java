package cn.wildfirechat.message;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;
import cn.wildfirechat.model.Conversation;

/** Stand-in for the Wildfire IM client SDK (not served): a stored or delivered message. */
public class Message {
    public long messageId;
    public long messageUid;
    public Conversation conversation;
    public String sender;
    public MessageContent content;
    public MessageDirection direction;
    public MessageStatus status;
    public long serverTime;
}
