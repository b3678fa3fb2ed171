package com.jaldaro.app.bean.home;

/**
 * One cell of the home entrance grid; type names the action (rank, weekly_star, free_call...).
 */
public class HomeTopTabBean {

    private String type;
    private String img;
    private String name;

    public String getType() {
        return type;
    }

    public String getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
