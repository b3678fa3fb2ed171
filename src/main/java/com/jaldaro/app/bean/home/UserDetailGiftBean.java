/*
 * One received gift on a profile: its name, its image, how many arrived and a coin number.
 */
package com.jaldaro.app.bean.home;

public class UserDetailGiftBean {

    private String gift_name;
    private String gift_img;
    private int gift_num;
    private int gift_coin;

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_img() {
        return gift_img;
    }

    public int getGift_num() {
        return gift_num;
    }

    public int getGift_coin() {
        return gift_coin;
    }
}
