package com.jaldaro.app.view.reward;

/**
 * A gift shown by RewardLayout. Two gifts with the same gift id and user id merge into one combo.
 */
public interface GiftIdentify {

    int getTheGiftId();

    String getTheUserId();

    /**
     * How many were sent in this one send.
     */
    int getTheSendGiftSize();

    /**
     * The running total shown for the combo.
     */
    int getTheGiftCount();

    void setTheGiftCount(int count);
}
