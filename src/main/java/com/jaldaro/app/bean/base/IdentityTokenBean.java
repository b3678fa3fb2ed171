package com.jaldaro.app.bean.base;

/**
 * /auth/aliyun/verfy_token: the id of one face-check session.
 */
public class IdentityTokenBean {

    private String certifyId;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }
}
