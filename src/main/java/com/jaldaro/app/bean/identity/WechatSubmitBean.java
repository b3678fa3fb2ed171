package com.jaldaro.app.bean.identity;

import java.io.Serializable;

/**
 * The customer-service WeChat id, its QR code image and the rules text shown under it.
 */
public class WechatSubmitBean implements Serializable {
    private String kefu_qrcode;
    private String kefu_wechat;
    private String rules;

    public String getKefu_qrcode() {
        return kefu_qrcode;
    }

    public String getKefu_wechat() {
        return kefu_wechat;
    }

    public String getRules() {
        return rules;
    }
}
