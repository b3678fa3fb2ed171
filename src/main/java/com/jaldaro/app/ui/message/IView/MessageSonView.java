/*
 * Callbacks for a screen that shows a conversation list and the messaging connection state as an
 * int.
 */
package com.jaldaro.app.ui.message.IView;

import com.jaldaro.app.bean.message.NomalConversation;

import java.util.List;

public interface MessageSonView {
    void refreshData(List<NomalConversation> list);
    void getRongYunState(int connectState);
}
