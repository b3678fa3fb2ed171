package com.jaldaro.app.event;

/**
 * An item of the photo wall was removed: type 1 a photo, otherwise the video.
 */
public class DelWallEvent {

    private int type;

    public DelWallEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
