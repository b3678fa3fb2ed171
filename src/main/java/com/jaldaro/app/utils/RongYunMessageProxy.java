/*
 * Lazily creates one shared instance; getInstance is synchronized so that concurrent first calls
 * cannot create two.
 */
package com.jaldaro.app.utils;

public class RongYunMessageProxy {

    private static RongYunMessageProxy mInstance;

    private RongYunMessageProxy() {
    }

    public synchronized static RongYunMessageProxy getInstance() {
        if (mInstance == null) {
            mInstance = new RongYunMessageProxy();
        }
        return mInstance;
    }

    public void getMessageFromServe() {
    }
}
