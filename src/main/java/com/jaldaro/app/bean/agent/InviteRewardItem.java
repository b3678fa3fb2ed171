/*
 * Holds one invite record: a date string, the invited user's profile id and nickname, and the
 * recharge coins and amount as doubles. Both numbers default to 0.0 and the strings to null until
 * set, and no accessor validates or converts. It is Serializable with no declared
 * serialVersionUID.
 */
package com.jaldaro.app.bean.agent;

import java.io.Serializable;

public class InviteRewardItem implements Serializable{
    //邀请会员记录
    private String dt;
    private String user_profile_id;
    private String nick_name;
    /**
     * Coins and amount are separate fields, and nothing here derives one from the other.
     */
    private double invite_recharge_coins;
    private double invite_recharge_amount;

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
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

    public double getInvite_recharge_coins() {
        return invite_recharge_coins;
    }

    public void setInvite_recharge_coins(double invite_recharge_coins) {
        this.invite_recharge_coins = invite_recharge_coins;
    }

    public double getInvite_recharge_amount() {
        return invite_recharge_amount;
    }

    public void setInvite_recharge_amount(double invite_recharge_amount) {
        this.invite_recharge_amount = invite_recharge_amount;
    }
}
