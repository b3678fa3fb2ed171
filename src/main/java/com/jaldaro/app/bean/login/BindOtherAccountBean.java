/*
 * Holds one third-party login provider entry read from a response: its provider key, display name,
 * icon and an int binding flag.
 */
package com.jaldaro.app.bean.login;

/**
 * 已绑定的第三方账号
 */
public class BindOtherAccountBean {
    private String provider;
    private String name;
    private String icon;
    private int is_bind;

    public String getProvider() {
        return provider;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public int getIs_bind() {
        return is_bind;
    }
}
