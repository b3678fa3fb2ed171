/*
 * Adds a set of price display values to the dialog base: discount, new and old price, coin text, a
 * second button label and a countdown. The prices and the discount are strings, so comparing them
 * needs parsing, and each string getter may return null.
 */
package com.jaldaro.app.bean.guide;

public class DialogNewRechargeBean extends DialogDetailBaseBean {

    private String discount;//折扣
    /**
     * Primitive int with no unit fixed here. An unset countdown reads as 0, the same as one that
     * has already run out.
     */
    private int remain_time;//倒计时
    private String button2_text;
    private String new_price;//新价格
    private String old_price;//原价格
    private String coin_text;//金币文案

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public int getRemain_time() {
        return remain_time;
    }

    public void setRemain_time(int remain_time) {
        this.remain_time = remain_time;
    }

    public String getButton2_text() {
        return button2_text;
    }

    public void setButton2_text(String button2_text) {
        this.button2_text = button2_text;
    }

    public String getNew_price() {
        return new_price;
    }

    public void setNew_price(String new_price) {
        this.new_price = new_price;
    }

    public String getOld_price() {
        return old_price;
    }

    public void setOld_price(String old_price) {
        this.old_price = old_price;
    }

    public String getCoin_text() {
        return coin_text;
    }

    public void setCoin_text(String coin_text) {
        this.coin_text = coin_text;
    }
}
