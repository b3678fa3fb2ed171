/*
 * Carries an app-defined image payload through the Wildfire chat SDK as custom content type 1003.
 * encode writes msg_type and an optional ext_info object into the payload's JSON content, and
 * decode reads the same keys back. writeToParcel and the Parcel constructor copy the same fields
 * in one fixed order for passing between Android components. The JSON keys in encode and decode,
 * and the write and read order in the parcel methods, must change together, or stored and
 * transferred messages will not read back correctly.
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
 * 图片消息内容，类型1003
 */
@ContentTag(type = 1003, flag = PersistFlag.Persist_And_Count)
public class WfImageMessageContent extends MessageContent {
    private int msgType;
    private ImageInfo imageInfo;

    /**
     * Plain holder with public fields. Every field is handled by encode, decode, writeToParcel and
     * the Parcel constructor, so a new field must be added to all four.
     */
    public static class ImageInfo {
        public int width;
        public int height;
        public String image;
        public String thumbnail;
        public String localityImage;
        public int oldMessageId;
        public String name;
    }

    /**
     * Leaves every field at its default until decode fills it.
     */
    public WfImageMessageContent() {}

    public WfImageMessageContent(int msgType, ImageInfo imageInfo) {
        this.msgType = msgType;
        this.imageInfo = imageInfo;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        // A fixed label is stored as the searchable text instead of the JSON.
        payload.searchableContent = "[图片]";

        try {
            JSONObject json = new JSONObject();
            json.put("msg_type", msgType);

            if (imageInfo != null) {
                JSONObject imageJson = new JSONObject();
                imageJson.put("width", imageInfo.width);
                imageJson.put("height", imageInfo.height);
                // org.json's put with a null value removes the key, so a null string here is left
                // out of the JSON and comes back from decode as an empty string, not null.
                imageJson.put("image", imageInfo.image);
                imageJson.put("thumbnail", imageInfo.thumbnail);
                imageJson.put("localityImage", imageInfo.localityImage);
                imageJson.put("oldMessageId", imageInfo.oldMessageId);
                imageJson.put("name", imageInfo.name);
                json.put("ext_info", imageJson);
            }

            payload.content = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        // Null or empty content leaves every field at its current value.
        if (payload.content == null || payload.content.isEmpty()) {
            return;
        }

        try {
            JSONObject json = new JSONObject(payload.content);
            // optInt yields 0 when the key is missing or not numeric.
            this.msgType = json.optInt("msg_type");

            // Without ext_info, imageInfo is not reset: it keeps any earlier value, which is null
            // on a fresh object.
            if (json.has("ext_info")) {
                // getJSONObject throws if ext_info is not an object; the catch then leaves msgType
                // already updated but imageInfo unchanged.
                JSONObject extInfo = json.getJSONObject("ext_info");
                ImageInfo imageInfo = new ImageInfo();
                imageInfo.width = extInfo.optInt("width");
                imageInfo.height = extInfo.optInt("height");
                imageInfo.image = extInfo.optString("image");
                imageInfo.thumbnail = extInfo.optString("thumbnail");
                imageInfo.localityImage = extInfo.optString("localityImage");
                imageInfo.oldMessageId = extInfo.optInt("oldMessageId");
                imageInfo.name = extInfo.optString("name");
                this.imageInfo = imageInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public ImageInfo getImageInfo() {
        return imageInfo;
    }

    public void setImageInfo(ImageInfo imageInfo) {
        this.imageInfo = imageInfo;
    }

    @Override
    public String digest(Message message) {
        return "[图片]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // msgType goes before the flag byte, and the Parcel constructor reads in exactly this
        // order.
        dest.writeInt(this.msgType);
        if (this.imageInfo != null) {
            // 标记位需写在字段之前，与读取顺序一致
            dest.writeByte((byte) 1);
            dest.writeInt(this.imageInfo.width);
            dest.writeInt(this.imageInfo.height);
            // Unlike the JSON path, writeString keeps null, so a parcel round trip preserves null
            // fields.
            dest.writeString(this.imageInfo.image);
            dest.writeString(this.imageInfo.thumbnail);
            dest.writeString(this.imageInfo.localityImage);
            dest.writeInt(this.imageInfo.oldMessageId);
            dest.writeString(this.imageInfo.name);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    protected WfImageMessageContent(Parcel in) {
        super(in);
        this.msgType = in.readInt();
        // Any flag value other than 1 leaves imageInfo null.
        if (in.readByte() == 1) {
            this.imageInfo = new ImageInfo();
            this.imageInfo.width = in.readInt();
            this.imageInfo.height = in.readInt();
            this.imageInfo.image = in.readString();
            this.imageInfo.thumbnail = in.readString();
            this.imageInfo.localityImage = in.readString();
            this.imageInfo.oldMessageId = in.readInt();
            this.imageInfo.name = in.readString();
        }
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<WfImageMessageContent> CREATOR = new Parcelable.Creator<WfImageMessageContent>() {
        @Override
        public WfImageMessageContent createFromParcel(Parcel source) {
            return new WfImageMessageContent(source);
        }

        @Override
        public WfImageMessageContent[] newArray(int size) {
            return new WfImageMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
