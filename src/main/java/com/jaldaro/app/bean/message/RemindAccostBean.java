package com.jaldaro.app.bean.message;

/**
 * Stored under guide_cache_author_to_chat: the user who started a chat, and when.
 */
public class RemindAccostBean {

    private int user_id;
    private long time;

    public RemindAccostBean(int user_id) {
        this.user_id = user_id;
        this.time = System.currentTimeMillis();
    }

    public int getUser_id() {
        return user_id;
    }

    public long getTime() {
        return time;
    }
}
