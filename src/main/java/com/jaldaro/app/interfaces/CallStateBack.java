/*
 * A one-method callback that hands the implementer a boolean named isFromHang through onState.
 */
package com.jaldaro.app.interfaces;

public interface CallStateBack {
    void onState(boolean isFromHang);
}
