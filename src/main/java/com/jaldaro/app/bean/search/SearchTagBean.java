/*
 * One option inside a search filter group: the label shown, the value sent for it, and the
 * selected flag, which is the only field with a setter.
 */
package com.jaldaro.app.bean.search;

public class SearchTagBean {

    private String name;
    private String value;
    /**
     * 1 for the option picked in its group.
     */
    private int selected;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
