/*
 * Holds one order's payment parameters: the payFrom switch, a ready Alipay order string, a
 * WeChatBean with the fields of a WeChat pay request, and pay_info typed as Object so any JSON
 * shape sent for it is kept without a fixed class.
 */
package com.jaldaro.app.bean.me;

import com.google.gson.annotations.SerializedName;

/**
 * 下单返回的支付参数。payFrom 为 0 时用 alipayInfo / wechatInfo 拉起原生支付，否则把 pay_info 交给收银台。
 */
public class PayParameterBean {
    private int payFrom;
    private String alipayInfo;
    private WeChatBean wechatInfo;
    /**
     * Declared as Object, so the caller must check its runtime type before using it.
     */
    private Object pay_info;

    public int getPayFrom() {
        return payFrom;
    }

    public String getAlipayInfo() {
        return alipayInfo;
    }

    public WeChatBean getWechatInfo() {
        return wechatInfo;
    }

    public Object getPay_info() {
        return pay_info;
    }

    public static class WeChatBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        /**
         * The JSON key is package, a Java keyword, so Gson maps it onto packageX through this
         * annotation; renaming the field is fine, but without the annotation it would stay null.
         */
        @SerializedName("package")
        private String packageX;
        private String noncestr;
        /**
         * A long while the other fields are strings; the WeChat pay request takes its timestamp as
         * text, so it has to be converted.
         */
        private long timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getPackageX() {
            return packageX;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
