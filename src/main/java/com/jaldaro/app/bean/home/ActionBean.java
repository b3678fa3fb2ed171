/*
 * Holds an image path, a jump URL, an int jump type and two extra strings for a clickable entry.
 */
package com.jaldaro.app.bean.home;

public class ActionBean {

    private String extend;//跳转参数，和jumpType配合使用
    private String extend_obj;//跳转人员id，点击用

    private String imgPath;
    private String jumpUrl;
    private int jumpType;//跳转类型

    /**
     * extend_obj has no setter in this class, so it only gets a value through direct field
     * assignment.
     */
    public String getExtend_obj() {
        return extend_obj;
    }

    /**
     * getId and setId read and write the extend field, so code using field names sees "extend"
     * while Java callers see "id". The getter returns "" for null.
     */
    public String getId() {
        return extend == null ? "" : extend;
    }

    public void setId(String id) {
        this.extend = id;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getImgPath() {
        return imgPath == null ? "" : imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
