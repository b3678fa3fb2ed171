package com.jaldaro.app.bean.home;

/**
 * One picture of a carousel; check marks the one shown.
 */
public class RotationBean {

    private String link;
    private boolean check;

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isCheck() {
        return check;
    }
}
