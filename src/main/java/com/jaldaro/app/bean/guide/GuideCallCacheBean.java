/*
 * Holds the same pair as GuideAuthorCallCacheBean, but with an int id. The id therefore cannot be
 * null, and an id that was never set reads as 0.
 */
package com.jaldaro.app.bean.guide;

public class GuideCallCacheBean {

    private int toUserId;
    private boolean show;

    public GuideCallCacheBean(int toUserId, boolean show) {
        this.toUserId = toUserId;
        this.show = show;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
