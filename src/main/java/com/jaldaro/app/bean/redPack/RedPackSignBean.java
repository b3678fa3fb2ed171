/*
 * Carries the outcome of a sign-in: an int result code plus reward icon, reward tip and extra tip
 * strings.
 */
package com.jaldaro.app.bean.redPack;

public class RedPackSignBean {

    /**
     * result : 1
     * reward_icon :
     * reward_tip : 恭喜您获得100金币
     * extra_tip : 将于今夜23:59:59后被清空,请及时到商店/赠送给朋友
     */

    private int result;
    private String reward_icon;
    private String reward_tip;
    private String extra_tip;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    /**
     * Unlike PayTypeBean, these getters return the stored strings as they are, so null can come
     * back.
     */
    public String getReward_icon() {
        return reward_icon;
    }

    public void setReward_icon(String reward_icon) {
        this.reward_icon = reward_icon;
    }

    public String getReward_tip() {
        return reward_tip;
    }

    public void setReward_tip(String reward_tip) {
        this.reward_tip = reward_tip;
    }

    public String getExtra_tip() {
        return extra_tip;
    }

    public void setExtra_tip(String extra_tip) {
        this.extra_tip = extra_tip;
    }
}
