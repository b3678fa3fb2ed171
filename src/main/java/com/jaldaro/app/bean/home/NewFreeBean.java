/*
 * Wraps a single ConversationBean under user_info, which stays null until setUser_info is called.
 */
package com.jaldaro.app.bean.home;

import com.jaldaro.app.bean.db.ConversationBean;

public class NewFreeBean {
    private ConversationBean user_info;

    public ConversationBean getUser_info() {
        return user_info;
    }

    public void setUser_info(ConversationBean user_info) {
        this.user_info = user_info;
    }
}
