/*
 * Holds one payment option: a display name, a channel string and an int selected flag.
 */
package com.jaldaro.app.bean.pay;

public class PayTypeBean {
    private String name;
    private String channel;
    private int selected;

    public String getName() {
        // A null name or channel reads back as an empty string, so callers never get null from
        // these two getters.
        return name==null?"":name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getChannel() {
        return channel==null?"":channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
