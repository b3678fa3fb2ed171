package com.jaldaro.app.bean.base;

/**
 * Answer of super_chat. When a greeting needs a gift (error 400015) it names that gift: its id,
 * name, icon and price in coins.
 */
public class ChatAccostBean {
    private int gift_id;
    private String gift_name;
    private String gift_icon;
    private int gift_coin;

    public int getGift_id() {
        return gift_id;
    }

    public String getGift_name() {
        return gift_name == null ? "" : gift_name;
    }

    public String getGift_icon() {
        return gift_icon;
    }

    public int getGift_coin() {
        return gift_coin;
    }
}
