package com.jaldaro.app.event;

/**
 * Item of the message list's "more" menu.
 */
public class MsgPopMoreEvent {
    public static final int TYPE_READ = 1;//全部已读
    public static final int TYPE_DEL = 2;//全部删除

    private int type;

    public MsgPopMoreEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
