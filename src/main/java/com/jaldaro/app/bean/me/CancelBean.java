/*
 * Holds the single int result read from the cancel-request response; its values are not defined
 * here.
 */
package com.jaldaro.app.bean.me;

/**
 * 撤销注销申请结果
 */
public class CancelBean {
    private int result;

    public int getResult() {
        return result;
    }
}
