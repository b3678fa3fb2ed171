package cn.wildfirechat.message.notification;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

/** Stand-in for the Wildfire IM client SDK (not served): replaces the content of a recalled message. Delivered
 * through ChatManager.deliverIncomingMessage it recalls the message with this messageUid. */
@ContentTag(type = 80, flag = PersistFlag.Persist)
public class RecallMessageContent extends NotificationMessageContent {
    public String operatorId;
    public long messageUid;

    public RecallMessageContent() {
    }

    public RecallMessageContent(String operatorId, long messageUid) {
        this.operatorId = operatorId;
        this.messageUid = messageUid;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.content = operatorId;
        payload.searchableContent = String.valueOf(messageUid);
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        operatorId = payload.content;
        messageUid = Long.parseLong(payload.searchableContent);
    }

    @Override
    public String formatNotification(Message message) {
        return fromSelf ? "你撤回了一条消息" : "对方撤回了一条消息";
    }
}
