/*
 * A reward item made of an image, a text and a description, each returned as stored.
 */
package com.jaldaro.app.bean.home;

public class MoonRewardBean {

    private String img;
    private String text;
    private String describe;

    public String getImg() {
        return img;
    }

    public String getText() {
        return text;
    }

    public String getDescribe() {
        return describe;
    }
}
