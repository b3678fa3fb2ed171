/*
 * Holds the withdrawal page data: the saved payout account and holder name, income, rules, fee
 * details, a protocol link and the amount options as CashItemBean objects.
 */
package com.jaldaro.app.bean.me;

import java.util.List;

/**
 * 提现页信息，account_type 0 支付宝、1 银联、2 微信
 */
public class WithdrawBean {
    private int account_type;
    private String account;
    private String real_name;
    private String rules;
    private String income_coin;
    private List<CashItemBean> withdraw_list;
    /**
     * fee_percent is a double, but income_coin and the option amounts are strings, so any fee
     * arithmetic must parse them first.
     */
    private double fee_percent;
    private String fee_tip;
    private String protocol_url;

    public int getAccount_type() {
        return account_type;
    }

    public String getAccount() {
        return account;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getRules() {
        return rules;
    }

    public String getIncome_coin() {
        return income_coin;
    }

    public List<CashItemBean> getWithdraw_list() {
        return withdraw_list;
    }

    public double getFee_percent() {
        return fee_percent;
    }

    public String getFee_tip() {
        return fee_tip;
    }

    public String getProtocol_url() {
        return protocol_url;
    }
}
