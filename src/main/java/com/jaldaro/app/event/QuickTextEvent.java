package com.jaldaro.app.event;

/**
 * A quick-reply text was picked in the chat.
 */
public class QuickTextEvent {

    private String text;

    public QuickTextEvent(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
