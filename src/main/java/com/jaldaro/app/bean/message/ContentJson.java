/*
 * Converts custom message contents to and from JSON bytes. encode writes msg_type, a
 * Gson-serialized ext_info and the sender's user info. decode parses the bytes and puts the user
 * info back on the content. ext maps the ext_info object onto a bean class.
 */
package com.jaldaro.app.bean.message;

import com.google.gson.Gson;
import com.socks.library.KLog;

import io.rong.imlib.model.MessageContent;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 融云自定义消息的 json 编解码: {"msg_type":.., "ext_info":{..}, "user":{..}}
 */
class ContentJson {
    private static final Gson GSON = new Gson();

    static byte[] encode(MessageContent content, Object msgType, Object extInfo) {
        JSONObject json = new JSONObject();
        try {
            // putOpt drops null values, so a null msgType leaves the key out entirely.
            json.putOpt("msg_type", msgType);
            if (extInfo != null) {
                json.put("ext_info", new JSONObject(GSON.toJson(extInfo)));
            }
            json.putOpt("user", content.getJSONUserInfo());
        } catch (JSONException e) {
            KLog.d("ContentJson encode " + e.getMessage());
        }
        return json.toString().getBytes();
    }

    static JSONObject decode(MessageContent content, byte[] data) {
        try {
            JSONObject json = new JSONObject(new String(data));
            if (json.has("user")) {
                content.setUserInfo(content.parseJsonToUserInfo(json.getJSONObject("user")));
            }
            return json;
        } catch (JSONException e) {
            KLog.d("ContentJson decode " + e.getMessage());
            // On unparsable bytes this empty object makes ext return null instead of throwing.
            return new JSONObject();
        }
    }

    static <T> T ext(JSONObject json, Class<T> type) {
        JSONObject ext = json.optJSONObject("ext_info");
        return ext == null ? null : GSON.fromJson(ext.toString(), type);
    }
}
