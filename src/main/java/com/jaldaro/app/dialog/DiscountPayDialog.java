/*
 * Fills RechargeOfferDialog's title and content views with a first-recharge offer and passes
 * "discount" to the superclass. The money and coin strings are inserted as given: money "6" and
 * coin "60" read 6元得60 followed by CoinUtil's coin unit.
 */
package com.jaldaro.app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jaldaro.app.utils.CoinUtil;

/**
 * 首充优惠：money 元得 coin 金币，按钮打开充值页。
 */
public class DiscountPayDialog extends RechargeOfferDialog {

    private String money;
    private String coin;

    public DiscountPayDialog(@NonNull Context context, String money, String coin) {
        super(context, "discount");
        this.money = money;
        this.coin = coin;
    }

    @Override
    protected void initView() {
        tvTitle.setText("首充特惠");
        tvContent.setText(money + "元得" + coin + CoinUtil.getCoinUnit());
    }
}
