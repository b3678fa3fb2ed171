/** Stand-in for the pay-type cashier library (not served): no cashier is reachable here, so every payment answers that it was not paid. */
package com.pay.paytypelibrary.base;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class PayUtil {
    public static final String NOT_PAID = "支付未完成";
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static OrderInfo testAnswer;

    public static void CashierPaySingle(Activity activity, String payInfo, OnPayResultListener listener) {
        OrderInfo answer = testAnswer;
        HANDLER.post(() -> {
            if (answer != null) {
                listener.onSuccess(answer);
            } else {
                listener.onError(NOT_PAID);
            }
        });
    }

    /** For tests only: the next cashier calls hand back this order; null restores the "not paid" answer. */
    public static void setAnswerForTests(OrderInfo order) {
        testAnswer = order;
    }
}
