package cn.wildfirechat.remote;

import java.util.List;

import cn.wildfirechat.message.Message;

/** Stand-in for the Wildfire IM client SDK (not served). */
public interface OnReceiveMessageListener {
    void onReceiveMessage(List<Message> messages, boolean hasMore);
}
