/*
 * A callback with a success outcome and an error outcome, neither of which passes an argument.
 */
package com.jaldaro.app.interfaces;

public interface CallResultBack {
    void onSuccess();

    void onError();

}
