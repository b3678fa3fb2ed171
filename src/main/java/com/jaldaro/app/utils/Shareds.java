/*
 * Stores session data in one private SharedPreferences file through a lazily created singleton:
 * the user id, several tokens, an account string, policy links, a time string and the user info as
 * JSON. initContext must be called before any read or write, because every method looks the file
 * up from mContext. Changing to a different user id deletes every cached remark key, and
 * saveUserRemark writes remarks only for the current user id. Most getters return a fixed default
 * when a key is absent: an empty string, null, 0 or the built-in policy links.
 */
package com.jaldaro.app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.jaldaro.app.base.data.Constants;
import com.jaldaro.app.bean.login.LoginBean;

public class Shareds {
    private Context mContext;
    private static Shareds shareds;
    /**
     * Name of the preference file. clear() empties only this file; SharedsOtherInfo uses a
     * different one.
     */
    private String SHARED_PREFERENCE_KEY = "shared_preference";
    private final String USER_ID = "user_id";
    private final String IM_TOKEN = "im_token";
    private final String WILDFIRE_IM_TOKEN = "wildfire_im_token";
    private final String AGORA_RTM_TOKEN = "agora_rtm_token";
    private final String AGORA_RTC_TOKEN = "agora_rtc_token";
    private final String IM_ACCOUNT = "im_account";
    private final String TOKEN = "token";
    private final String USER_INFO = "user_info";
    private final String CURRENT_TIME = "current_time";
    private final String PROTOCOL_URL = "protocolUrl";//协议链接
    private final String PRIVATE_URL = "privateUrl";//隐私链接
    private final String AGENT_GUILD_ID = "agent_guild_manage_id";  // 当前登录用户的中介公会id

    /**
     * Used only when no link has been stored. The channel query value comes from
     * Constants.APPLICATION_MARKET.
     */
    private final String protocolUrl = "http://www.app.example/protocol.html?channel=" + Constants.APPLICATION_MARKET;
    private final String privateUrl = "http://www.app.example/private.html?channel=" + Constants.APPLICATION_MARKET;

    public Shareds() {
    }

    /**
     * The outer and inner blocks lock the same monitor, so every call takes the class lock. The
     * instance is created once and then reused.
     */
    public static Shareds getInstance() {
        synchronized (Shareds.class) {
            if (shareds == null) {
                synchronized (Shareds.class) {
                    shareds = new Shareds();
                }
            }
            return shareds;
        }
    }

    /**
     * Precondition for every other instance method; until it runs, mContext is null.
     */
    public void initContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 清除数据
     */
    public void clear() {
        // Removes every key in this file, including the user id, the tokens and the cached
        // remarks.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * StringInfo
     */
    public void putString(String key, String info) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).edit();
        // commit writes synchronously on the calling thread before returning.
        editor.putString(key, info).commit();
        editor.commit();
    }

    public String getString(String key, String defaultStr) {
        return mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).getString(key, defaultStr);
    }

    /**
     * IntInfo
     */
    private void putInt(String key, int info) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).edit();
        editor.putInt(key, info).commit();
        editor.commit();
    }

    public void putLong(String key, long info) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).edit();
        editor.putLong(key, info).commit();
        editor.commit();
    }

    private int getInt(String key, int defaulit) {

        return mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).getInt(key, defaulit);
    }

    /**
     * Returns the stored long boxed; it is never null, because the default fills in for a missing
     * key.
     */
    public Long getLong(String key, long defaulit) {

        return mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).getLong(key, defaulit);
    }

    public void putBoolean(String key, boolean isBoolean) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, isBoolean).commit();
        editor.commit();

    }

    public boolean getBoolean(String key, boolean isBoolean) {
        return mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).getBoolean(key, isBoolean);
    }

    /**
     * 保存用户id，切换用户时清除之前用户的备注缓存
     */
    public void setUserId(int Id) {
        // Example: with stored id 5, setUserId(7) removes every key starting with
        // "private_user_remark_" and then saves 7; calling setUserId(7) again keeps the remarks.
        // The first call with a nonzero id also clears them, because a missing id reads as 0.
        if (getUserId() != Id) {
            SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
            SharedPreferences.Editor edit = sp.edit();
            for (String key : sp.getAll().keySet()) {
                if (key.startsWith("private_user_remark_")) {
                    edit.remove(key);
                }
            }
            edit.apply();
        }
        putInt(USER_ID, Id);
    }

    /**
     * Ignores a non-positive id, a myUserId that differs from the stored user id, and a null
     * remark, so a remark cannot be removed here. Example key for users 7 and 12:
     * "private_user_remark_7_12".
     */
    public void saveUserRemark(int myUserId, int otherUserId, String remark) {
        if (myUserId <= 0 || myUserId != getUserId() || otherUserId <= 0 || remark == null) {
            return;
        }
        SharedPreferences sp = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE);
        String key = "private_user_remark_" + myUserId + "_" + otherUserId;
        // A value equal to the one already stored skips the write.
        if (remark.equals(sp.getString(key, null))) {
            return;
        }
        sp.edit().putString(key, remark).apply();
    }

    public int getUserId() {
        return getInt(USER_ID, 0);
    }

    public void setAgentGuildManageId(int id) {
        putInt(AGENT_GUILD_ID, id);
    }

    public int getAgentGuildManageId() {
        return getInt(AGENT_GUILD_ID, 0);
    }

    public void setToken(String value) {
        putString(TOKEN, value);
    }

    /**
     * A missing login token reads as "", while the IM and Agora tokens below read as null.
     */
    public String getToken() {
        return getString(TOKEN, "");
    }

    public void setIm_Token(String value) {
        putString(IM_TOKEN, value);
    }

    public String getIm_Token() {
        return getString(IM_TOKEN, null);
    }

    public void setWildfireImToken(String value) {
        putString(WILDFIRE_IM_TOKEN, value);
    }

    public String getWildfireImToken() {
        return getString(WILDFIRE_IM_TOKEN, null);
    }

    public void setAgoraRtmToken(String value) {
        putString(AGORA_RTM_TOKEN, value);
    }

    public String getAgoraRtmToken() {
        return getString(AGORA_RTM_TOKEN, null);
    }

    public void setAgoraRtcToken(String value) {
        putString(AGORA_RTC_TOKEN, value);
    }

    public String getAgoraRtcToken() {
        return getString(AGORA_RTC_TOKEN, null);
    }

    public String getImAccount() {
        return getString(IM_ACCOUNT, "");
    }

    public void setImAccount(String value) {
        putString(IM_ACCOUNT, value);
    }

    public void setProtocolUrl(String url) {
        putString(PROTOCOL_URL, url);
    }


    public void setPrivateUrl(String url) {
        putString(PRIVATE_URL, url);
    }

    /**
     * A stored link takes priority; otherwise the built-in protocolUrl is returned.
     */
    public String getProtocol_link() {
        return getString(PROTOCOL_URL, protocolUrl);
    }

    public String getPrivate_link() {
        return getString(PRIVATE_URL, privateUrl);
    }


    public void setCurrent_time(String url) {
        putString(CURRENT_TIME, url);
    }

    public String geCurrent_time() {
        return getString(CURRENT_TIME, null);
    }

    public void setMyInfo(LoginBean.UserInfoBean data) {
        if (data == null) {
            return;
        }
        // Stored as JSON through Gson. Null data returns early and leaves the previous info in
        // place.
        putString(USER_INFO, GsonUtils.toJson(data));
    }

    /**
     * Returns null when nothing or an empty string is stored. Otherwise it parses the JSON on each
     * call, so each call yields a new object, and changes to it are kept only after setMyInfo.
     */
    public LoginBean.UserInfoBean getMyInfo() {
        if (TextUtils.isEmpty(getString(USER_INFO, null))){
            return null;
        }else{
            return GsonUtils.fromJson(getString(USER_INFO, null), LoginBean.UserInfoBean.class);
        }
    }
    /**
     * Raw stored JSON, or null when no info has been saved.
     */
    public String getMyInfoJson() {
        return getString(USER_INFO, null);
    }

}
