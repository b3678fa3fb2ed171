/*
 * Holds one monthly activity's start and end dates, total recharge, rebate rate and rule text,
 * plus three lists: rebate text entries, gift bar entries and reward gifts. Every getter returns
 * the stored value, which is null when unset, and no getter substitutes "" or an empty list. Dates
 * and amounts are plain strings, so ordering dates or summing amounts requires the caller to parse
 * them.
 */
package com.jaldaro.app.bean.home;

import java.util.List;

public class MoonActionMainBean {
    /**
     * No date format is enforced, and nothing checks that the end date comes after the start date.
     */
    private String act_s_date;//月度活动开始时间
    private String act_e_date;//月度活动结束时间
    private String act_recharge;//月度活动总充值
    /**
     * The rate is text, so a value such as "10%" is shown as given and cannot be used in a
     * calculation without parsing.
     */
    private String act_rebate;//月度返利率
    private List<MoonCoinBean> act_rebate_list;//月度充值文字列表
    private List<MoonGiftBean> act_gift_list;//礼物栏信息
    private String act_rule;//活动规则

    /**
     * The reward list is separate from the gift bar list even though both hold gifts, and each
     * uses its own entry type.
     */
    private List<MoonRewardBean> act_reward_list;//奖励礼物


    public String getAct_recharge() {
        return act_recharge;
    }

    public void setAct_recharge(String act_recharge) {
        this.act_recharge = act_recharge;
    }

    public String getAct_rebate() {
        return act_rebate;
    }

    public void setAct_rebate(String act_rebate) {
        this.act_rebate = act_rebate;
    }

    public String getAct_rule() {
        return act_rule;
    }

    public void setAct_rule(String act_rule) {
        this.act_rule = act_rule;
    }

    public String getAct_s_date() {
        return act_s_date;
    }

    public void setAct_s_date(String act_s_date) {
        this.act_s_date = act_s_date;
    }

    public String getAct_e_date() {
        return act_e_date;
    }

    public void setAct_e_date(String act_e_date) {
        this.act_e_date = act_e_date;
    }

    public List<MoonCoinBean> getAct_rebate_list() {
        return act_rebate_list;
    }

    public void setAct_rebate_list(List<MoonCoinBean> act_rebate_list) {
        this.act_rebate_list = act_rebate_list;
    }

    public List<MoonGiftBean> getAct_gift_list() {
        return act_gift_list;
    }

    public void setAct_gift_list(List<MoonGiftBean> act_gift_list) {
        this.act_gift_list = act_gift_list;
    }

    public List<MoonRewardBean> getAct_reward_list() {
        return act_reward_list;
    }

    public void setAct_reward_list(List<MoonRewardBean> act_reward_list) {
        this.act_reward_list = act_reward_list;
    }
}
