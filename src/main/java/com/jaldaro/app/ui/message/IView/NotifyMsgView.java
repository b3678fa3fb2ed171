/*
 * Callbacks for a notification screen that splits messages into four categories. For each
 * category, one method receives a Conversation for its unread count and another receives that
 * category's list of messages.
 */
package com.jaldaro.app.ui.message.IView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public interface NotifyMsgView {
    void getUnReadVerityCount(Conversation conversation);
    void getUnReadSecretaryCount(Conversation conversation);
    void getUnReadWechatCount(Conversation conversation);
    void getUnReadSystemCount(Conversation conversation);
    void getVerityList(List<Message> msgs);
    void getSecretaryList(List<Message> msgs);
    void getWechatList(List<Message> msgs);
    void getSystemList(List<Message> msgs);
}
