/*
 * Holds one IM account string, set in the constructor; with no setter, it stays as constructed.
 */
package com.jaldaro.app.event;

/**
 * Opens the chat with imAccount.
 */
public class MsgNoteEvent {

    private String imAccount;

    public MsgNoteEvent(String imAccount) {
        this.imAccount = imAccount;
    }

    public String getImAccount() {
        return imAccount;
    }
}
