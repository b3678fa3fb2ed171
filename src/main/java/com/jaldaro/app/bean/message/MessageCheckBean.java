/*
 * Holds one message check result as a type and a content string; both getters return an empty
 * string instead of null.
 */
package com.jaldaro.app.bean.message;

/**
 * 消息检测结果
 */
public class MessageCheckBean {

    private String msgType;
    private String msgContent;

    public String getMsgType() {
        return msgType == null ? "" : msgType;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public String getMsgContent() {
        return msgContent == null ? "" : msgContent;
    }

    public void setMsgContent(String msgContent) {
        this.msgContent = msgContent;
    }
}
