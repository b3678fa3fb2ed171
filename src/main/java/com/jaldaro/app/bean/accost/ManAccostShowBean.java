package com.jaldaro.app.bean.accost;

/**
 * Saved (as JSON) when a greeting pop-up was shown to a user: who, on which day, and whether to
 * hold it back next time.
 */
public class ManAccostShowBean {
    private int userId;
    private String time;
    private boolean remind;

    public ManAccostShowBean(int userId, String time, boolean remind) {
        this.userId = userId;
        this.time = time;
        this.remind = remind;
    }

    public int getUserId() {
        return userId;
    }

    public String getTime() {
        return time;
    }

    public boolean isRemind() {
        return remind;
    }
}
