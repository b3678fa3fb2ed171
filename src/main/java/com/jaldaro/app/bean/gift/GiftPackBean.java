package com.jaldaro.app.bean.gift;

import java.util.List;

/**
 * Answer of gift/list: the gifts on sale, the user's pack and the count choices.
 */
public class GiftPackBean {
    private List<HSvgaBean> gift_list;
    private List<HSvgaBean> bag_list;
    private List<GiftNumBean> gift_num;

    public List<HSvgaBean> getGift_list() {
        return gift_list;
    }

    public List<HSvgaBean> getBag_list() {
        return bag_list;
    }

    public List<GiftNumBean> getGift_num() {
        return gift_num;
    }
}
