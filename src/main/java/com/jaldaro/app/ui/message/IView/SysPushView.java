/*
 * Callbacks for a system push screen: one newly received message, or a whole message list.
 */
package com.jaldaro.app.ui.message.IView;

import io.rong.imlib.model.Message;

import java.util.List;

public interface SysPushView {
    void showReceive(Message message);
    void showMessage(List<Message> list);
}
