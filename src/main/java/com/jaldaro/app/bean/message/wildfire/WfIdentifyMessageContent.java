/*
 * Defines a custom chat content of type 1012, flagged Persist_And_Count, that carries one tip text
 * for identity-verification notices. encode nests the text under an ext_info object in the payload
 * content, and decode reads it back from there. The parcel methods copy the same string after the
 * superclass fields. WfIdentifyMessage reads the text through getSysTip to draw the notice.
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

@ContentTag(type = 1012, flag = PersistFlag.Persist_And_Count)
public class WfIdentifyMessageContent extends MessageContent {

    // 认证文案
    private String sysTip;

    public WfIdentifyMessageContent() {
    }

    public WfIdentifyMessageContent(String sysTip) {
        this.sysTip = sysTip;
    }

    @Override
    public MessagePayload encode() {
        // Starts from the base payload and then replaces searchableContent and content.
        MessagePayload payload = super.encode();
        // 设置搜索内容
        payload.searchableContent = "[认证消息]";
        // 编码 ext_info
        try {
            JSONObject extInfo = new JSONObject();
            // A null sysTip is dropped by put, giving {"ext_info":{}}, which decode turns back
            // into "".
            extInfo.put("sys_tip", sysTip);
            // 格式：{"ext_info":{"sys_tip":"xxx"}}
            JSONObject contentObj = new JSONObject();
            contentObj.put("ext_info", extInfo);
            payload.content = contentObj.toString();
        } catch (JSONException e) {
            // On failure the payload is still returned without content.
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        // Base fields are restored first; the tip is then parsed from content.
        super.decode(payload);
        // 解析 ext_info
        if (payload.content != null && !payload.content.isEmpty()) {
            try {
                // Content that is not a JSON object, or an ext_info that is not an object, throws;
                // the catch leaves sysTip unchanged. A payload without ext_info also keeps the
                // current value.
                JSONObject jsonObject = new JSONObject(payload.content);
                if (jsonObject.has("ext_info")) {
                    JSONObject extInfo = jsonObject.getJSONObject("ext_info");
                    sysTip = extInfo.optString("sys_tip");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getSysTip() {
        return sysTip;
    }

    public void setSysTip(String sysTip) {
        this.sysTip = sysTip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String digest(Message message) {
        // Returns the same fixed text as searchableContent, whatever the message.
        return "[认证消息]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeString accepts null, so no presence flag is needed; the Parcel constructor reads
        // this right after the superclass fields.
        dest.writeString(this.sysTip);
    }

    protected WfIdentifyMessageContent(Parcel in) {
        super(in);
        this.sysTip = in.readString();
    }

    /**
     * Android finds this static field by name to unparcel the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<WfIdentifyMessageContent> CREATOR = new Parcelable.Creator<WfIdentifyMessageContent>() {
        @Override
        public WfIdentifyMessageContent createFromParcel(Parcel source) {
            return new WfIdentifyMessageContent(source);
        }

        @Override
        public WfIdentifyMessageContent[] newArray(int size) {
            return new WfIdentifyMessageContent[size];
        }
    };
}
