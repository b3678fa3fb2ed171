/*
 * Pairs a Rong conversation with a read count; a plain holder with getters and setters and no
 * other logic.
 */
package com.jaldaro.app.bean.message;

import io.rong.imlib.model.Conversation;

public class MessageReadBean {
    private Conversation mConversation;
    private int readCount;

    public Conversation getConversation() {
        return mConversation;
    }

    public void setConversation(Conversation conversation) {
        mConversation = conversation;
    }

    public int getReadCount() {
        return readCount;
    }

    public void setReadCount(int readCount) {
        this.readCount = readCount;
    }
}
