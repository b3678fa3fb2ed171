/*
 * A withdrawal amount option, built in code through the constructor or read as an entry of
 * WithdrawBean's withdraw_list, with money and coin as strings and a selection flag.
 */
package com.jaldaro.app.bean.me;

/**
 * 提现金额档位
 */
public class CashItemBean {
    private String money;
    private String coin;
    private boolean isSelect;

    public CashItemBean(String money, String coin, boolean isSelect) {
        this.money = money;
        this.coin = coin;
        this.isSelect = isSelect;
    }

    public String getMoney() {
        return money;
    }

    public String getCoin() {
        return coin;
    }

    public boolean isSelect() {
        return isSelect;
    }

    /**
     * Only isSelect can change after construction; money and coin keep the values first given.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
