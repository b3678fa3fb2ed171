/*
 * Holds one int, auto_msg, which reads 0 until its setter is called.
 */
package com.jaldaro.app.bean.accost;

public class AccostExtraBean {
    private int auto_msg;

    public int getAuto_msg() {
        return auto_msg;
    }

    public void setAuto_msg(int auto_msg) {
        this.auto_msg = auto_msg;
    }
}
