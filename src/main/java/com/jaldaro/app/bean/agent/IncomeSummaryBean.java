/*
 * Holds aggregated totals using the same turnover and share-income field set as IncomeListItem,
 * plus a women_count int. Every field is a primitive, so an instance that was never filled reads
 * all zeros rather than null, and a missing value can't be told from a real zero. It is
 * Serializable without a serialVersionUID, so its serialized form follows the field list.
 */
package com.jaldaro.app.bean.agent;

import java.io.Serializable;

//汇总总收入统计
public class IncomeSummaryBean implements Serializable{
    /**
     * total_turnover is stored independently; for example, setting voice to 10.0 and video to 5.0
     * leaves it at 0.0 until it is set itself.
     */
    private double total_turnover; //总收入
    private double voice_turnover; //语音
    private double video_turnover; //视频
    private double gift_turnover; //礼物
    private double msg_turnover; //私信
    private double free_turnover; //免费

    /**
     * Share incomes are doubles, so summing many of them may drift in the last digits; rounding is
     * left to whatever formats them.
     */
    private double total_share_income; //分成收益
    private double voice_share_income; //分成收益-语音
    private double video_share_income; //分成收益-视频
    private double host_share_income;

    /**
     * women_count is an int defaulting to 0, and values above 2147483647 would wrap to negative.
     */
    private int women_count;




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

    public int getWomen_count() {
        return women_count;
    }

    public void setWomen_count(int women_count) {
        this.women_count = women_count;
    }
}
