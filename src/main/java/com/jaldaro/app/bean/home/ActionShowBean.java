/*
 * Holds an int show flag and an image path. The path getter returns null when unset, not "".
 */
package com.jaldaro.app.bean.home;

public class ActionShowBean {
    private int show;
    private String sus_img_path;//悬浮窗图片

    public int getShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public String getSus_img_path() {
        return sus_img_path;
    }

    public void setSus_img_path(String sus_img_path) {
        this.sus_img_path = sus_img_path;
    }
}
