/*
 * A callback that reports either success with the int freeCoupon value or an error with no
 * argument.
 */
package com.jaldaro.app.interfaces;

public interface CallCouponCalBack {
    void onSuccess(int freeCoupon);

    void onError();

}
