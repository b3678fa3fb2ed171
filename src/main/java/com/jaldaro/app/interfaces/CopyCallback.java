/*
 * A callback that delivers a url string on success, or reports an error with no argument.
 */
package com.jaldaro.app.interfaces;

public interface CopyCallback {
    void onSuccess(String url);

    void onError();
}
