/*
 * Holds one GiftInfo and converts it between the wildfire payload and a Parcel. encode and decode
 * map it to a flat JSON object in the payload content, using snake_case keys. writeToParcel and
 * the Parcel constructor carry the same ten fields behind a presence byte. The class is flagged
 * Persist_And_Count, and its digest and searchable text are fixed labels.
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
 * 自定义消息内容: 礼物消息
 * 消息类型：1000
 */
@ContentTag(flag = PersistFlag.Persist_And_Count, type = 1000)
public class WfGiftMessageContent extends MessageContent {
    /**
     * Stays null until it is set or decoded. While it is null, encode writes no content and the
     * parcel carries only a 0 marker.
     */
    private GiftInfo giftInfo;

    public WfGiftMessageContent() {
    }

    public WfGiftMessageContent(GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        payload.searchableContent = "[礼物]";
        
        // With no gift, payload.content stays whatever super.encode set.
        if (giftInfo != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                // These key names must match the ones decode reads, such as gift_num. Renaming a
                // key on one side silently drops that field on the round trip.
                jsonObject.put("gift_icon", giftInfo.giftIcon);
                jsonObject.put("gift_show", giftInfo.giftShow);
                jsonObject.put("gift_id", giftInfo.giftId);
                jsonObject.put("gift_coin", giftInfo.giftCoin);
                jsonObject.put("gift_status", giftInfo.giftStatus);
                jsonObject.put("gift_tip", giftInfo.giftTip);
                jsonObject.put("gift_name", giftInfo.giftName);
                jsonObject.put("gift_num", giftInfo.giftNum);
                jsonObject.put("gift_status_text", giftInfo.giftStatusText);
                jsonObject.put("gift_type", giftInfo.giftType);
                
                payload.content = jsonObject.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        if (payload.content != null && !payload.content.isEmpty()) {
            try {
                JSONObject jsonObject = new JSONObject(payload.content);
                // A fresh GiftInfo replaces the old one only after the JSON text parses. A parse
                // failure throws before this line and keeps the previous giftInfo.
                GiftInfo gift = new GiftInfo();
                gift.giftIcon = jsonObject.optString("gift_icon");
                gift.giftShow = jsonObject.optString("gift_show");
                // optInt gives 0 for a missing or non-numeric value, and optString gives an empty
                // string for a missing key, so decoded string fields are never null.
                gift.giftId = jsonObject.optInt("gift_id");
                // giftCoin and giftNum are kept as text here, matching how the message view prints
                // them.
                gift.giftCoin = jsonObject.optString("gift_coin");
                gift.giftStatus = jsonObject.optInt("gift_status");
                gift.giftTip = jsonObject.optString("gift_tip");
                gift.giftName = jsonObject.optString("gift_name");
                gift.giftNum = jsonObject.optString("gift_num");
                gift.giftStatusText = jsonObject.optString("gift_status_text");
                gift.giftType = jsonObject.optString("gift_type");
                this.giftInfo = gift;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        return "[礼物]";
    }

    public GiftInfo getGiftInfo() {
        return giftInfo;
    }

    public void setGiftInfo(GiftInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    /**
     * A plain mutable holder: giftId and giftStatus are ints and the other eight fields are
     * strings.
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
        public String giftType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (giftInfo != null) {
            // The presence byte tells the reader whether the ten field values follow it.
            dest.writeByte((byte) 1);
            dest.writeString(giftInfo.giftIcon);
            dest.writeString(giftInfo.giftShow);
            // Parcel has no keys, so this order must match the Parcel constructor exactly; any
            // mismatch shifts every later value.
            dest.writeInt(giftInfo.giftId);
            dest.writeString(giftInfo.giftCoin);
            dest.writeInt(giftInfo.giftStatus);
            dest.writeString(giftInfo.giftTip);
            dest.writeString(giftInfo.giftName);
            dest.writeString(giftInfo.giftNum);
            dest.writeString(giftInfo.giftStatusText);
            dest.writeString(giftInfo.giftType);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    protected WfGiftMessageContent(Parcel in) {
        super(in);
        byte hasGift = in.readByte();
        // Any byte other than 1 leaves giftInfo null, the same as a content written without a
        // gift.
        if (hasGift == 1) {
            GiftInfo gift = new GiftInfo();
            gift.giftIcon = in.readString();
            gift.giftShow = in.readString();
            gift.giftId = in.readInt();
            gift.giftCoin = in.readString();
            gift.giftStatus = in.readInt();
            gift.giftTip = in.readString();
            gift.giftName = in.readString();
            gift.giftNum = in.readString();
            gift.giftStatusText = in.readString();
            gift.giftType = in.readString();
            this.giftInfo = gift;
        }
    }

    public static final Parcelable.Creator<WfGiftMessageContent> CREATOR = new Parcelable.Creator<WfGiftMessageContent>() {
        @Override
        public WfGiftMessageContent createFromParcel(Parcel source) {
            return new WfGiftMessageContent(source);
        }

        @Override
        public WfGiftMessageContent[] newArray(int size) {
            return new WfGiftMessageContent[size];
        }
    };
}
