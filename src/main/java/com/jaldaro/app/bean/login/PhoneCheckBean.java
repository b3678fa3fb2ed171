/*
 * Holds the single is_register int read from the phone check response.
 */
package com.jaldaro.app.bean.login;

/**
 * /auth/phone/check
 */
public class PhoneCheckBean {
    private int is_register;

    public int getIs_register() {
        return is_register;
    }
}
