package com.jaldaro.app.bean.home;

/**
 * One photo-wall slot: type 1 image, 2 video, 0 empty; link is the full URL, name the stored name.
 */
public class PhotoWallBean {

    private int type;
    private String name;
    private String link;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
