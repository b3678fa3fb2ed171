/*
 * Carries a gift animation's data over the IM protocol as content type 1009 with the
 * Persist_And_Count flag. encode writes the SvgaInfo fields as a JSON object into the payload
 * content, and decode rebuilds them. writeToParcel and the Parcel constructor move the same fields
 * across Android parcels. The search text and digest are fixed placeholders, so gift names are not
 * searchable.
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
 * 野火IM SVGA动画消息模拟类
 * 用于在野火IM中传递和显示SVGA动画礼物消息
 */
@ContentTag(type = 1009, flag = PersistFlag.Persist_And_Count)
public class WfSvgaMessageContent extends MessageContent {
    private SvgaInfo svgaInfo;

    /**
     * Leaves svgaInfo null until decode or setSvgaInfo sets it.
     */
    public WfSvgaMessageContent() {
    }

    public WfSvgaMessageContent(SvgaInfo svgaInfo) {
        this.svgaInfo = svgaInfo;
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        // 设置可搜索内容
        payload.searchableContent = "[SVGA动画]";
        
        // With no svgaInfo, the payload holds only what super.encode set plus the search text.
        if (svgaInfo != null) {
            try {
                JSONObject customData = new JSONObject();
                customData.put("id", svgaInfo.id);
                customData.put("coin", svgaInfo.coin);
                customData.put("icon", svgaInfo.icon);
                customData.put("name", svgaInfo.name);
                // The JSON key is show_image while the Java field is showImage; decode reads the
                // same key, so both sides must change together.
                customData.put("show_image", svgaInfo.showImage);
                customData.put("num", svgaInfo.num);
                
                payload.content = customData.toString();
            } catch (JSONException e) {
                // A JSON failure is only printed, and payload.content stays as super.encode left
                // it.
                e.printStackTrace();
            }
        }
        
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        
        // Missing or empty content leaves svgaInfo as it was, which may be null.
        if (payload.content != null && !payload.content.isEmpty()) {
            try {
                JSONObject customData = new JSONObject(payload.content);
                
                SvgaInfo info = new SvgaInfo();
                // The opt getters do not throw on absent keys: a missing int becomes 0 and a
                // missing string becomes empty. A payload without num therefore decodes to 0,
                // which the message view shows as a single gift.
                info.id = customData.optInt("id");
                info.coin = customData.optInt("coin");
                info.icon = customData.optString("icon");
                info.name = customData.optString("name");
                info.showImage = customData.optString("show_image");
                info.num = customData.optInt("num");
                
                // svgaInfo is replaced only after parsing succeeds. A malformed string throws in
                // the JSONObject constructor and keeps the previous value.
                this.svgaInfo = info;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public SvgaInfo getSvgaInfo() {
        return svgaInfo;
    }

    public void setSvgaInfo(SvgaInfo svgaInfo) {
        this.svgaInfo = svgaInfo;
    }

    // SVGA动画数据类
    public static class SvgaInfo {
        /**
         * A plain mutable holder. coin and num are ints, and encode and the parcel code write them
         * as numbers.
         */
        public int id;
        public int coin;
        public String icon;
        public String name;
        public String showImage;
        public int num;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        if (svgaInfo != null) {
            // A presence byte comes before the fields so the Parcel constructor can tell a null
            // svgaInfo from a filled one. The field write order here must match the read order
            // there.
            dest.writeByte((byte) 1);
            dest.writeInt(svgaInfo.id);
            dest.writeInt(svgaInfo.coin);
            dest.writeString(svgaInfo.icon);
            dest.writeString(svgaInfo.name);
            dest.writeString(svgaInfo.showImage);
            dest.writeInt(svgaInfo.num);
        } else {
            dest.writeByte((byte) 0);
        }
    }

    protected WfSvgaMessageContent(Parcel in) {
        // The superclass reads its part first, mirroring writeToParcel, which calls super before
        // writing its own fields.
        super(in);
        if (in.readByte() == 1) {
            svgaInfo = new SvgaInfo();
            svgaInfo.id = in.readInt();
            svgaInfo.coin = in.readInt();
            svgaInfo.icon = in.readString();
            svgaInfo.name = in.readString();
            svgaInfo.showImage = in.readString();
            svgaInfo.num = in.readInt();
        }
    }

    /**
     * Android uses this creator to rebuild the content from a Parcel through the protected
     * constructor.
     */
    public static final Parcelable.Creator<WfSvgaMessageContent> CREATOR = new Parcelable.Creator<WfSvgaMessageContent>() {
        @Override
        public WfSvgaMessageContent createFromParcel(Parcel in) {
            return new WfSvgaMessageContent(in);
        }

        @Override
        public WfSvgaMessageContent[] newArray(int size) {
            return new WfSvgaMessageContent[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String digest(Message message) {
        // The same placeholder as the search text, so conversation previews never show the gift
        // name.
        return "[SVGA动画]";
    }
}
