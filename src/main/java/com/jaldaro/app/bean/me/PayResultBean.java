/*
 * Holds an order's payment status code, its display text and the paid amount kept as a string.
 */
package com.jaldaro.app.bean.me;

/**
 * 订单支付结果，status 为 1 表示已支付
 */
public class PayResultBean {
    private int status;
    private String status_desc;
    private String pay_money;

    public int getStatus() {
        return status;
    }

    public String getStatus_desc() {
        return status_desc;
    }

    public String getPay_money() {
        return pay_money;
    }
}
