package com.jaldaro.app.event;

import com.jaldaro.app.bean.db.ConversationBean;

/**
 * IM msg_call_video_to_pay: the user to call once a first recharge is done.
 */
public class FirstCallPayEvent {

    private ConversationBean bean;

    public FirstCallPayEvent(ConversationBean bean) {
        this.bean = bean;
    }

    public ConversationBean getBean() {
        return bean;
    }
}
