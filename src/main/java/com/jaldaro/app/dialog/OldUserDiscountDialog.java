/*
 * Recharge offer for returning users with fixed texts. The button opens the top-up page, tagged
 * "old_user_discount", through RechargeOfferDialog.
 */
package com.jaldaro.app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.jaldaro.app.utils.CoinUtil;

/**
 * 老用户充值优惠提示，按钮打开充值页。
 */
public class OldUserDiscountDialog extends RechargeOfferDialog {

    public OldUserDiscountDialog(@NonNull Context context) {
        super(context, "old_user_discount");
    }

    @Override
    protected void initView() {
        tvTitle.setText("老用户充值优惠");
        tvContent.setText(CoinUtil.replaceCoinText("充值即送额外金币"));
    }
}
