/*
 * Carries a video chat message for Wildfire content type 1004 in two forms: encode and decode turn
 * it into a JSON payload and back, and writeToParcel with the Parcel constructor (reached through
 * CREATOR) move it between Android components. Both forms hold the same state: msgType, then an
 * optional VideoInfo block. Both write msgType first and the video fields after it, and the Parcel
 * form must read back in the exact order it wrote. The search text and digest are always the same
 * fixed video tag, whatever the content.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wildfire Chat 视频消息内容
 */
@ContentTag(type = 1004, flag = PersistFlag.Persist_And_Count)
public class WfVideoMessageContent extends MessageContent {

    // 消息类型
    private int msgType;

    // 视频信息
    private VideoInfo videoInfo;

    /**
     * Public, mutable holder with no checks; encode stores videoUrl under the JSON key "image" and
     * localPath under "localityImage", and decode reads them from those same keys.
     */
    public static class VideoInfo {
        public int width;
        public int height;
        public String videoUrl;   // 视频URL
        public String thumbnail;  // 缩略图URL
        public String duration;   // 时长
        public String localPath;  // 本地路径
        public String name;
        public int oldMessageId;
    }

    public WfVideoMessageContent() {
        super();
    }

    /**
     * Keeps the caller's VideoInfo reference rather than a copy, so later changes to that object
     * appear in the next encode.
     */
    public WfVideoMessageContent(int msgType, VideoInfo videoInfo) {
        super();
        this.msgType = msgType;
        this.videoInfo = videoInfo;
    }

    @Override
    public MessagePayload encode() {
        // Base fields are filled first; this method then overwrites searchableContent and content
        // on the returned payload.
        MessagePayload payload = super.encode();
        // A fixed tag, so searching matches every video message the same way rather than by URL or
        // name.
        payload.searchableContent = "[视频]";

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_type", msgType);

            // With no videoInfo the ext_info key is left out, and decode then does not create a
            // VideoInfo.
            if (videoInfo != null) {
                JSONObject extInfo = new JSONObject();
                extInfo.put("width", videoInfo.width);
                extInfo.put("height", videoInfo.height);
                // org.json's put removes a key whose value is null, so a null string field comes
                // back from decode as an empty string, not null.
                extInfo.put("image", videoInfo.videoUrl);
                extInfo.put("thumbnail", videoInfo.thumbnail);
                extInfo.put("duration", videoInfo.duration);
                extInfo.put("localityImage", videoInfo.localPath);
                extInfo.put("name", videoInfo.name);
                extInfo.put("oldMessageId", videoInfo.oldMessageId);
                jsonObject.put("ext_info", extInfo);
            }

            payload.content = jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);

        // Null or empty content parses nothing, so msgType and videoInfo keep their earlier values
        // (0 and null on a new instance).
        if (payload.content != null && !payload.content.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(payload.content);
                // optInt gives 0 when the key is missing or not numeric.
                msgType = jsonObject.optInt("msg_type");

                if (jsonObject.has("ext_info")) {
                    // Throws if ext_info is not an object; the catch below leaves msgType set and
                    // videoInfo unchanged.
                    JSONObject extInfo = jsonObject.getJSONObject("ext_info");
                    videoInfo = new VideoInfo();
                    videoInfo.width = extInfo.optInt("width");
                    videoInfo.height = extInfo.optInt("height");
                    // optString returns an empty string for a missing key, so decoded string
                    // fields are never null.
                    videoInfo.videoUrl = extInfo.optString("image");
                    videoInfo.thumbnail = extInfo.optString("thumbnail");
                    videoInfo.duration = extInfo.optString("duration");
                    videoInfo.localPath = extInfo.optString("localityImage");
                    videoInfo.name = extInfo.optString("name");
                    videoInfo.oldMessageId = extInfo.optInt("oldMessageId");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        // Ignores the message and returns the same tag used as searchableContent.
        return "[视频]";
    }

    // Getters and Setters
    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    public void setVideoInfo(VideoInfo videoInfo) {
        this.videoInfo = videoInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The order of the calls below is the wire format; the Parcel constructor must read the
        // same types in the same sequence.
        dest.writeInt(this.msgType);

        // 标记位须写在字段之前，与读取顺序一致
        if (videoInfo != null) {
            // A presence byte of 1 means the eight video fields follow; 0 means none follow.
            dest.writeByte((byte) 1);
            dest.writeInt(videoInfo.width);
            dest.writeInt(videoInfo.height);
            dest.writeString(videoInfo.videoUrl);
            dest.writeString(videoInfo.thumbnail);
            dest.writeString(videoInfo.duration);
            dest.writeString(videoInfo.localPath);
            dest.writeString(videoInfo.name);
            dest.writeInt(videoInfo.oldMessageId);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    /**
     * Mirrors writeToParcel: base fields via super(in), then msgType, then the presence byte and,
     * only if it is 1, the video fields in write order.
     */
    protected WfVideoMessageContent(Parcel in) {
        super(in);
        this.msgType = in.readInt();

        if (in.readByte() == 1) {
            videoInfo = new VideoInfo();
            videoInfo.width = in.readInt();
            videoInfo.height = in.readInt();
            videoInfo.videoUrl = in.readString();
            videoInfo.thumbnail = in.readString();
            videoInfo.duration = in.readString();
            videoInfo.localPath = in.readString();
            videoInfo.name = in.readString();
            videoInfo.oldMessageId = in.readInt();
        }
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; it routes to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<WfVideoMessageContent> CREATOR = new Parcelable.Creator<WfVideoMessageContent>() {
        @Override
        public WfVideoMessageContent createFromParcel(Parcel in) {
            return new WfVideoMessageContent(in);
        }

        @Override
        public WfVideoMessageContent[] newArray(int size) {
            return new WfVideoMessageContent[size];
        }
    };
}
