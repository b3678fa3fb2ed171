/*
 * Plain holder for a dating ID and a payment type, both strings whose getters return them
 * unchanged, null included.
 */
package com.jaldaro.app.bean.pay;

public class ExtDataBean {
    private String datingID;
    private String payType;
    public String getDatingID() {
        return datingID;
    }

    public void setDatingID(String datingID) {
        this.datingID = datingID;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
