/*
 * Pop-up detail that adds two coupon numbers to the inherited texts: how many coupons there are,
 * and the minutes on each.
 */
package com.jaldaro.app.bean.guide;

public class DialogNewCallDetailBean extends DialogDetailBaseBean {

    private int coupon_num;//免费通话券张数
    private int coupon_minute;//每张券的分钟数

    public int getCoupon_num() {
        return coupon_num;
    }

    public int getCoupon_minute() {
        return coupon_minute;
    }
}
