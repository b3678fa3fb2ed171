/** Stand-in for Alipay ZIM face verification (not served): no camera check runs here, so every verification reports not passed. */
package com.alipay.face.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ZIMFacade {
    /** Not 1000: the face check did not pass. */
    public static final int CODE_NOT_PASSED = 2006;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return "{}";
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> extParams, ZIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.response(new ZIMResponse(CODE_NOT_PASSED)));
    }
}
