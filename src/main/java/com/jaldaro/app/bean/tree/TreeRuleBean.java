/*
 * Holds a list of TreeGiftBean entries and a rules string, each with a getter and setter.
 * GiftListDTO is a separate static nested holder of a gift name, an icon and an int coin.
 */
package com.jaldaro.app.bean.tree;

import java.util.List;

public class TreeRuleBean {

    /**
     * The element type is TreeGiftBean, whose coin is a String, not the nested GiftListDTO.
     */
    private List<TreeGiftBean> gift_list;

    public List<TreeGiftBean> getGift_list() {
        return gift_list;
    }

    public void setGift_list(List<TreeGiftBean> gift_list) {
        this.gift_list = gift_list;
    }

    private String rules;

    public String getRules() {
        return rules;
    }

    public void setRules(String rules) {
        this.rules = rules;
    }

    public static class GiftListDTO {

        private String gift_name;
        private int coin;
        private String gift_icon;

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public int getCoin() {
            return coin;
        }

        public void setCoin(int coin) {
            this.coin = coin;
        }

        public String getGift_icon() {
            return gift_icon;
        }

        public void setGift_icon(String gift_icon) {
            this.gift_icon = gift_icon;
        }
    }
}
