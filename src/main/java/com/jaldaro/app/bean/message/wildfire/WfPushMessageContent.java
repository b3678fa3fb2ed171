/*
 * Carries a push notification payload (jump type, title, body and an optional jump target) through
 * the Wildfire chat SDK as notification content type 1008, flagged No_Persist. encode and decode
 * map the fields to snake_case JSON keys, and writeToParcel and the Parcel constructor copy them
 * in one fixed order. formatNotification chooses the text shown for the message, and digest
 * returns the same text. Keys and parcel order must change together within each pair of methods.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;
import cn.wildfirechat.message.notification.NotificationMessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送通知消息内容，类型1008
 */
@ContentTag(type = 1008, flag = PersistFlag.No_Persist)
public class WfPushMessageContent extends NotificationMessageContent {
    private int jumpType;
    private String pushContent;
    private String pushTitle;
    private JumpInfo jumpInfo;

    /**
     * After decode, an int id whose key is missing is 0 and a missing string is empty; a parcel
     * round trip keeps null strings.
     */
    public static class JumpInfo {
        public int topicId;
        public String topicName;
        public String link;
        public int taskId;
        public int themeId;
        public String themeName;
        public int subJumpType;
    }

    public WfPushMessageContent() {}

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        // A fixed label is stored as the searchable text instead of the JSON.
        payload.searchableContent = "[推送]";

        try {
            JSONObject json = new JSONObject();
            json.put("jump_type", jumpType);
            // org.json drops a key whose value is null, so a null title or content decodes as an
            // empty string.
            json.put("push_content", pushContent);
            json.put("push_title", pushTitle);

            // With no jump target, jump_info is left out entirely.
            if (jumpInfo != null) {
                JSONObject jq = new JSONObject();
                jq.put("topic_id", jumpInfo.topicId);
                jq.put("topic_name", jumpInfo.topicName);
                jq.put("link", jumpInfo.link);
                jq.put("task_id", jumpInfo.taskId);
                jq.put("theme_id", jumpInfo.themeId);
                jq.put("theme_name", jumpInfo.themeName);
                jq.put("sub_jump_type", jumpInfo.subJumpType);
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
            // optInt yields 0 for a missing or non-numeric jump_type.
            this.jumpType = json.optInt("jump_type");
            this.pushContent = json.optString("push_content");
            this.pushTitle = json.optString("push_title");

            // Without jump_info, jumpInfo is not reset and keeps any earlier value.
            if (json.has("jump_info")) {
                // getJSONObject throws if jump_info is not an object; the catch then leaves the
                // three top-level fields updated and jumpInfo unchanged.
                JSONObject jump = json.getJSONObject("jump_info");
                JumpInfo jumpInfo = new JumpInfo();
                jumpInfo.topicId = jump.optInt("topic_id");
                jumpInfo.topicName = jump.optString("topic_name");
                jumpInfo.link = jump.optString("link");
                jumpInfo.taskId = jump.optInt("task_id");
                jumpInfo.themeId = jump.optInt("theme_id");
                jumpInfo.themeName = jump.optString("theme_name");
                jumpInfo.subJumpType = jump.optInt("sub_jump_type");
                this.jumpInfo = jumpInfo;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String formatNotification(Message message) {
        // Push消息渲染为通知样式，使用标题或内容
        if (pushTitle != null && !pushTitle.isEmpty()) {
            // Null and empty are treated alike, which covers the empty strings decode produces for
            // missing keys. Example: title "" with content "hi" returns "hi", and both empty
            // returns the fixed label.
            return pushTitle;
        } else if (pushContent != null && !pushContent.isEmpty()) {
            return pushContent;
        }
        return "[推送]";
    }

    @Override
    public String digest(Message message) {
        // The conversation summary shows the same text as the notification.
        return formatNotification(message);
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public String getPushContent() {
        return pushContent;
    }

    public void setPushContent(String pushContent) {
        this.pushContent = pushContent;
    }

    public String getPushTitle() {
        return pushTitle;
    }

    public void setPushTitle(String pushTitle) {
        this.pushTitle = pushTitle;
    }

    public JumpInfo getJumpInfo() {
        return jumpInfo;
    }

    public void setJumpInfo(JumpInfo jumpInfo) {
        this.jumpInfo = jumpInfo;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The field order here must match the reads in the Parcel constructor one for one.
        dest.writeInt(this.jumpType);
        dest.writeString(this.pushContent);
        dest.writeString(this.pushTitle);
        if (this.jumpInfo != null) {
            // 标记位需写在字段之前，与读取顺序一致
            dest.writeByte((byte) 1);
            dest.writeInt(this.jumpInfo.topicId);
            dest.writeString(this.jumpInfo.topicName);
            dest.writeString(this.jumpInfo.link);
            dest.writeInt(this.jumpInfo.taskId);
            dest.writeInt(this.jumpInfo.themeId);
            dest.writeString(this.jumpInfo.themeName);
            dest.writeInt(this.jumpInfo.subJumpType);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    protected WfPushMessageContent(Parcel in) {
        super(in);
        this.jumpType = in.readInt();
        this.pushContent = in.readString();
        this.pushTitle = in.readString();
        // Any flag value other than 1 leaves jumpInfo null.
        if (in.readByte() == 1) {
            this.jumpInfo = new JumpInfo();
            this.jumpInfo.topicId = in.readInt();
            this.jumpInfo.topicName = in.readString();
            this.jumpInfo.link = in.readString();
            this.jumpInfo.taskId = in.readInt();
            this.jumpInfo.themeId = in.readInt();
            this.jumpInfo.themeName = in.readString();
            this.jumpInfo.subJumpType = in.readInt();
        }
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<WfPushMessageContent> CREATOR = new Parcelable.Creator<WfPushMessageContent>() {
        @Override
        public WfPushMessageContent createFromParcel(Parcel source) {
            return new WfPushMessageContent(source);
        }

        @Override
        public WfPushMessageContent[] newArray(int size) {
            return new WfPushMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel holds no file descriptors.
        return 0;
    }
}
