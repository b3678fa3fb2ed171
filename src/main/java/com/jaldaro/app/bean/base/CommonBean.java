package com.jaldaro.app.bean.base;

/**
 * Body of calls that only answer with a tip text.
 */
public class CommonBean {

    private String tip;

    public String getTip() {
        return tip;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }
}
