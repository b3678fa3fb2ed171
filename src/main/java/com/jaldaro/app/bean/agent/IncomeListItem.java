/*
 * Holds one row of income detail: identity fields for a host, turnover amounts split into voice,
 * video, gift, message and free calls, the matching share-income amounts, and binding and
 * last-online text. Nothing ties the totals to their parts: total_turnover is stored as given
 * rather than summed from the other turnover fields, so any consistency between them depends on
 * what was set. Because it implements Serializable with no serialVersionUID, the JVM derives the
 * version from the class shape, so adding or removing a field stops earlier serialized instances
 * from being read back.
 */
package com.jaldaro.app.bean.agent;

import java.io.Serializable;

public class IncomeListItem implements Serializable{
    //收入明细
    private int id;
    /**
     * host_id is an int while user_profile_id is a String; they are separate identifiers, and no
     * conversion between them happens here.
     */
    private int host_id;
    private String user_profile_id;
    private String nick_name;

    /**
     * These amounts are doubles, so sums can carry binary rounding error; for example, 0.1 + 0.2
     * gives 0.30000000000000004.
     */
    private double host_share;
    private double total_turnover;//总流水
    private double voice_turnover;//语音收入
    private double video_turnover;//视频收入
    private double gift_turnover;//礼物收入
    private double msg_turnover;//发消息收入
    private double free_turnover;//免费通话

    private double total_share_income;//总分成收益
    private double voice_share_income;//语音分成收益
    private double video_share_income;//视频分成收益
    private double host_share_income;

    /**
     * Dates and times are kept as raw strings with no parsing, so their format is whatever the
     * setter received.
     */
    private String binded_at;//绑定日期
    private String last_online_at;//最后在线时间
    /**
     * guild_manage_id defaults to 0 when never set, which can't be told apart from a real id of 0.
     */
    private int guild_manage_id;//当前工会管理Id

    private String dt;

    /**
     * Every getter and setter below reads or writes its field directly, with no validation or
     * defaulting.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getHost_id() {
        return host_id;
    }

    public void setHost_id(int host_id) {
        this.host_id = host_id;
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

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public double getHost_share() {
        return host_share;
    }

    public void setHost_share(double host_share) {
        this.host_share = host_share;
    }

    public double getTotal_turnover() {
        return total_turnover;
    }

    public void setTotal_turnover(double total_turnover) {
        this.total_turnover = total_turnover;
    }

    public double getVoice_turnover() {
        return voice_turnover;
    }

    public void setVoice_turnover(double voice_turnover) {
        this.voice_turnover = voice_turnover;
    }

    public double getVideo_turnover() {
        return video_turnover;
    }

    public void setVideo_turnover(double video_turnover) {
        this.video_turnover = video_turnover;
    }

    public double getGift_turnover() {
        return gift_turnover;
    }

    public void setGift_turnover(double gift_turnover) {
        this.gift_turnover = gift_turnover;
    }

    public double getMsg_turnover() {
        return msg_turnover;
    }

    public void setMsg_turnover(double msg_turnover) {
        this.msg_turnover = msg_turnover;
    }

    public double getFree_turnover() {
        return free_turnover;
    }

    public void setFree_turnover(double free_turnover) {
        this.free_turnover = free_turnover;
    }

    public double getTotal_share_income() {
        return total_share_income;
    }

    public void setTotal_share_income(double total_share_income) {
        this.total_share_income = total_share_income;
    }

    public double getVoice_share_income() {
        return voice_share_income;
    }

    public void setVoice_share_income(double voice_share_income) {
        this.voice_share_income = voice_share_income;
    }

    public double getVideo_share_income() {
        return video_share_income;
    }

    public void setVideo_share_income(double video_share_income) {
        this.video_share_income = video_share_income;
    }

    public double getHost_share_income() {
        return host_share_income;
    }

    public void setHost_share_income(double host_share_income) {
        this.host_share_income = host_share_income;
    }

    public String getBinded_at() {
        return binded_at;
    }

    public void setBinded_at(String binded_at) {
        this.binded_at = binded_at;
    }

    public String getLast_online_at() {
        return last_online_at;
    }

    public void setLast_online_at(String last_online_at) {
        this.last_online_at = last_online_at;
    }

    public int getGuild_manage_id() {
        return guild_manage_id;
    }

    public void setGuild_manage_id(int guild_manage_id) {
        this.guild_manage_id = guild_manage_id;
    }
}
