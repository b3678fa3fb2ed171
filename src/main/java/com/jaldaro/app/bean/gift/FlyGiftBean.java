/*
 * Holds the icon, name, count and sender name of one flying gift banner. Each value is set through
 * its setter and read back unchanged, so a value never set reads as null.
 */
package com.jaldaro.app.bean.gift;

/**
 * A gift banner queued to fly across a call screen.
 */
public class FlyGiftBean {

    private String giftIcon;
    private String giftName;
    /**
     * The count is kept as text, so it is shown as given and never checked as a number.
     */
    private String num;
    private String sendName;

    public String getGiftIcon() {
        return giftIcon;
    }

    public void setGiftIcon(String giftIcon) {
        this.giftIcon = giftIcon;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getSendName() {
        return sendName;
    }

    public void setSendName(String sendName) {
        this.sendName = sendName;
    }
}
