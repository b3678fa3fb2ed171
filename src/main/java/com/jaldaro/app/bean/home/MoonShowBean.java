/*
 * Holds an int show and a sus_img_path string with plain accessors. Neither getter substitutes a
 * default, so getSus_img_path can return null.
 */
package com.jaldaro.app.bean.home;

public class MoonShowBean {
    private int show;
    private String sus_img_path;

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
