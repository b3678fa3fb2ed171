package com.jaldaro.app.bean.identity;

/**
 * /user/v1_0_8/check_veryfied: the phone number bound to the account.
 */
public class IdentityBean {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
