package com.jaldaro.app.event;

/**
 * The like count of the moment shown changed.
 */
public class LikeNumEvent {

    private int num;

    public LikeNumEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
