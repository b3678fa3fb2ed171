/*
 * Copies the resultStatus and result entries from the raw result map into fields.
 */
package com.jaldaro.app.bean.me;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果表
 */
public class ZhiFuBaoPayResult {
    private String resultStatus;
    private String result;

    public ZhiFuBaoPayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null instead of throwing, so callers must still null-check
        // getResultStatus.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
