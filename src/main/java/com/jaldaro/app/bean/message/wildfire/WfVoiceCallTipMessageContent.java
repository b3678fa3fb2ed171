/*
 * Holds a voice-call record message for Wildfire content type 1005: an optional CallTipInfo with
 * media type, connection status and display text. encode and decode carry it as JSON, and
 * writeToParcel with the Parcel constructor carry it through an Android Parcel in a fixed field
 * order. digest turns connectStatus into the summary line that WfVoiceCallTipMessage uses for its
 * text fallback and its list summary.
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
 * Wildfire Chat 语音通话提示消息内容
 * 类型1005表示语音通话提示消息
 */
@ContentTag(type = 1005, flag = PersistFlag.Persist)
public class WfVoiceCallTipMessageContent extends MessageContent {

    // 消息类型
    private int msgType;

    // 通话信息
    private CallTipInfo callTipInfo;

    /**
     * A mutable holder; connectStatus chooses the digest wording here and the icon in
     * WfVoiceCallTipMessage, and content is the text shown first when it is non-empty.
     */
    public static class CallTipInfo {
        public int mediaType;        // 媒体类型
        public int connectStatus;    // 通话状态：0=已挂断，1=已取消，2=未接听，3=已拒绝
        public String content;       // 显示内容
    }

    public WfVoiceCallTipMessageContent() {
        super();
    }

    /**
     * Stores the given CallTipInfo reference, so later changes by the caller show up in encode and
     * digest.
     */
    public WfVoiceCallTipMessageContent(int msgType, CallTipInfo callTipInfo) {
        super();
        this.msgType = msgType;
        this.callTipInfo = callTipInfo;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        // Search text is the fixed call tag, whatever the status or content.
        payload.searchableContent = "[语音通话]";

        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("msg_type", msgType);

            // A null callTipInfo leaves out ext_info; digest on the decoded copy then returns the
            // bare tag.
            if (callTipInfo != null) {
                JSONObject extInfo = new JSONObject();
                extInfo.put("media_type", callTipInfo.mediaType);
                extInfo.put("connect_status", callTipInfo.connectStatus);
                // A null content value removes the key, so after decode content becomes an empty
                // string.
                extInfo.put("content", callTipInfo.content);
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

        // Empty or null content parses nothing and keeps the current field values.
        if (payload.content != null && !payload.content.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(payload.content);
                msgType = jsonObject.optInt("msg_type");

                if (jsonObject.has("ext_info")) {
                    // A non-object ext_info throws and is caught, leaving msgType set and
                    // callTipInfo unchanged.
                    JSONObject extInfo = jsonObject.getJSONObject("ext_info");
                    callTipInfo = new CallTipInfo();
                    callTipInfo.mediaType = extInfo.optInt("media_type");
                    // A missing connect_status decodes to 0 and is shown as an ended call.
                    callTipInfo.connectStatus = extInfo.optInt("connect_status");
                    callTipInfo.content = extInfo.optString("content");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        // Without call info, only the bare tag can be shown.
        if (callTipInfo == null) {
            return "[语音通话]";
        }

        // For example, status 0 with content "05:12" gives the tag, a space and "05:12"; status 2
        // gives the "not answered" wording; 7 gives the bare tag.
        switch (callTipInfo.connectStatus) {
            case 0:
                // 已挂断 - 有内容时显示内容
                if (callTipInfo.content != null && !callTipInfo.content.isEmpty()) {
                    return "[语音通话] " + callTipInfo.content;
                }
                return "[语音通话] 已结束";
            case 1:
                // 已取消
                return "[语音通话] 已取消";
            case 2:
                // 未接听
                return "[语音通话] 对方未接听";
            case 3:
                // 已拒绝
                return "[语音通话] 对方已拒绝";
            default:
                return "[语音通话]";
        }
    }

    // Getters and Setters
    public int getMsgType() {
        return msgType;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public CallTipInfo getCallTipInfo() {
        return callTipInfo;
    }

    public void setCallTipInfo(CallTipInfo callTipInfo) {
        this.callTipInfo = callTipInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // This write order is the Parcel format; the Parcel constructor must read the same types
        // in the same order.
        dest.writeInt(this.msgType);

        // 标记位须写在字段之前，与读取顺序一致
        if (callTipInfo != null) {
            // A presence byte of 1 means three CallTipInfo fields follow; 0 means none follow.
            dest.writeByte((byte) 1);
            dest.writeInt(callTipInfo.mediaType);
            dest.writeInt(callTipInfo.connectStatus);
            dest.writeString(callTipInfo.content);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    protected WfVoiceCallTipMessageContent(Parcel in) {
        super(in);
        this.msgType = in.readInt();

        // Only a byte of exactly 1 builds a CallTipInfo; any other value leaves it null.
        if (in.readByte() == 1) {
            callTipInfo = new CallTipInfo();
            callTipInfo.mediaType = in.readInt();
            callTipInfo.connectStatus = in.readInt();
            callTipInfo.content = in.readString();
        }
    }

    /**
     * Android uses this to rebuild instances and arrays from a Parcel; it routes to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<WfVoiceCallTipMessageContent> CREATOR = new Parcelable.Creator<WfVoiceCallTipMessageContent>() {
        @Override
        public WfVoiceCallTipMessageContent createFromParcel(Parcel in) {
            return new WfVoiceCallTipMessageContent(in);
        }

        @Override
        public WfVoiceCallTipMessageContent[] newArray(int size) {
            return new WfVoiceCallTipMessageContent[size];
        }
    };
}
