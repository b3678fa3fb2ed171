/*
 * A one-method callback whose onFinish takes no arguments and returns nothing to the caller.
 */
package com.jaldaro.app.interfaces;

public interface ChatCallBack {
    /**
     * 聊天回调
     *
     */
    void onFinish();
}
