package com.jaldaro.app.eventbean;

/**
 * Answer of a one-tap greeting, posted on EventBus as it is. fromMan marks the one sent from the
 * man's accost dialog.
 */
public class QuickChatBean {

    private boolean fromMan;

    public boolean isFromMan() {
        return fromMan;
    }

    public void setFromMan(boolean fromMan) {
        this.fromMan = fromMan;
    }

    @Override
    public String toString() {
        return "QuickChatBean{fromMan=" + fromMan + "}";
    }
}
