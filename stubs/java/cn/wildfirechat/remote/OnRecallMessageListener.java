package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;

/** Stand-in for the Wildfire IM client SDK (not served). */
public interface OnRecallMessageListener {
    void onRecallMessage(Message message);
}
