/*
 * Models the nested JSON of the result string, exposing only out_trade_no from the app pay
 * response object.
 */
package com.jaldaro.app.bean.me;

/**
 * 支付宝同步返回的 result 内容
 */
public class ZhiFuBaoPayResultInfo {
    private AppPayResponse alipay_trade_app_pay_response;

    public AppPayResponse getAlipay_trade_app_pay_response() {
        return alipay_trade_app_pay_response;
    }

    public static class AppPayResponse {
        private String out_trade_no;

        public String getOut_trade_no() {
            return out_trade_no;
        }
    }
}
