/*
 * Wraps a conversation record together with a message type string. Both are stored and returned as
 * they are, with no checks.
 */
package com.jaldaro.app.bean.message;

import com.jaldaro.app.bean.db.ConversationBean;

public class CallToPayBean {

    private ConversationBean msg_obj;
    private String msg_type;

    public ConversationBean getMsg_obj() {
        return msg_obj;
    }

    public void setMsg_obj(ConversationBean msg_obj) {
        this.msg_obj = msg_obj;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }
}
