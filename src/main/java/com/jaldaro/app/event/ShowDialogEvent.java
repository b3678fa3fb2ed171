package com.jaldaro.app.event;

/**
 * Shows the next dialog of the home start-up queue.
 */
public class ShowDialogEvent {

    private int type;

    public ShowDialogEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
