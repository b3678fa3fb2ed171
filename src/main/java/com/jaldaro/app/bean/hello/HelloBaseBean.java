package com.jaldaro.app.bean.hello;

/**
 * An image of the greeting settings. status: 0 passed, 1 under review, 2 refused.
 */
public class HelloBaseBean {
    private String url;
    private int status;

    public String getUrl() {
        return url;
    }

    public int getStatus() {
        return status;
    }
}
