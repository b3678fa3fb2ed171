/*
 * Holds the lock state of one feature, named by the type string, as read from a response.
 */
package com.jaldaro.app.bean.message;

/**
 * 聊天功能解锁状态，locked 为 1 时未解锁
 */
public class ChatLockBean {
    private String type;
    private int locked;

    public String getType() {
        return type;
    }

    public int getLocked() {
        return locked;
    }
}
