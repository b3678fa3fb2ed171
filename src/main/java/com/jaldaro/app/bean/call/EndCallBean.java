package com.jaldaro.app.bean.call;

/**
 * Answer of a hang-up: the billed minutes of the call.
 */
public class EndCallBean {

    private int call_minutes;

    public int getCall_minutes() {
        return call_minutes;
    }
}
