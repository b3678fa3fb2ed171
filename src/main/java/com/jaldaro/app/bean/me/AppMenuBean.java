package com.jaldaro.app.bean.me;

import java.util.List;

/**
 * /setting/app_menu: a group (chils) or one entry of the Me tab; route is an in:// link.
 */
public class AppMenuBean {

    private String key;
    private String title;
    private String route;
    private String img_url;
    private List<AppMenuBean> chils;

    public String getKey() {
        return key;
    }

    public String getTitle() {
        return title;
    }

    public String getRoute() {
        return route;
    }

    public String getImgUrl() {
        return img_url;
    }

    public List<AppMenuBean> getChils() {
        return chils;
    }
}
