package cn.wildfirechat.remote;

/** Stand-in for the Wildfire IM client SDK (not served). */
public interface OnConnectionStatusChangeListener {
    void onConnectionStatusChange(int status);
}
