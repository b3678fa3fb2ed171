/*
 * Read-only pair of an int type and a chat user id; both default to 0.
 */
package com.jaldaro.app.bean.message;

/**
 * 免费电话券
 */
public class FreeTelTicket {
    private int type;
    private int chat_user_id;

    public int getType() {
        return type;
    }

    public int getChat_user_id() {
        return chat_user_id;
    }
}
