package cn.wildfirechat.message;

import android.graphics.Bitmap;

import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

/** Stand-in for the Wildfire IM client SDK (not served): a video clip; the duration (ms) travels in payload.content. */
@ContentTag(type = 6, flag = PersistFlag.Persist_And_Count)
public class VideoMessageContent extends MediaMessageContent {
    private long duration;
    /**
     * Never set or encoded here, so it stays null; the SDK sends the thumbnail inside the payload.
     */
    private Bitmap thumbnail;

    public long getDuration() {
        return duration;
    }

    public Bitmap getThumbnail() {
        return thumbnail;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = "[视频]";
        payload.content = String.valueOf(duration);
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        if (payload.content != null && !payload.content.isEmpty()) {
            duration = Long.parseLong(payload.content);
        }
    }

    @Override
    public String digest(Message message) {
        return "[视频]";
    }
}
