package com.jaldaro.app.bean.base;

/**
 * Call state check: call_status 0 means the user is free for a new call; tip says why not.
 */
public class CallStateBean {

    private int call_status;
    private String tip;

    public int getCall_status() {
        return call_status;
    }

    public String getTip() {
        return tip;
    }
}
