/*
 * Base content class; getJSONUserInfo and parseJsonToUserInfo map the sender to JSON keys id,
 * name, portrait and extra, with a missing or empty id giving null.
 */
package io.rong.imlib.model;

import android.net.Uri;
import android.os.Parcelable;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for the RongCloud IMLib SDK (not served): base of every content; encode() gives the bytes a
 * subclass reads back in its (byte[]) constructor. The sender's UserInfo travels as JSON "user". */
public abstract class MessageContent implements Parcelable {
    private UserInfo userInfo;

    public MessageContent() {
    }

    public MessageContent(byte[] data) {
    }

    public abstract byte[] encode();

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public JSONObject getJSONUserInfo() {
        if (userInfo == null || userInfo.getUserId() == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("id", userInfo.getUserId());
            json.putOpt("name", userInfo.getName());
            if (userInfo.getPortraitUri() != null) {
                json.put("portrait", userInfo.getPortraitUri().toString());
            }
            json.putOpt("extra", userInfo.getExtra());
        } catch (JSONException e) {
            return null;
        }
        return json;
    }

    public UserInfo parseJsonToUserInfo(JSONObject json) {
        String id = json.optString("id");
        if (TextUtils.isEmpty(id)) {
            return null;
        }
        String portrait = json.optString("portrait");
        UserInfo info = new UserInfo(id, json.optString("name"), TextUtils.isEmpty(portrait) ? null : Uri.parse(portrait));
        if (json.has("extra")) {
            info.setExtra(json.optString("extra"));
        }
        return info;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
