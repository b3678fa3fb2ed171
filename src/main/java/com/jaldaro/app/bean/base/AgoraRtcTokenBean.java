/*
 * Read-only credentials for joining one call channel: the token, the channel it is for, the user
 * id it was issued to, and its expiry as a long.
 */
package com.jaldaro.app.bean.base;

/**
 * RTC token of a call channel (/auth/agora/rtc_token).
 */
public class AgoraRtcTokenBean {

    private String rtc_token;
    private String channel_name;
    private int uid;
    private long expire_at;

    public String getRtc_token() {
        return rtc_token;
    }

    public String getChannel_name() {
        return channel_name;
    }

    public int getUid() {
        return uid;
    }

    public long getExpire_at() {
        return expire_at;
    }
}
