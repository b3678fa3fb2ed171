/*
 * Defines a custom chat message that carries a user profile card, tagged with a message type name
 * for the messaging library. The card data lives in the nested ExtInfo. For transport, encode
 * writes it, plus any user info set on the base class, as JSON bytes. The byte-array constructor
 * reads them back, parsing ext_info with Gson and user through the base class helper. For Parcel
 * passing, writeToParcel and the Parcel constructor move only the ExtInfo, which in turn writes
 * and reads its fields in one fixed order. JSON errors are caught and logged, leaving fields unset
 * rather than thrown.
 */
package com.jaldaro.app.bean.message;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import com.google.gson.Gson;
import com.socks.library.KLog;

import io.rong.common.ParcelUtils;
import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息
 */
@MessageTag(value = "VC:PROFILE_CARD", flag = 3)
public class CustomCardBean extends MessageContent {

    /**
     * Lets Android rebuild the message from a Parcel through the Parcel constructor. newArray only
     * allocates an empty array.
     */
    public static final Creator<CustomCardBean> CREATOR = new Creator<CustomCardBean>() {
        @Override
        public CustomCardBean createFromParcel(Parcel source) {
            return new CustomCardBean(source);
        }

        @Override
        public CustomCardBean[] newArray(int size) {
            return new CustomCardBean[size];
        }
    };
    /**
     * The message's own payload. It stays null until set, and stays null if parsing in the
     * byte-array constructor fails.
     */
    private ExtInfo ext_info;

    /**
     * Builds an empty card to fill in code. It has no ext info until setExtInfo is called, and
     * encode omits that key while it is null.
     */
    public CustomCardBean() {
    }

    /**
     * 序列化消息内容到 json byte 数组。
     */
    @Override
    public byte[] encode() {
        JSONObject object = new JSONObject();
        try {
            // Keys are added only when their values exist, so a card with neither ext info nor
            // user info encodes to an empty JSON object.
            if (this.getExtInfo() != null) {
                object.putOpt("ext_info", this.getExtInfo().toJson());
            }

            // User info set on the base class travels under "user", the key the byte-array
            // constructor checks for.
            if (this.getJSONUserInfo() != null) {
                object.putOpt("user", this.getJSONUserInfo());
            }
        } catch (JSONException e) {
            Log.getStackTraceString(e);
        }

        KLog.d("CustomCardBean = ", "encode: " + object.toString());
        // This JSON text is the payload. The byte-array constructor expects the same two keys, so
        // renaming one here means renaming it there too.
        return object.toString().getBytes();
    }

    /**
     * 写入 Parcel 数据。
     *
     * @param dest 目标 Parcel
     * @param flag 设置序列化 flag
     */
    @Override
    public void writeToParcel(Parcel dest, int flag) {
        // Only ext info is written, so the Parcel constructor must read exactly this one value and
        // nothing more.
        ParcelUtils.writeToParcel(dest, this.getExtInfo());
    }

    public CustomCardBean(byte[] data) {
        try {
            // Decodes bytes in the shape encode produces. Malformed input throws, is caught below,
            // and leaves the card without ext info or user.
            JSONObject jsonObject = new JSONObject(new String(data));

            // optString yields the nested ext_info object as JSON text, and Gson then maps it onto
            // ExtInfo by field name. This is why toJson writes keys equal to ExtInfo's field
            // names.
            this.setExtInfo(parseJsonBean(jsonObject.optString("ext_info")));

            // user is optional and is read only when present, because getJSONObject throws when
            // the key is missing.
            if (jsonObject.has("user")) {
                this.setUserInfo(parseJsonToUserInfo(jsonObject.getJSONObject("user")));
            }
        } catch (Exception e) {
            KLog.d("Exception = " + e.getMessage());
            Log.getStackTraceString(e);
        }
    }

    /**
     * Gson matches JSON keys to ExtInfo field names directly and ignores keys with no matching
     * field. A field renamed in ExtInfo therefore silently stops being filled.
     */
    private ExtInfo parseJsonBean(String model) {
        Gson gson = new Gson();
        return gson.fromJson(model, ExtInfo.class);
    }

    /**
     * Mirrors writeToParcel by reading back the single ExtInfo written there, using ExtInfo's own
     * Parcel constructor through its class.
     */
    public CustomCardBean(Parcel source) {
        this.setExtInfo(ParcelUtils.readFromParcel(source, ExtInfo.class));
    }

    public ExtInfo getExtInfo() {
        return ext_info;
    }

    public void setExtInfo(ExtInfo ext_info) {
        this.ext_info = ext_info;
    }

    @Override
    public int describeContents() {
        // No file descriptors are carried, so this returns 0.
        return 0;
    }

    /**
     * The profile card fields. It is Parcelable so it can be nested inside the message's Parcel,
     * and its field names double as the JSON keys.
     */
    public static class ExtInfo implements Parcelable {

        private int user_id;
        private String nick_name;
        private int gender;
        private String avatar;
        private String self_intro;
        private String level_info;
        private String city;
        private int age;
        private int level;
        private List<String> tags;
        private List<String> love_tags;
        private List<String> posters;
        private int followed;
        private int show_wechat;

        /**
         * Builds the object encode writes under ext_info. A null list is passed to put as null,
         * which removes the key, so absent lists and null strings simply do not appear. If any put
         * throws, the error is logged and the object built so far is returned.
         */
        public JSONObject toJson() {
            JSONObject object = new JSONObject();
            try {
                object.put("user_id", this.getUser_id());
                object.put("nick_name", this.getNick_name());
                object.put("gender", this.getGender());
                object.put("avatar", this.getAvatar());
                object.put("self_intro", this.getSelf_intro());
                object.put("level_info", this.getLevel_info());
                object.put("city", this.getCity());
                object.put("age", this.getAge());
                object.put("level", this.getLevel());
                object.put("tags", this.getTags() == null ? null : new JSONArray(this.getTags()));
                object.put("posters", this.getPosters() == null ? null : new JSONArray(this.getPosters()));
                object.put("love_tags", this.getLove_tags() == null ? null : new JSONArray(this.getLove_tags()));
                object.put("followed", this.getFollowed());
                object.put("show_wechat", this.getShow_wechat());
            } catch (Exception e) {
                KLog.d("Exception = " + e.getMessage());
            }
            return object;
        }

        /**
         * Lets the library rebuild an ExtInfo from a Parcel through the Parcel constructor below.
         */
        public static final Creator<ExtInfo> CREATOR = new Creator<ExtInfo>() {
            @Override
            public ExtInfo createFromParcel(Parcel source) {
                return new ExtInfo(source);
            }

            @Override
            public ExtInfo[] newArray(int size) {
                return new ExtInfo[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * 写入接口，目前已实现ArrayList自动序列化
         *
         * @param dest  目标 Parcel
         * @param flags
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the Parcel layout. ExtInfo(Parcel) must read each value at the same
            // position, so a new field has to be added at the same place in both methods.
            ParcelUtils.writeToParcel(dest, this.getUser_id());
            ParcelUtils.writeToParcel(dest, this.getNick_name());
            ParcelUtils.writeToParcel(dest, this.getGender());
            ParcelUtils.writeToParcel(dest, this.getAvatar());
            ParcelUtils.writeToParcel(dest, this.getSelf_intro());
            ParcelUtils.writeToParcel(dest, this.getLevel_info());
            ParcelUtils.writeToParcel(dest, this.getCity());
            ParcelUtils.writeToParcel(dest, this.getAge());
            ParcelUtils.writeToParcel(dest, this.getLevel());
            ParcelUtils.writeToParcel(dest, this.getTags());
            ParcelUtils.writeToParcel(dest, this.getPosters());
            ParcelUtils.writeToParcel(dest, this.getLove_tags());
            ParcelUtils.writeToParcel(dest, this.getFollowed());
            ParcelUtils.writeToParcel(dest, this.getShow_wechat());

        }
        /**
         * Gson uses this no-argument constructor when it is present, and code uses it to build a
         * card before calling the setters.
         */
        public ExtInfo() {

        }

        /**
         * 读取接口，目前已实现ArrayList自动序列化
         *
         * @param source
         */
        public ExtInfo(Parcel source) {
            // Reads in exactly the order writeToParcel wrote, with int reads facing int writes and
            // string reads facing string writes. For example, swapping the gender and nick_name
            // reads would misread both values and everything after them.
            this.setUser_id(ParcelUtils.readIntFromParcel(source));
            this.setNick_name(ParcelUtils.readFromParcel(source));
            this.setGender(ParcelUtils.readIntFromParcel(source));
            this.setAvatar(ParcelUtils.readFromParcel(source));
            this.setSelf_intro(ParcelUtils.readFromParcel(source));
            this.setLevel_info(ParcelUtils.readFromParcel(source));
            this.setCity(ParcelUtils.readFromParcel(source));
            this.setAge(ParcelUtils.readIntFromParcel(source));
            this.setLevel(ParcelUtils.readIntFromParcel(source));
            // The three lists come back as lists of String, read in the order tags, posters,
            // love_tags that the writer used.
            this.setTags(ParcelUtils.readListFromParcel(source, String.class));
            this.setPosters(ParcelUtils.readListFromParcel(source, String.class));
            this.setLove_tags(ParcelUtils.readListFromParcel(source, String.class));
            this.setFollowed(ParcelUtils.readIntFromParcel(source));
            this.setShow_wechat(ParcelUtils.readIntFromParcel(source));

        }

        public int getUser_id() {
            return user_id;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public void setNick_name(String nick_name) {
            this.nick_name = nick_name;
        }

        public int getGender() {
            return gender;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getSelf_intro() {
            return self_intro;
        }

        public void setSelf_intro(String self_intro) {
            this.self_intro = self_intro;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }

        public List<String> getLove_tags() {
            return love_tags;
        }

        public void setLove_tags(List<String> love_tags) {
            this.love_tags = love_tags;
        }

        public List<String> getPosters() {
            return posters;
        }

        public void setPosters(List<String> posters) {
            this.posters = posters;
        }

        public int getFollowed() {
            return followed;
        }

        public void setFollowed(int followed) {
            this.followed = followed;
        }

        public int getShow_wechat() {
            return show_wechat;
        }

        public void setShow_wechat(int show_wechat) {
            this.show_wechat = show_wechat;
        }

        public String getLevel_info() {
            return level_info;
        }

        public void setLevel_info(String level_info) {
            this.level_info = level_info;
        }

    }
}
