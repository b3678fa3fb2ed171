/*
 * Carries an app-defined official message (title, picture, text, user id, operation result and an
 * optional jump target) through the Wildfire chat SDK as custom content type 1007. encode and
 * decode map the fields to snake_case JSON keys in the payload content. writeToParcel and the
 * Parcel constructor copy the same fields in one fixed order. The keys and the parcel order must
 * be kept in step within each pair of methods. Unlike the image content, every field here,
 * msg_type included, is a string.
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
 * 官方消息内容，类型1007
 */
@ContentTag(type = 1007, flag = PersistFlag.Persist_And_Count)
public class WfOfficialMessageContent extends MessageContent {
    private String msgType;
    private String title;
    private String pic;
    private String text;
    private String msgUserId;
    private String opResult;
    private JumpInfo jumpInfo;

    /**
     * An optional target, stored in the JSON as jump_info and in the parcel behind a flag byte.
     */
    public static class JumpInfo {
        public String jumpType;
        public String jumpText;
        public String jumpLink;
    }

    /**
     * Leaves every field null until decode or the setters fill it.
     */
    public WfOfficialMessageContent() {}

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        // A fixed label is stored as the searchable text instead of the JSON.
        payload.searchableContent = "[官方消息]";

        try {
            JSONObject json = new JSONObject();
            // org.json drops a key whose value is null, so any null field is missing from the JSON
            // and comes back from decode as an empty string.
            json.put("msg_type", msgType);
            json.put("title", title);
            json.put("pic", pic);
            json.put("text", text);
            json.put("msg_user_id", msgUserId);
            json.put("op_result", opResult);

            // With no jump target, jump_info is left out entirely.
            if (jumpInfo != null) {
                JSONObject jq = new JSONObject();
                jq.put("jump_type", jumpInfo.jumpType);
                jq.put("jump_text", jumpInfo.jumpText);
                jq.put("jump_link", jumpInfo.jumpLink);
                json.put("jump_info", jq);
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
            // optString returns an empty string for a missing key, so a field dropped by encode
            // decodes as "" rather than null.
            this.msgType = json.optString("msg_type");
            this.title = json.optString("title");
            this.pic = json.optString("pic");
            this.text = json.optString("text");
            this.msgUserId = json.optString("msg_user_id");
            this.opResult = json.optString("op_result");

            // Without jump_info, jumpInfo is not reset and keeps any earlier value.
            if (json.has("jump_info")) {
                // getJSONObject throws if jump_info is not an object; the catch then leaves the
                // six string fields already updated and jumpInfo unchanged.
                JSONObject jump = json.getJSONObject("jump_info");
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.jumpType = jump.optString("jump_type");
                jumpInfo.jumpText = jump.optString("jump_text");
                jumpInfo.jumpLink = jump.optString("jump_link");
                this.jumpInfo = jumpInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getMsgType() {
        return msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getMsgUserId() {
        return msgUserId;
    }

    public void setMsgUserId(String msgUserId) {
        this.msgUserId = msgUserId;
    }

    public String getOpResult() {
        return opResult;
    }

    public void setOpResult(String opResult) {
        this.opResult = opResult;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    @Override
    public String digest(Message message) {
        // A fixed label, whatever the message fields.
        return "[官方消息]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The six strings are written in declaration order, and the Parcel constructor reads them
        // back in the same order; writeString keeps nulls.
        dest.writeString(this.msgType);
        dest.writeString(this.title);
        dest.writeString(this.pic);
        dest.writeString(this.text);
        dest.writeString(this.msgUserId);
        dest.writeString(this.opResult);
        if (this.jumpInfo != null) {
            // 标记位需写在字段之前，与读取顺序一致
            dest.writeByte((byte) 1);
            dest.writeString(this.jumpInfo.jumpType);
            dest.writeString(this.jumpInfo.jumpText);
            dest.writeString(this.jumpInfo.jumpLink);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    protected WfOfficialMessageContent(Parcel in) {
        super(in);
        this.msgType = in.readString();
        this.title = in.readString();
        this.pic = in.readString();
        this.text = in.readString();
        this.msgUserId = in.readString();
        this.opResult = in.readString();
        // Any flag value other than 1 leaves jumpInfo null.
        if (in.readByte() == 1) {
            this.jumpInfo = new JumpInfo();
            this.jumpInfo.jumpType = in.readString();
            this.jumpInfo.jumpText = in.readString();
            this.jumpInfo.jumpLink = in.readString();
        }
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<WfOfficialMessageContent> CREATOR = new Parcelable.Creator<WfOfficialMessageContent>() {
        @Override
        public WfOfficialMessageContent createFromParcel(Parcel source) {
            return new WfOfficialMessageContent(source);
        }

        @Override
        public WfOfficialMessageContent[] newArray(int size) {
            return new WfOfficialMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
