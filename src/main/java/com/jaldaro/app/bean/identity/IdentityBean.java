package com.jaldaro.app.bean.identity;

/**
 * /user/v1_0_8/check_veryfied: what the account has verified or bound; each is empty when not.
 * id_card is the masked ID number, wechat the bound WeChat nickname.
 */
public class IdentityBean {

    private String phone;
    private String id_card;
    private String wechat;

    public String getPhone() {
        return phone;
    }

    public String getId_card() {
        return id_card;
    }

    public String getWechat() {
        return wechat;
    }
}
