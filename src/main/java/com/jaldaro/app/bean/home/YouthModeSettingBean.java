package com.jaldaro.app.bean.home;

/**
 * /user/teen/set: result 1 means the change was accepted.
 */
public class YouthModeSettingBean {

    private int result;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
