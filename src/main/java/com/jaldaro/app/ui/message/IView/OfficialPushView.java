/*
 * Callbacks for a push message screen: a Conversation for unread state, a single newly received
 * message, and a full message list.
 */
package com.jaldaro.app.ui.message.IView;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

public interface OfficialPushView {
    void getUnReadMsg(Conversation conversation);
    void showReceive(Message message);
    void showMessage(List<Message> list);
}
