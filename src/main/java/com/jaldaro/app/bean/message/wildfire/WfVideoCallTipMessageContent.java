/*
 * Carries a video call summary as Wildfire message content of type 1006: an outer msgType plus an
 * optional CallTipInfo holding media type, connect status and display text. encode writes these as
 * JSON under msg_type and ext_info, and decode reads the same keys back. writeToParcel and the
 * Parcel constructor copy the same fields in a fixed order, with a presence byte for CallTipInfo.
 * digest turns connectStatus into a preview string.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.os.Parcel;
import android.os.Parcelable;

import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 视频通话小结消息内容类，消息类型type=1006
 */
@ContentTag(type = 1006, flag = PersistFlag.Persist)
public class WfVideoCallTipMessageContent extends MessageContent {

    /**
     * Written as msg_type and read back with optInt, so a missing key decodes as 0.
     */
    private int msgType;
    /**
     * Null until it is set or until decode finds an ext_info object; digest and the renderer both
     * treat null as a plain call tip.
     */
    private CallTipInfo callTipInfo;

    /**
     * 视频通话提示信息
     */
    public static class CallTipInfo {
        public int mediaType;      // 媒体类型
        public int connectStatus;  // 连接状态：0=接通通话时长，1=取消，2=未接听，3=拒绝
        public String content;     // 显示内容文字
    }

    /**
     * Leaves msgType at 0 and callTipInfo null until decode or the setters fill them.
     */
    public WfVideoCallTipMessageContent() {
    }

    public WfVideoCallTipMessageContent(int msgType, CallTipInfo callTipInfo) {
        this.msgType = msgType;
        this.callTipInfo = callTipInfo;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        // The search text is a fixed label, so the call text in ext_info is not part of it.
        payload.searchableContent = "[视频通话]";

        try {
            JSONObject objWrite = new JSONObject();
            objWrite.put("msg_type", msgType);

            if (callTipInfo != null) {
                JSONObject extObj = new JSONObject();
                extObj.put("media_type", callTipInfo.mediaType);
                extObj.put("connect_status", callTipInfo.connectStatus);
                // JSONObject.put with a null value removes the key, so a null content is omitted,
                // and decode later reads it back as an empty string through optString.
                extObj.put("content", callTipInfo.content);
                objWrite.put("ext_info", extObj);
            }

            // If a JSONException occurs, payload.content keeps whatever super.encode set.
            payload.content = objWrite.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);

        // Missing or empty content leaves msgType and callTipInfo untouched.
        if (payload.content == null || payload.content.isEmpty()) {
            return;
        }

        try {
            JSONObject objRead = new JSONObject(payload.content);
            msgType = objRead.optInt("msg_type");

            if (objRead.has("ext_info")) {
                // getJSONObject throws when ext_info is not an object; by then msgType is already
                // updated, and callTipInfo keeps its previous value.
                JSONObject extObj = objRead.getJSONObject("ext_info");
                // A fresh CallTipInfo for each decode; keys missing inside ext_info become 0 or an
                // empty string.
                callTipInfo = new CallTipInfo();
                callTipInfo.mediaType = extObj.optInt("media_type");
                callTipInfo.connectStatus = extObj.optInt("connect_status");
                callTipInfo.content = extObj.optString("content");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String digest(cn.wildfirechat.message.Message message) {
        if (callTipInfo == null) {
            return "[视频通话]";
        }

        // Example: connectStatus 0 with content "05:12" gives "[视频通话] 05:12", and with empty
        // content the ended label; codes outside 0 to 3 give the bare label.
        switch (callTipInfo.connectStatus) {
            case 0: // 接通通话时长
                if (callTipInfo.content != null && !callTipInfo.content.isEmpty()) {
                    return "[视频通话] " + callTipInfo.content;
                }
                return "[视频通话] 已结束";
            case 1: // 取消
                return "[视频通话] 已取消";
            case 2: // 未接听
                return "[视频通话] 对方未接听";
            case 3: // 拒绝
                return "[视频通话] 对方已拒绝";
            default:
                return "[视频通话]";
        }
    }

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
        // The field order here must match the Parcel constructor exactly, because Parcel reads
        // values back by position.
        dest.writeInt(this.msgType);
        if (this.callTipInfo != null) {
            // 标记字节需先于字段写入，与读取顺序一致
            dest.writeByte((byte) 1);
            dest.writeInt(this.callTipInfo.mediaType);
            dest.writeInt(this.callTipInfo.connectStatus);
            dest.writeString(this.callTipInfo.content);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    protected WfVideoCallTipMessageContent(Parcel in) {
        super(in);
        this.msgType = in.readInt();
        // Only the value 1 restores CallTipInfo; any other flag leaves it null and reads no
        // further fields.
        if (in.readByte() == 1) {
            this.callTipInfo = new CallTipInfo();
            this.callTipInfo.mediaType = in.readInt();
            this.callTipInfo.connectStatus = in.readInt();
            this.callTipInfo.content = in.readString();
        }
    }

    /**
     * Used by Android to rebuild the content from a Parcel through the protected constructor.
     */
    public static final Parcelable.Creator<WfVideoCallTipMessageContent> CREATOR = new Parcelable.Creator<WfVideoCallTipMessageContent>() {
        @Override
        public WfVideoCallTipMessageContent createFromParcel(Parcel source) {
            return new WfVideoCallTipMessageContent(source);
        }

        @Override
        public WfVideoCallTipMessageContent[] newArray(int size) {
            return new WfVideoCallTipMessageContent[size];
        }
    };
}
