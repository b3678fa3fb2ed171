package cn.wildfirechat.remote;

import cn.wildfirechat.message.Message;

/** Stand-in for the Wildfire IM client SDK (not served). */
public interface OnSendMessageListener {
    void onSendSuccess(Message message);

    void onSendFail(Message message, int errorCode);

    void onSendPrepare(Message message, long savedTime);

    void onProgress(Message message, long uploaded, long total);

    void onMediaUpload(Message message, String remoteUrl);
}
