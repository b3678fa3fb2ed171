package com.jaldaro.app.event;

import com.jaldaro.app.bean.me.AccostAutoBean;

/**
 * IM msg_hit_loop (auto greeting) was received; success is false and bean null when it could not be read.
 */
public class AccostAutoEvent {

    private AccostAutoBean bean;
    private boolean success;

    public AccostAutoEvent(AccostAutoBean bean, boolean success) {
        this.bean = bean;
        this.success = success;
    }

    public AccostAutoBean getBean() {
        return bean;
    }

    public boolean isSuccess() {
        return success;
    }
}
