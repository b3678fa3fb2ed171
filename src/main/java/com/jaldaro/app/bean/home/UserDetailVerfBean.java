/*
 * Holds int show and verfied values with text and type strings. The two string getters return an
 * empty string in place of null.
 */
package com.jaldaro.app.bean.home;

public class UserDetailVerfBean {

    private int show;
    private int verfied;
    private String text;
    private String type;

    /**
     * Despite the is prefix, this returns the raw int rather than a boolean, so callers must
     * compare the value themselves.
     */
    public int isShow() {
        return show;
    }

    public void setShow(int show) {
        this.show = show;
    }

    public int getVerfied() {
        return verfied;
    }

    public void setVerfied(int verfied) {
        this.verfied = verfied;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
