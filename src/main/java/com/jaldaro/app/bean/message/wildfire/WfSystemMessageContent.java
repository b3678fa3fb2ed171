/*
 * Holds a system notice's tip text and sub-type as IM content type 1001. encode packs both into a
 * JSON string under sys_tip and sys_msg_type, decode reads them back, and the Parcel methods copy
 * them in the same order. The getters turn null into an empty string, which WfSystemMessage relies
 * on when it picks a layout.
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
 * 野火IM 系统消息模拟类
 * type=1001
 */
@ContentTag(type = 1001, flag = PersistFlag.Persist_And_Count)
public class WfSystemMessageContent extends MessageContent {
    private String sysTip;
    private String sysMsgType;

    public WfSystemMessageContent() {
    }

    public WfSystemMessageContent(String sysTip, String sysMsgType) {
        this.sysTip = sysTip;
        this.sysMsgType = sysMsgType;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = "[系统消息]";
        try {
            JSONObject json = new JSONObject();
            // org.json drops a key whose value is null, so a null tip or type is absent from the
            // JSON and decodes as an empty string.
            json.put("sys_tip", sysTip);
            json.put("sys_msg_type", sysMsgType);
            payload.content = json.toString();
        } catch (JSONException e) {
            // On failure, the payload keeps whatever content super.encode set.
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        // Missing or empty content leaves both fields as they were.
        if (payload.content == null || payload.content.isEmpty()) {
            return;
        }
        try {
            JSONObject json = new JSONObject(payload.content);
            // optString yields "" for missing keys, so fields set here are never null.
            this.sysTip = json.optString("sys_tip");
            this.sysMsgType = json.optString("sys_msg_type");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getSysTip() {
        // Callers get "" instead of null, so they need no null check.
        return sysTip == null ? "" : sysTip;
    }

    public void setSysTip(String sysTip) {
        this.sysTip = sysTip;
    }

    public String getSysMsgType() {
        return sysMsgType == null ? "" : sysMsgType;
    }

    public void setSysMsgType(String sysMsgType) {
        this.sysMsgType = sysMsgType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null. The Parcel constructor must read the two strings in this same
        // order.
        dest.writeString(sysTip);
        dest.writeString(sysMsgType);
    }

    protected WfSystemMessageContent(Parcel in) {
        super(in);
        this.sysTip = in.readString();
        this.sysMsgType = in.readString();
    }

    /**
     * Android uses this creator to rebuild the content from a Parcel.
     */
    public static final Parcelable.Creator<WfSystemMessageContent> CREATOR = new Parcelable.Creator<WfSystemMessageContent>() {
        @Override
        public WfSystemMessageContent createFromParcel(Parcel in) {
            return new WfSystemMessageContent(in);
        }

        @Override
        public WfSystemMessageContent[] newArray(int size) {
            return new WfSystemMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String digest(Message message) {
        return "[系统消息]";
    }
}
