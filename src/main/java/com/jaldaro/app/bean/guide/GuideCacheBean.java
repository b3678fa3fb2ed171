package com.jaldaro.app.bean.guide;

/**
 * When a guide pop-up was last shown, and to which user.
 */
public class GuideCacheBean {

    private int userId;
    private long time;

    public GuideCacheBean(int userId, long time) {
        this.userId = userId;
        this.time = time;
    }

    public int getUserId() {
        return userId;
    }

    public long getTime() {
        return time;
    }
}
