package com.jaldaro.app.bean.home;

/**
 * /user/teen/get: status 1 means youth mode is on.
 */
public class YouthModeBean {

    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
