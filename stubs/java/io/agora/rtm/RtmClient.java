/** Stand-in for Agora RTM 1.x (not served; signalling server not rebuilt): login only records the account locally; no peer is ever online. */
package io.agora.rtm;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class RtmClient {

    static final int CONNECTION_STATE_DISCONNECTED = 1;
    static final int CONNECTION_STATE_CONNECTED = 3;
    static final int CONNECTION_CHANGE_REASON_LOGIN_SUCCESS = 2;
    static final int CONNECTION_CHANGE_REASON_LOGOUT = 6;
    static final int ERR_NOT_LOGGED_IN = 102;

    private final RtmClientListener listener;
    private final RtmCallManager callManager = new RtmCallManager(this);
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String userId;

    private RtmClient(RtmClientListener listener) {
        this.listener = listener;
    }

    public static RtmClient createInstance(Context context, String appId, RtmClientListener listener) throws Exception {
        if (appId == null || appId.isEmpty()) {
            throw new IllegalArgumentException("appId is empty");
        }
        return new RtmClient(listener);
    }

    /**
     * Any userId, even null or empty, is reported as a success here, where the SDK rejects an
     * invalid id through onFailure; a null id also leaves isLoggedIn false.
     */
    public void login(String token, String userId, ResultCallback<Void> callback) {
        this.userId = userId;
        post(() -> {
            // Only the CONNECTED change is sent, without the CONNECTING step the SDK reports
            // first.
            if (listener != null) {
                listener.onConnectionStateChanged(CONNECTION_STATE_CONNECTED, CONNECTION_CHANGE_REASON_LOGIN_SUCCESS);
            }
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }

    public void logout(ResultCallback<Void> callback) {
        userId = null;
        post(() -> {
            if (listener != null) {
                listener.onConnectionStateChanged(CONNECTION_STATE_DISCONNECTED, CONNECTION_CHANGE_REASON_LOGOUT);
            }
            if (callback != null) {
                callback.onSuccess(null);
            }
        });
    }

    /** Only the account logged in here counts as online. */
    public void queryPeersOnlineStatus(Set<String> peerIds, ResultCallback<Map<String, Boolean>> callback) {
        String self = userId;
        post(() -> {
            if (callback == null) {
                return;
            }
            if (self == null) {
                callback.onFailure(new ErrorInfo(ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            Map<String, Boolean> result = new HashMap<>();
            for (String peer : peerIds) {
                result.put(peer, self.equals(peer));
            }
            callback.onSuccess(result);
        });
    }

    public RtmCallManager getRtmCallManager() {
        return callManager;
    }

    boolean isLoggedIn() {
        return userId != null;
    }

    void post(Runnable runnable) {
        handler.post(runnable);
    }
}
