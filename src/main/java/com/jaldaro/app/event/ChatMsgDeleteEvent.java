package com.jaldaro.app.event;

/**
 * Deletes the conversation with targetId from the message list.
 */
public class ChatMsgDeleteEvent {

    private String targetId;
    private int position;

    public ChatMsgDeleteEvent(String targetId, int position) {
        this.targetId = targetId;
        this.position = position;
    }

    public String getTargetId() {
        return targetId;
    }

    public int getPosition() {
        return position;
    }
}
