package com.jaldaro.app.bean.me;

/**
 * The user's coin balance (/coin/my_info, and the answer of a gift send).
 */
public class CoinBean {

    private String total_coin;//总金币
    private String recharge_coin;//充值金币

    public String getTotal_coin() {
        return total_coin;
    }

    public void setTotal_coin(String total_coin) {
        this.total_coin = total_coin;
    }

    public String getRecharge_coin() {
        return recharge_coin;
    }

    public void setRecharge_coin(String recharge_coin) {
        this.recharge_coin = recharge_coin;
    }
}
