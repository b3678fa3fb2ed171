package com.jaldaro.app.event;

/**
 * The comment count of the moment shown changed.
 */
public class CommentNumEvent {

    private int num;

    public CommentNumEvent(int num) {
        this.num = num;
    }

    public int getNum() {
        return num;
    }
}
