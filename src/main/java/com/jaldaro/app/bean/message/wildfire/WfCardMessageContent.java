/*
 * Carries a user card through the Wildfire chat SDK as content type 1010. encode writes the seven
 * profile fields to a JSON string in the payload, and decode reads them back under the same keys,
 * so the key names in the two methods must match.
 */
package com.jaldaro.app.bean.message.wildfire;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.MessageContent;
import cn.wildfirechat.message.core.ContentTag;
import cn.wildfirechat.message.core.MessagePayload;
import cn.wildfirechat.message.core.PersistFlag;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息内容: 用户名片
 * 消息类型：1010
 */
@ContentTag(type = 1010, flag = PersistFlag.Persist_And_Count)
public class WfCardMessageContent extends MessageContent {
    private int userId;
    private String nickName;
    private String city;
    private String selfIntro;
    private int gender;
    private int age;
    private int is_vip;

    public WfCardMessageContent() {
    }

    @Override
    public MessagePayload encode() {
        MessagePayload payload = super.encode();
        // This is set before the JSON is built, so the payload keeps the fixed card label as
        // searchable content even if building the JSON fails.
        payload.searchableContent = "[用户名片]";
        try {
            JSONObject json = new JSONObject();
            json.put("user_id", userId);
            // JSONObject.put with a null value removes the key, so a null nickName, city or
            // selfIntro is left out and decodes as an empty string through optString.
            json.put("nick_name", nickName);
            json.put("city", city);
            json.put("self_intro", selfIntro);
            json.put("gender", gender);
            json.put("age", age);
            json.put("is_vip", is_vip);
            payload.content = json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    @Override
    public void decode(MessagePayload payload) {
        super.decode(payload);
        // Null or empty content skips parsing, so the ints stay 0 and the strings stay null; a
        // missing int key also reads as 0 through optInt.
        if (payload.content != null && !payload.content.isEmpty()) {
            try {
                JSONObject json = new JSONObject(payload.content);
                userId = json.optInt("user_id");
                nickName = json.optString("nick_name");
                city = json.optString("city");
                selfIntro = json.optString("self_intro");
                gender = json.optInt("gender");
                age = json.optInt("age");
                is_vip = json.optInt("is_vip");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public String digest(Message message) {
        return "[用户名片]";
    }

    public int getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getCity() {
        return city;
    }

    public String getSelfIntro() {
        return selfIntro;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public int getIs_vip() {
        return is_vip;
    }
}
