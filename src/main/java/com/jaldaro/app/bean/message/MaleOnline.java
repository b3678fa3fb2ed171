/*
 * Read-only user record with id, nickname, avatar and an int is_vip; there are no setters, so
 * unset strings are null and ints are 0.
 */
package com.jaldaro.app.bean.message;

/**
 * 男用户上线提醒
 */
public class MaleOnline {
    private int user_id;
    private String nick_name;
    private String avatar;
    private int is_vip;

    public int getUser_id() {
        return user_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getIs_vip() {
        return is_vip;
    }
}
