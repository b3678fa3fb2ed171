/*
 * Mutable holder, filled through setters, for one conversation's target id, display name, image
 * and unread count; the count defaults to 0 and the strings to null.
 */
package com.jaldaro.app.bean.message;

/**
 * 顶部未读消息条
 */
public class MsgTopBean {
    private String targetId;
    private String name;
    private String img;
    private int unReadCount;

    public String getTargetId() {
        return targetId;
    }

    public void setTargetId(String targetId) {
        this.targetId = targetId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }
}
