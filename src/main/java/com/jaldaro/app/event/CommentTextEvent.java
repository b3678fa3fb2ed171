package com.jaldaro.app.event;

/**
 * The comment typed in the moment detail screen is to be sent.
 */
public class CommentTextEvent {

    private String text;

    public CommentTextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
