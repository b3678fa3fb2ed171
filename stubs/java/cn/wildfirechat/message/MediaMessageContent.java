package cn.wildfirechat.message;

import cn.wildfirechat.message.core.MessagePayload;

/** Stand-in for the Wildfire IM client SDK (not served): a content with a local file and its remote url. */
public abstract class MediaMessageContent extends MessageContent {
    public String localPath;
    public String remoteUrl;

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.localMediaPath = localPath;
        payload.remoteMediaUrl = remoteUrl;
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        localPath = payload.localMediaPath;
        remoteUrl = payload.remoteMediaUrl;
    }
}
