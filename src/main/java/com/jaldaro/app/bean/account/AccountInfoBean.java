/*
 * Read-only withdrawal account with its type code, number and holder name. It is Serializable, so
 * it can travel in an Intent or Bundle.
 */
package com.jaldaro.app.bean.account;

import java.io.Serializable;

/**
 * 提现账户信息，account_type 0 支付宝、1 银联、2 微信
 */
public class AccountInfoBean implements Serializable {
    private int account_type;
    private String account;
    private String real_name;

    public int getAccount_type() {
        return account_type;
    }

    public String getAccount() {
        return account;
    }

    public String getReal_name() {
        return real_name;
    }
}
