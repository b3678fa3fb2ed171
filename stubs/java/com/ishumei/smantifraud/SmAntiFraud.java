/** Stand-in for the Shumei anti-fraud SDK (not served): no device-id service here, so create makes no id and the registered callback gets an error. */
package com.ishumei.smantifraud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SmAntiFraud {
    public static final int ERROR_NO_SERVICE = -1;
    private static IServerSmidCallback serverIdCallback;

    public static class SmOption {

        public void setOrganization(String organization) {
        }

        public void setAppId(String appId) {
        }

        public void setPublicKey(String publicKey) {
        }
    }

    public interface IServerSmidCallback {
        void onSuccess(String deviceId);

        void onError(int code);
    }

    public static void registerServerIdCallback(IServerSmidCallback callback) {
        serverIdCallback = callback;
    }

    public static boolean create(Context context, SmOption option) {
        IServerSmidCallback callback = serverIdCallback;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onError(ERROR_NO_SERVICE));
        }
        return false;
    }
}
