package com.jaldaro.app.eventbean;

import java.io.Serializable;

/**
 * One automatic greeting message sent when a chat opens ("auto_bean" extra of ChatActivity).
 * msg_type is text, image, voice or video; for those content is the text or the media url.
 */
public class ChatAutoBean implements Serializable {

    private String msg_type;
    private String content;
    private int duration;//语音时长
    private int status;

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getStatus() {
        return status;
    }
}
