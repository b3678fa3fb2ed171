package com.jaldaro.app.event;

/**
 * A bottom tab was tapped twice quickly; tag names the tab ("main", "dynamic", "msg", "me").
 */
public class FastClickEvent {

    public String tag;

    public FastClickEvent(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }
}
