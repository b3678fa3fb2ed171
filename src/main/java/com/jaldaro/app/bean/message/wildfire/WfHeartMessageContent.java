/*
 * Defines a custom chat content of type 1011, flagged Persist_And_Count, that carries an icon, a
 * level text and a tip for heart-value notices. encode nests the three fields under an ext_info
 * object in the payload content, and decode reads them back from there. The parcel methods copy
 * the same three strings in a fixed order. WfHeartMessage reads the fields through the getters to
 * draw the notice.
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

@ContentTag(type = 1011, flag = PersistFlag.Persist_And_Count)
public class WfHeartMessageContent extends MessageContent {

    private String icon;
    /**
     * Kept as text, because it is shown as is in a TextView.
     */
    private String closeLevel;
    // 心动值展示文案
    private String closeTip;

    public WfHeartMessageContent() {
    }

    public WfHeartMessageContent(String icon, String closeLevel, String closeTip) {
        this.icon = icon;
        this.closeLevel = closeLevel;
        this.closeTip = closeTip;
    }

    @Override
    public MessagePayload encode() {
        // Starts from the base payload and then replaces searchableContent and content.
        MessagePayload payload = super.encode();
        // 设置搜索内容
        payload.searchableContent = "[心动值]";
        // 编码 ext_info
        try {
            // JSONObject.put drops keys with null values, so with all three fields null the
            // content becomes {"ext_info":{}}, and decode turns each missing key back into "".
            JSONObject extInfo = new JSONObject();
            extInfo.put("icon", icon);
            extInfo.put("close_level", closeLevel);
            extInfo.put("close_tip", closeTip);
            // 格式：{"ext_info":{"icon":"xxx","close_level":"xxx","close_tip":"xxx"}}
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
        // Base fields are restored first; the three fields are then parsed from content.
        super.decode(payload);
        // 解析 ext_info
        if (payload.content != null && !payload.content.isEmpty()) {
            try {
                // A payload without ext_info keeps the current values. One with it overwrites all
                // three, so {"ext_info":{"icon":"a"}} gives icon "a" and "" for closeLevel and
                // closeTip.
                JSONObject jsonObject = new JSONObject(payload.content);
                if (jsonObject.has("ext_info")) {
                    // Throws if ext_info is not an object, for example a string; that is caught
                    // below before any field changes.
                    JSONObject extInfo = jsonObject.getJSONObject("ext_info");
                    icon = extInfo.optString("icon");
                    closeLevel = extInfo.optString("close_level");
                    closeTip = extInfo.optString("close_tip");
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCloseLevel() {
        return closeLevel;
    }

    public void setCloseLevel(String closeLevel) {
        this.closeLevel = closeLevel;
    }

    public String getCloseTip() {
        return closeTip;
    }

    public void setCloseTip(String closeTip) {
        this.closeTip = closeTip;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String digest(Message message) {
        // Returns the same fixed text as searchableContent, whatever the message.
        return "[心动值]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // No presence flag is needed because writeString accepts null. The order must match the
        // Parcel constructor exactly, after the superclass fields.
        dest.writeString(this.icon);
        dest.writeString(this.closeLevel);
        dest.writeString(this.closeTip);
    }

    protected WfHeartMessageContent(Parcel in) {
        // Superclass fields are read first, mirroring writeToParcel.
        super(in);
        this.icon = in.readString();
        this.closeLevel = in.readString();
        this.closeTip = in.readString();
    }

    /**
     * Android finds this static field by name to unparcel the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<WfHeartMessageContent> CREATOR = new Parcelable.Creator<WfHeartMessageContent>() {
        @Override
        public WfHeartMessageContent createFromParcel(Parcel source) {
            return new WfHeartMessageContent(source);
        }

        @Override
        public WfHeartMessageContent[] newArray(int size) {
            return new WfHeartMessageContent[size];
        }
    };
}
