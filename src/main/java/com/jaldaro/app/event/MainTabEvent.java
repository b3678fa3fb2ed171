package com.jaldaro.app.event;

/**
 * A bottom tab was selected; tag names the tab ("main", "dynamic", "msg", "me").
 */
public class MainTabEvent {

    public String tag;

    public MainTabEvent(String tag) {
        this.tag = tag;
    }
}
