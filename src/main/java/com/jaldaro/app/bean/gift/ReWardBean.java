package com.jaldaro.app.bean.gift;

import com.jaldaro.app.view.reward.GiftIdentify;

/**
 * A gift tip pushed to the receiver (msg_send_gift_tip), shown by RewardLayout. Gifts with the
 * same gift and sender merge; theGiftCount is the running total of the combo.
 */
public class ReWardBean implements GiftIdentify, Cloneable {
    private int gift_id;
    private String gift_name;
    private String icon;
    private int gift_num;
    private String sender_id;
    private String sender_name;
    private String fromIcon;
    private int theGiftCount;

    @Override
    public int getTheGiftId() {
        return gift_id;
    }

    @Override
    public String getTheUserId() {
        return sender_id;
    }

    @Override
    public int getTheSendGiftSize() {
        // A tip without a count stands for one gift.
        return gift_num > 0 ? gift_num : 1;
    }

    @Override
    public int getTheGiftCount() {
        return theGiftCount;
    }

    @Override
    public void setTheGiftCount(int count) {
        this.theGiftCount = count;
    }

    public String getGift_name() {
        return gift_name == null ? "" : gift_name;
    }

    public String getIcon() {
        return icon;
    }

    public String getSender_name() {
        return sender_name == null ? "" : sender_name;
    }

    public void setSender_name(String sender_name) {
        this.sender_name = sender_name;
    }

    public String getFromIcon() {
        return fromIcon;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

}
