/*
 * Holds the result of a chat check: an int for new free messages and two optional text strings,
 * with plain accessors. extra_msg is reached through getExtraMsg and setExtraMsg.
 */
package com.jaldaro.app.bean.message;

public class ChatCheckBean {
    private int new_free_msg;
    private String extra_msg;

    private String free_text;

    public int getNew_free_msg() {
        return new_free_msg;
    }

    public void setNew_free_msg(int new_free_msg) {
        this.new_free_msg = new_free_msg;
    }

    public String getExtraMsg() {
        return extra_msg;
    }

    public void setExtraMsg(String extra_msg) {
        this.extra_msg = extra_msg;
    }

    public String getFree_text() {
        return free_text;
    }

    public void setFree_text(String free_text) {
        this.free_text = free_text;
    }

}
