/**
 * Stand-in for the Alipay pay SDK (served 15.8.40, but with no Alipay app on the device it calls
 * Alipay's gateway and log servers, which no run may reach): no Alipay is here, so every payment
 * answers that the user left it unpaid (6001).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String NOT_PAID = "6001";

    public PayTask(Activity activity) {
    }

    public synchronized Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", NOT_PAID);
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
