/*
 * One love tag as text, settable and returned unchanged.
 */
package com.jaldaro.app.bean.home;

public class UserLoveTagsBean {

    private String tag;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
