/*
 * Read-only text and link strings with no setters, so both stay null unless filled in by
 * deserialization.
 */
package com.jaldaro.app.bean.message;

/**
 * 聊天页顶部提示
 */
public class ChatSaveInfoBean {
    private String text;
    private String link;

    public String getText() {
        return text;
    }

    public String getLink() {
        return link;
    }
}
