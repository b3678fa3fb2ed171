/*
 * Wraps a conversation list of ConversationBean records, and hands back the same list reference it
 * was given.
 */
package com.jaldaro.app.bean.message;

import com.jaldaro.app.bean.db.ConversationBean;

import java.util.List;

/**
 * 会话列表
 */

public class ChatUserListBean {
   private List<ConversationBean> list;


    public List<ConversationBean> getList() {
        return list;
    }

    public void setList(List<ConversationBean> list) {
        this.list = list;
    }
}
