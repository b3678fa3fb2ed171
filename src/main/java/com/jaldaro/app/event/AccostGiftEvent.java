package com.jaldaro.app.event;

/**
 * An accost succeeded: type 1 plays the gift animation from the given on-screen location (x, y).
 */
public class AccostGiftEvent {

    private int type;
    private String giftUrl;
    private int[] location;

    public AccostGiftEvent(int type, String giftUrl, int[] location) {
        this.type = type;
        this.giftUrl = giftUrl;
        this.location = location;
    }

    public int getType() {
        return type;
    }

    public String getGiftUrl() {
        return giftUrl;
    }

    public int[] getLocation() {
        return location;
    }
}
