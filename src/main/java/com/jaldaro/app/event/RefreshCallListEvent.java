package com.jaldaro.app.event;

/**
 * The message tab at index was selected; index 2 is the call list.
 */
public class RefreshCallListEvent {

    private int index;

    public RefreshCallListEvent(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
