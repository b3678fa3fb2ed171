/*
 * Voice-clip content: encode writes the duration into payload.content as decimal text, and decode
 * parses it back when non-empty.
 */
package cn.wildfirechat.message;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

/** Stand-in for the Wildfire IM client SDK (not served): a voice clip; the duration (seconds) travels in payload.content. */
@ContentTag(type = 2, flag = PersistFlag.Persist_And_Count)
public class SoundMessageContent extends MediaMessageContent {
    private int duration;

    public SoundMessageContent() {
    }

    public SoundMessageContent(String localPath, int duration) {
        this.localPath = localPath;
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = "[语音]";
        payload.content = String.valueOf(duration);
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        if (payload.content != null && !payload.content.isEmpty()) {
            duration = Integer.parseInt(payload.content);
        }
    }

    @Override
    public String digest(Message message) {
        return "[语音]";
    }
}
