package cn.wildfirechat.message.core;

/** Stand-in for the Wildfire IM client SDK (not served): the encoded form of a message content. */
public class MessagePayload {
    public int type;
    public String searchableContent;
    public String content;
    public String localMediaPath;
    public String remoteMediaUrl;
}
