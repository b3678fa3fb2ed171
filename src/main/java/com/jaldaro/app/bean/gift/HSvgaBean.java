package com.jaldaro.app.bean.gift;

/**
 * A gift of the gift list or the pack. icon and show_image (the SVGA animation) are paths under
 * image_host. In the pack, num is how many are owned; in a gift message, how many were sent.
 */
public class HSvgaBean {
    private int id;
    private String name;
    private int coin;
    private String image_host;
    private String icon;
    private String show_image;
    private int num;

    public int getId() {
        return id;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public int getCoin() {
        return coin;
    }

    public String getImage_host() {
        return image_host == null ? "" : image_host;
    }

    public String getIcon() {
        return icon == null ? "" : icon;
    }

    public String getShow_image() {
        return show_image == null ? "" : show_image;
    }

    public int getNum() {
        return num;
    }
}
