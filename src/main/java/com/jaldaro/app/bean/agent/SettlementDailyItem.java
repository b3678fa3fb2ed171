/*
 * Holds one day of settlement figures: turnover per channel, an invite rebate, host counts, a
 * total, a share ratio, a share amount and a withdrawal status string. Unlike the other agent
 * beans it doesn't implement Serializable, so Java serialization can't write it as it stands. No
 * method computes anything: ctui_total_share is stored, not derived from ctui_total_turnover and
 * ctui_share_ratio, so the three can disagree if they are set inconsistently.
 */
package com.jaldaro.app.bean.agent;

public class SettlementDailyItem {

    //每日结算
    private String dt;
    private double voice_turnover;//语音总流水
    private double video_turnover;//视频总流水
    private double gift_turnover;//礼物总流水
    private double free_turnover;//免费通话流水
    private double msg_turnover;//私信总流水
    private double invite_recharge_rebate;//邀请用户充值返点

    /**
     * Both counts are ints defaulting to 0, and nothing here keeps income_host_count within
     * active_host_count.
     */
    private int active_host_count;//活跃人数
    private int income_host_count;//产生收益人数

    private double ctui_total_turnover;//用户总流水
    /**
     * A ratio of 0.3 with a total of 200.0 would suggest a share of 60.0, but the class never
     * checks that ctui_total_share matches and keeps whatever was set.
     */
    private double ctui_share_ratio;//分成比例
    private double ctui_total_share;//分成总金额

    /**
     * withdraw_status is free text, and no set of allowed values is enforced here.
     */
    private String withdraw_status;//提现状态

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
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

    public double getFree_turnover() {
        return free_turnover;
    }

    public void setFree_turnover(double free_turnover) {
        this.free_turnover = free_turnover;
    }

    public double getMsg_turnover() {
        return msg_turnover;
    }

    public void setMsg_turnover(double msg_turnover) {
        this.msg_turnover = msg_turnover;
    }

    public double getInvite_recharge_rebate() {
        return invite_recharge_rebate;
    }

    public void setInvite_recharge_rebate(double invite_recharge_rebate) {
        this.invite_recharge_rebate = invite_recharge_rebate;
    }

    public int getActive_host_count() {
        return active_host_count;
    }

    public void setActive_host_count(int active_host_count) {
        this.active_host_count = active_host_count;
    }

    public int getIncome_host_count() {
        return income_host_count;
    }

    public void setIncome_host_count(int income_host_count) {
        this.income_host_count = income_host_count;
    }

    public double getCtui_total_turnover() {
        return ctui_total_turnover;
    }

    public void setCtui_total_turnover(double ctui_total_turnover) {
        this.ctui_total_turnover = ctui_total_turnover;
    }

    public double getCtui_share_ratio() {
        return ctui_share_ratio;
    }

    public void setCtui_share_ratio(double ctui_share_ratio) {
        this.ctui_share_ratio = ctui_share_ratio;
    }

    public double getCtui_total_share() {
        return ctui_total_share;
    }

    public void setCtui_total_share(double ctui_total_share) {
        this.ctui_total_share = ctui_total_share;
    }

    public String getWithdraw_status() {
        return withdraw_status;
    }

    public void setWithdraw_status(String withdraw_status) {
        this.withdraw_status = withdraw_status;
    }
}
