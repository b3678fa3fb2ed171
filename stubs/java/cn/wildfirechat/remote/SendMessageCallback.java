package cn.wildfirechat.remote;

/** Stand-in for the Wildfire IM client SDK (not served). */
public interface SendMessageCallback {
    void onSuccess(long messageUid, long timestamp);

    void onFail(int errorCode);

    void onPrepare(long messageId, long savedTime);

    default void onProgress(long uploaded, long total) {
    }

    default void onMediaUpload(String remoteUrl) {
    }
}
