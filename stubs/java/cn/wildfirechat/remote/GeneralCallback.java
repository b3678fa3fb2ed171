package cn.wildfirechat.remote;

/** Stand-in for the Wildfire IM client SDK (not served). */
public interface GeneralCallback {
    void onSuccess();

    void onFail(int errorCode);
}
