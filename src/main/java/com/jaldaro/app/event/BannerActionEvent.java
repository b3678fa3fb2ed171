package com.jaldaro.app.event;

/**
 * A banner was tapped; action names what it opens (e.g. "wish_tree").
 */
public class BannerActionEvent {

    private String action;

    public BannerActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
