package cn.wildfirechat.remote;

/** Stand-in for the Wildfire IM client SDK (not served). */
public interface GetAuthorizedMediaUrlCallback {
    void onSuccess(String url, String backupUrl);

    void onFail(int errorCode);
}
