/*
 * A gift entry with a name, a coin price kept as text, and an icon.
 */
package com.jaldaro.app.bean.home;

public class MoonGiftBean {

    private String name;
    private String coin;
    private String icon;

    public String getName() {
        return name;
    }

    public String getCoin() {
        return coin;
    }

    public String getIcon() {
        return icon;
    }
}
