/*
 * One recharge tier held as three strings (amount, coins and coins returned), all shown without
 * parsing.
 */
package com.jaldaro.app.bean.home;

public class MoonCoinBean {

    private String money;//充值金额
    private String coin;
    private String back_coin;//返还金币

    public String getMoney() {
        return money;
    }

    public String getCoin() {
        return coin;
    }

    public String getBack_coin() {
        return back_coin;
    }
}
