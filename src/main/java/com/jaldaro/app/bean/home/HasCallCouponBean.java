/*
 * Holds one int coupon count. A missing value reads as 0, the same as having no coupons.
 */
package com.jaldaro.app.bean.home;

public class HasCallCouponBean {
    private int free_call_coupon;

    public int getFree_call_coupon() {
        return free_call_coupon;
    }

    public void setFree_call_coupon(int free_call_coupon) {
        this.free_call_coupon = free_call_coupon;
    }
}
