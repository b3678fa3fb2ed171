package com.jaldaro.app.bean.home;

/**
 * /auth/captcha/common/check: the secret that allows the youth password to be reset.
 */
public class YouthForgetBean {

    private String captcha_secret;

    public String getCaptcha_secret() {
        return captcha_secret;
    }

    public void setCaptcha_secret(String captcha_secret) {
        this.captcha_secret = captcha_secret;
    }
}
