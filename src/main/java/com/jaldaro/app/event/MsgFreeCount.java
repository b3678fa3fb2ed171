package com.jaldaro.app.event;

/**
 * IM remain_free_msg: the number of free messages left.
 */
public class MsgFreeCount {

    private int count;

    public MsgFreeCount(int count) {
        this.count = count;
    }

    public int getCount() {
        return count;
    }
}
