/*
 * Defines a custom chat content that carries one gift record, registered as type 1002 and flagged
 * Persist_And_Count. encode writes the gift fields as one flat JSON object into the payload
 * content, and decode reads the same keys back into a new GiftInfo. writeToParcel and the Parcel
 * constructor copy the same nine fields in a fixed order, behind a presence byte. The content may
 * hold no gift at all; encode then sets no content and the parcel carries only a zero byte.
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
 * The type number identifies this content kind in payloads and pairs it with this class; the flag
 * asks for the message to be stored and counted.
 */
@ContentTag(type = 1002, flag = PersistFlag.Persist_And_Count)
public class WfGiftReceiveMessageContent extends MessageContent {

    /**
     * Leaves giftInfo null until decode or setGiftInfo fills it.
     */
    public WfGiftReceiveMessageContent() {
    }

    /**
     * Null means no gift, which encode, decode and the parcel methods each handle as a separate
     * case.
     */
    private GiftInfo giftInfo;

    public WfGiftReceiveMessageContent(GiftInfo giftInfo) {
        // Keeps the given object itself, so later changes to its fields show up in the next encode
        // or parcel write.
        this.giftInfo = giftInfo;
    }

    @Override
    public MessagePayload encode() {
        // Starts from the base payload and then replaces searchableContent, and content too when a
        // gift is present.
        MessagePayload payload = super.encode();
        // 设置搜索内容
        payload.searchableContent = "[礼物领取]";
        // 编码礼物信息（格式：{"gift_icon":"xxx","gift_show":"xxx",...}）
        if (giftInfo != null) {
            try {
                // Keys must match the ones decode reads, and giftId and giftStatus go in as JSON
                // numbers. JSONObject.put removes a key whose value is null, so a null giftTip,
                // for example, is absent from the JSON and comes back from decode as "".
                JSONObject extInfo = new JSONObject();
                extInfo.put("gift_icon", giftInfo.giftIcon);
                extInfo.put("gift_show", giftInfo.giftShow);
                extInfo.put("gift_id", giftInfo.giftId);
                extInfo.put("gift_coin", giftInfo.giftCoin);
                extInfo.put("gift_status", giftInfo.giftStatus);
                extInfo.put("gift_tip", giftInfo.giftTip);
                extInfo.put("gift_name", giftInfo.giftName);
                extInfo.put("gift_num", giftInfo.giftNum);
                extInfo.put("gift_status_text", giftInfo.giftStatusText);
                payload.content = extInfo.toString();
            } catch (JSONException e) {
                // On failure the payload is still returned, only without gift content.
                e.printStackTrace();
            }
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        // Base fields are restored first; the gift is then parsed from content.
        super.decode(payload);
        // 解析礼物信息
        if (payload.content != null && !payload.content.isEmpty()) {
            try {
                // Content that is not a JSON object throws here, and the catch leaves giftInfo
                // unchanged.
                JSONObject extInfo = new JSONObject(payload.content);
                // A fresh record is built and assigned only at the end, so a failed parse never
                // leaves a half-filled gift in place.
                GiftInfo giftInfo = new GiftInfo();
                giftInfo.giftIcon = extInfo.optString("gift_icon");
                giftInfo.giftShow = extInfo.optString("gift_show");
                // optInt gives 0 for a missing or non-numeric value and converts a numeric string,
                // so {"gift_id":"12"} yields 12.
                giftInfo.giftId = extInfo.optInt("gift_id");
                // optString turns a number into its text, so "gift_coin":50 yields "50", and a
                // missing key yields "".
                giftInfo.giftCoin = extInfo.optString("gift_coin");
                giftInfo.giftStatus = extInfo.optInt("gift_status");
                giftInfo.giftTip = extInfo.optString("gift_tip");
                giftInfo.giftName = extInfo.optString("gift_name");
                giftInfo.giftNum = extInfo.optString("gift_num");
                giftInfo.giftStatusText = extInfo.optString("gift_status_text");
                this.giftInfo = giftInfo;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String digest(Message message) {
        // Returns the same fixed text as searchableContent, whatever the message.
        return "[礼物领取]";
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass fields are written first because the Parcel constructor reads them first
        // with super(in).
        super.writeToParcel(dest, flags);
        if (this.giftInfo != null) {
            // 标记位需先于字段写入，与读取顺序一致
            dest.writeByte((byte) 1);
            // The nine fields are written in the exact order the Parcel constructor reads them.
            // Adding, removing or reordering one here needs the same change there, or every later
            // read is misaligned.
            dest.writeString(this.giftInfo.giftIcon);
            dest.writeString(this.giftInfo.giftShow);
            dest.writeInt(this.giftInfo.giftId);
            dest.writeString(this.giftInfo.giftCoin);
            dest.writeInt(this.giftInfo.giftStatus);
            dest.writeString(this.giftInfo.giftTip);
            dest.writeString(this.giftInfo.giftName);
            dest.writeString(this.giftInfo.giftNum);
            dest.writeString(this.giftInfo.giftStatusText);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    /**
     * Reached through CREATOR when Android rebuilds the object from a parcel.
     */
    protected WfGiftReceiveMessageContent(Parcel in) {
        super(in);
        // Any byte other than 1 leaves giftInfo null, matching the zero written for a missing
        // gift.
        if (in.readByte() == 1) {
            GiftInfo giftInfo = new GiftInfo();
            giftInfo.giftIcon = in.readString();
            giftInfo.giftShow = in.readString();
            giftInfo.giftId = in.readInt();
            giftInfo.giftCoin = in.readString();
            giftInfo.giftStatus = in.readInt();
            giftInfo.giftTip = in.readString();
            giftInfo.giftName = in.readString();
            giftInfo.giftNum = in.readString();
            giftInfo.giftStatusText = in.readString();
            this.giftInfo = giftInfo;
        }
    }

    /**
     * Android finds this static field by name to unparcel the class, so it must stay public,
     * static and named CREATOR.
     */
    public static final Parcelable.Creator<WfGiftReceiveMessageContent> CREATOR = new Parcelable.Creator<WfGiftReceiveMessageContent>() {
        @Override
        public WfGiftReceiveMessageContent createFromParcel(Parcel source) {
            return new WfGiftReceiveMessageContent(source);
        }

        @Override
        public WfGiftReceiveMessageContent[] newArray(int size) {
            return new WfGiftReceiveMessageContent[size];
        }
    };

    /**
     * Plain holder with no logic; the outer class does all of its JSON and parcel conversion.
     */
    public static class GiftInfo {
        public String giftIcon;
        public String giftShow;
        public int giftId;
        public String giftCoin;
        public int giftStatus;
        public String giftTip;
        public String giftName;
        public String giftNum;
        public String giftStatusText;
    }
}
