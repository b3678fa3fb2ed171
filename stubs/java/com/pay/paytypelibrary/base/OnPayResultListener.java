/** Stand-in for the pay-type cashier library (not served): cashier result callback. */
package com.pay.paytypelibrary.base;

public interface OnPayResultListener {
    void onSuccess(OrderInfo info);

    void onError(String retMsg);
}
