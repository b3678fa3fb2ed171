/*
 * Content under VC:PUSH_MSG carrying a title and a body, with its own JSON and Parcelable handling
 * instead of ContentJson. The byte[] constructor and encode convert the two fields to and from
 * JSON. The Parcel constructor and writeToParcel carry them as two strings in a fixed order.
 */
package com.jaldaro.app.bean.message;

import android.os.Parcel;
import android.util.Log;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 推送消息 自定义（通知栏标题和内容）
 */
@MessageTag(value = "VC:PUSH_MSG", flag = 0)
public class PushMessage extends MessageContent {
    private String push_title;
    private String push_content;

    /**
     * Required by Parcelable; it rebuilds instances through the Parcel constructor.
     */
    public static final Creator<PushMessage> CREATOR = new Creator<PushMessage>() {
        @Override
        public PushMessage createFromParcel(Parcel source) {
            return new PushMessage(source);
        }

        @Override
        public PushMessage[] newArray(int size) {
            return new PushMessage[size];
        }
    };

    public PushMessage() {
    }

    public PushMessage(byte[] data) {
        try {
            JSONObject jsonObject = new JSONObject(new String(data));
            // optString turns a missing key into an empty string, while unparsable bytes leave
            // both fields null.
            push_title = jsonObject.optString("push_title");
            push_content = jsonObject.optString("push_content");
        } catch (JSONException e) {
            Log.e("PushMessage", "Failed to parse push message payload", e);
        }
    }

    /**
     * Reads the title and then the content, the same order writeToParcel writes them; changing one
     * order without the other swaps the fields.
     */
    public PushMessage(Parcel in) {
        push_title = ParcelUtils.readFromParcel(in);
        push_content = ParcelUtils.readFromParcel(in);
    }

    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            // putOpt skips null fields, so an unset title or content is left out of the JSON.
            object.putOpt("push_title", push_title);
            object.putOpt("push_content", push_content);
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }
        return object.toString().getBytes();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        ParcelUtils.writeToParcel(dest, push_title);
        ParcelUtils.writeToParcel(dest, push_content);
    }

    public String getPush_title() {
        return push_title;
    }

    public void setPush_title(String push_title) {
        this.push_title = push_title;
    }

    public String getPush_content() {
        return push_content;
    }

    public void setPush_content(String push_content) {
        this.push_content = push_content;
    }
}
