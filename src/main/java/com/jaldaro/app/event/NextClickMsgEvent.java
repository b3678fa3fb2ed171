package com.jaldaro.app.event;

/**
 * Jump from the chat with imAccount to the next unread conversation.
 */
public class NextClickMsgEvent {

    private String imAccount;

    public NextClickMsgEvent(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImAccount() {
        return imAccount;
    }
}
