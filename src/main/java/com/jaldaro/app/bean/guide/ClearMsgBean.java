/*
 * Carries one minutes count, set by the constructor and changeable later. Zero and negative values
 * pass through unchecked.
 */
package com.jaldaro.app.bean.guide;

public class ClearMsgBean {
    private long off_minutes;

    public ClearMsgBean(long off_minutes) {
        this.off_minutes = off_minutes;
    }

    public long getOff_minutes() {
        return off_minutes;
    }

    public void setOff_minutes(long off_minutes) {
        this.off_minutes = off_minutes;
    }
}
