/*
 * Shared payload for the sent and received gift contents. The package-private constructors let
 * only same-package subclasses build it, and the byte[] constructor hands the bytes to
 * TypedContent with ExtInfoBean.class. Because both gift tags share this type, GiftContentMessage
 * draws either one with the same code.
 */
package com.jaldaro.app.bean.message;

/**
 * 送礼与收礼消息共用的内容：msg_type 与礼物信息 ext_info
 */
public abstract class GiftContent extends TypedContent<GiftContent.ExtInfoBean> {

    GiftContent() {
    }

    GiftContent(byte[] data) {
        super(data, ExtInfoBean.class);
    }

    /**
     * Gift details. GiftContentMessage shows the icon, the name with its count, the coin price,
     * and either the status text or the tip. It does not read gift_show, gift_id, gift_status or
     * gift_type.
     */
    public static class ExtInfoBean {
        private String gift_icon;
        private String gift_show;
        private int gift_id;
        /**
         * Stored as a string and shown as received with the coin unit appended, so 520 becomes 520
         * followed by CoinUtil's unit.
         */
        private String gift_coin;
        private int gift_status;
        private String gift_tip;
        private String gift_name;
        /**
         * Also a string: name Rose with num 3 displays as Rose x3.
         */
        private String gift_num;
        /**
         * Preferred over gift_tip whenever it is non-empty.
         */
        private String gift_status_text;
        private String gift_type;

        public String getGift_icon() {
            return gift_icon;
        }

        public void setGift_icon(String gift_icon) {
            this.gift_icon = gift_icon;
        }

        public String getGift_show() {
            return gift_show;
        }

        public void setGift_show(String gift_show) {
            this.gift_show = gift_show;
        }

        public int getGift_id() {
            return gift_id;
        }

        public void setGift_id(int gift_id) {
            this.gift_id = gift_id;
        }

        public String getGift_coin() {
            return gift_coin;
        }

        public void setGift_coin(String gift_coin) {
            this.gift_coin = gift_coin;
        }

        public int getGift_status() {
            return gift_status;
        }

        public void setGift_status(int gift_status) {
            this.gift_status = gift_status;
        }

        public String getGift_tip() {
            return gift_tip;
        }

        public void setGift_tip(String gift_tip) {
            this.gift_tip = gift_tip;
        }

        public String getGift_name() {
            return gift_name;
        }

        public void setGift_name(String gift_name) {
            this.gift_name = gift_name;
        }

        public String getGift_num() {
            return gift_num;
        }

        public void setGift_num(String gift_num) {
            this.gift_num = gift_num;
        }

        public String getGift_status_text() {
            return gift_status_text;
        }

        public void setGift_status_text(String gift_status_text) {
            this.gift_status_text = gift_status_text;
        }

        public String getGift_type() {
            return gift_type;
        }

        public void setGift_type(String gift_type) {
            this.gift_type = gift_type;
        }
    }
}
