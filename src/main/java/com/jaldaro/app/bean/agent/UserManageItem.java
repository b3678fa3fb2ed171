/*
 * Holds one managed user's row: numeric and string ids, nickname, avatar URL string, online and
 * account status strings, a real-name flag, contract status, bind and unbind dates, charm value
 * and guild management id. The accessors pass values straight through; statuses and dates stay as
 * raw strings with no parsing, and unset strings read null. It is Serializable without a
 * serialVersionUID, so changing its fields alters the derived serialized version.
 */
package com.jaldaro.app.bean.agent;

import java.io.Serializable;

public class UserManageItem implements Serializable{
    private int id;//id
    private String user_profile_id;//用户id
    private String nick_name;//用户昵称
    private String avatar;//用户头像URL

    private String online_status;//连接状态
    private String user_status;//正常/限制
    /**
     * real_name_verified is a primitive boolean, so an unset value reads false, the same as an
     * explicit false.
     */
    private boolean real_name_verified;//是否实名认证
    private String contract_status;//是否签署合约
    private String binded_at;//绑定日期
    /**
     * unbinded_at reads null until set, so a null here can't by itself tell a still-bound user
     * from missing data.
     */
    private String unbinded_at;//解绑日期

    /**
     * charm_value is an int here, while AccostMainBean keeps a charm_value as a String, so moving
     * a value between them needs parsing.
     */
    private int charm_value;//用户魅力值
    private int guild_manage_id;//当前工会管理Id

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUser_profile_id() {
        return user_profile_id;
    }

    public void setUser_profile_id(String user_profile_id) {
        this.user_profile_id = user_profile_id;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getOnline_status() {
        return online_status;
    }

    public void setOnline_status(String online_status) {
        this.online_status = online_status;
    }

    public String getUser_status() {
        return user_status;
    }

    public void setUser_status(String user_status) {
        this.user_status = user_status;
    }

    public boolean isReal_name_verified() {
        return real_name_verified;
    }

    public void setReal_name_verified(boolean real_name_verified) {
        this.real_name_verified = real_name_verified;
    }

    public String getContract_status() {
        return contract_status;
    }

    public void setContract_status(String contract_status) {
        this.contract_status = contract_status;
    }

    public String getBinded_at() {
        return binded_at;
    }

    public void setBinded_at(String binded_at) {
        this.binded_at = binded_at;
    }

    public String getUnbinded_at() {
        return unbinded_at;
    }

    public void setUnbinded_at(String unbinded_at) {
        this.unbinded_at = unbinded_at;
    }

    public int getCharm_value() {
        return charm_value;
    }

    public void setCharm_value(int charm_value) {
        this.charm_value = charm_value;
    }

    public int getGuild_manage_id() {
        return guild_manage_id;
    }

    public void setGuild_manage_id(int guild_manage_id) {
        this.guild_manage_id = guild_manage_id;
    }
}
