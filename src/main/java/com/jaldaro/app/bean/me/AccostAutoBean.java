/*
 * Holds the hit_speed int and hit_tip text with setters on both, so values can change after
 * parsing; the tip getter never returns null.
 */
package com.jaldaro.app.bean.me;

public class AccostAutoBean {

    private int hit_speed;
    private String hit_tip;

    public int getHit_speed() {
        return hit_speed;
    }

    public void setHit_speed(int hit_speed) {
        this.hit_speed = hit_speed;
    }

    /**
     * Returns "" instead of null; hit_speed defaults to 0.
     */
    public String getHit_tip() {
        return hit_tip == null ? "" : hit_tip;
    }

    public void setHit_tip(String hit_tip) {
        this.hit_tip = hit_tip;
    }
}
