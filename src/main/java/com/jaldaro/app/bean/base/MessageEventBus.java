package com.jaldaro.app.bean.base;

/**
 * EventBus event told apart by its tag (e.g. "SEND_G_EVENT", "PLAY_SVGA_G_EVENT"); message is
 * whatever that tag carries (an IM message, an svga url, a message uid ...).
 */
public class MessageEventBus {

    private String tag;
    private Object message;

    public MessageEventBus(String tag, Object message) {
        this.tag = tag;
        this.message = message;
    }

    public String getTag() {
        return tag;
    }

    public Object getMessage() {
        return message;
    }
}
