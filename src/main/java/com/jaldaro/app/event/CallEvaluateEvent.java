package com.jaldaro.app.event;

/**
 * A call of more than one minute ended and may be evaluated.
 */
public class CallEvaluateEvent {

    private int callMinutes;

    public CallEvaluateEvent(int callMinutes) {
        this.callMinutes = callMinutes;
    }

    public int getCallMinutes() {
        return callMinutes;
    }
}
