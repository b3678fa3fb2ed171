/*
 * Holds one purchase page: the payment channels, the price items, a tip and a protocol string.
 * Each ListBean is one priced item, and isSelect is its only field with a setter, so the chosen
 * item is marked on the list entries themselves.
 */
package com.jaldaro.app.bean.me;

import com.jaldaro.app.bean.pay.PayTypeBean;

import java.util.List;

/**
 * 充值 / 会员档位与支付渠道
 */
public class SubjectsBean {
    private List<PayTypeBean> pay_channel;
    private List<ListBean> list;
    private String tip;
    private String protocol;

    public List<PayTypeBean> getPay_channel() {
        return pay_channel;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getTip() {
        return tip;
    }

    public String getProtocol() {
        return protocol;
    }

    public static class ListBean {
        private String id;
        private int subject_id;
        /**
         * rmb is a double, so an amount such as 6 prints as 6.0 unless it is formatted first.
         */
        private double rmb;
        private int coin;
        /**
         * An Integer, not int, so an absent bonus stays null and must be checked before unboxing,
         * while coin beside it defaults to 0.
         */
        private Integer send_coin;
        private String desc;
        private String extra;
        private String icon_text;
        private String alipay_send_coin_tips;
        /**
         * An int flag rather than a boolean; setIsSelect lets the page mark which item is chosen.
         */
        private int isSelect;

        public String getId() {
            return id;
        }

        public int getSubject_id() {
            return subject_id;
        }

        public double getRmb() {
            return rmb;
        }

        public int getCoin() {
            return coin;
        }

        public Integer getSend_coin() {
            return send_coin;
        }

        public String getDesc() {
            return desc;
        }

        public String getExtra() {
            return extra;
        }

        public String getIcon_text() {
            return icon_text;
        }

        public String getAlipay_send_coin_tips() {
            return alipay_send_coin_tips;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }
    }
}
