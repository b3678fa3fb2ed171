/*
 * Carries a command as a type string plus a JSON object. It is encoded into the wildfire payload
 * content as an object with msg_type and msg_obj keys and decoded back into two strings. The
 * Parcelable members let the content be written to and rebuilt from a Parcel. The digest and
 * searchable text are fixed labels, and the Transparent persist flag is declared on the class.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

/**
 * 自定义指令消息内容
 */
@ContentTag(flag = PersistFlag.Transparent, type = 1013)
public class WfCommandMessageContent extends MessageContent {
    // 消息类型，对应 msg_type
    private String msgType;
    
    // 消息对象，包含具体的消息内容，对应 msg_obj
    private String msgObj;
    
    /**
     * Leaves both fields null; decode or the setters fill them in later.
     */
    public WfCommandMessageContent() {
    }

    public WfCommandMessageContent(String msgType, String msgObj) {
        this.msgType = msgType;
        this.msgObj = msgObj;
    }

    @Override
    public MessagePayload encode() {
        // super.encode supplies the base payload before this content's searchable text and body
        // are set.
        MessagePayload payload = super.encode();
        payload.searchableContent = "[系统提示]";
        
        try {
            org.json.JSONObject jsonObject = new org.json.JSONObject();
            jsonObject.put("msg_type", this.msgType);
            // msgObj must hold the text of a JSON object. A null or empty msgObj is sent as an
            // empty object, {}, rather than being left out.
            if (this.msgObj != null && !this.msgObj.isEmpty()) {
                // If msgObj is not valid object text, the JSONException is caught below.
                // payload.content then stays as super.encode left it, while searchableContent is
                // still set.
                org.json.JSONObject msgObjJson = new org.json.JSONObject(this.msgObj);
                jsonObject.put("msg_obj", msgObjJson);
            } else {
                jsonObject.put("msg_obj", new org.json.JSONObject());
            }
            payload.content = jsonObject.toString();
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }

        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        if (payload.content != null && !payload.content.isEmpty()) {
            try {
                org.json.JSONObject jsonObject = new org.json.JSONObject(payload.content);
                // optString turns a missing msg_type into an empty string.
                this.msgType = jsonObject.optString("msg_type");
                // has is checked first because getJSONObject throws when the key is missing. It
                // still throws when msg_obj is present but is not an object; the catch below
                // absorbs that, leaving msgObj as it was while msgType is already updated.
                if (jsonObject.has("msg_obj")) {
                    org.json.JSONObject msgObjJson = jsonObject.getJSONObject("msg_obj");
                    this.msgObj = msgObjJson.toString();
                }
            } catch (org.json.JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        return "[系统提示]";
    }

    /**
     * Null is mapped to an empty string here and in getMsgObj, so callers can compare the values
     * without null checks.
     */
    public String getMsgType() {
        return msgType != null ? msgType : "";
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgObj() {
        return msgObj != null ? msgObj : "";
    }

    public void setMsgObj(String msgObj) {
        this.msgObj = msgObj;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read in this same order: the superclass fields first, then
        // msgType, then msgObj.
        super.writeToParcel(dest, flags);
        dest.writeString(this.msgType);
        dest.writeString(this.msgObj);
    }

    protected WfCommandMessageContent(Parcel in) {
        super(in);
        this.msgType = in.readString();
        this.msgObj = in.readString();
    }

    public static final Parcelable.Creator<WfCommandMessageContent> CREATOR = new Parcelable.Creator<WfCommandMessageContent>() {
        @Override
        public WfCommandMessageContent createFromParcel(Parcel source) {
            return new WfCommandMessageContent(source);
        }

        @Override
        public WfCommandMessageContent[] newArray(int size) {
            return new WfCommandMessageContent[size];
        }
    };
}
