/*
 * Callbacks for a conversation list screen: connection state as an int, and further loaded
 * conversations.
 */
package com.jaldaro.app.ui.message.IView;

import com.jaldaro.app.bean.message.NomalConversation;

import java.util.List;

public interface ConversationView {
    void getRongCloudState(int state);
    void getMoreData(List<NomalConversation> list);
}
