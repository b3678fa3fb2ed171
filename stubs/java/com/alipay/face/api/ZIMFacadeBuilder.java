/** Stand-in for Alipay ZIM face verification (not served). */
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {

    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
