/*
 * Hands out increasing engine and leave generations and lets a leave finish only through a
 * callback or a recovery that still carries the current numbers. State moves from IDLE to LEAVING
 * on beginLeave, then back to IDLE through completeFromCallback, or through RECOVERING by way of
 * beginRecovery and finishRecovery; isBlocked is true whenever the state is not IDLE.
 */
package com.jaldaro.app.callhelper;

/**
 * RTC engine leave and recovery lifecycle guard.
 * <p>
 * Every pending leave is tied to both the RTC engine generation on which it was requested
 * and its own monotonically increasing leave generation. A delayed callback from an older
 * engine or leave cannot complete, fail, or replace the current leave.
 * </p>
 */
public final class RtcLeaveRecoveryGate {

    /**
     * Both counters start at zero and are incremented before being returned, so zero is never
     * issued and marks a refused leave or the absence of a leave.
     */
    public static final long NO_GENERATION = 0L;

    private long engineGeneration;
    private long leaveGeneration;
    private long activeLeaveGeneration;
    private long leavingEngineGeneration;
    private State state = State.IDLE;

    public synchronized long beginEngine() {
        engineGeneration += 1L;
        return engineGeneration;
    }

    public synchronized boolean isCurrentEngine(long generation) {
        return generation != NO_GENERATION && generation == engineGeneration;
    }

    public synchronized long beginLeave(long currentEngineGeneration) {
        if (state != State.IDLE || !isCurrentEngine(currentEngineGeneration)) {
            return NO_GENERATION;
        }
        state = State.LEAVING;
        leavingEngineGeneration = currentEngineGeneration;
        leaveGeneration += 1L;
        activeLeaveGeneration = leaveGeneration;
        return activeLeaveGeneration;
    }

    public synchronized boolean completeFromCallback(
            long leavingEngineGeneration,
            long leaveGeneration) {
        if (state != State.LEAVING
                || leavingEngineGeneration != this.leavingEngineGeneration
                || leaveGeneration != activeLeaveGeneration
                || !isCurrentEngine(leavingEngineGeneration)) {
            return false;
        }
        clearLeave();
        return true;
    }

    public synchronized boolean beginRecovery(
            long leavingEngineGeneration,
            long leaveGeneration) {
        if (state != State.LEAVING
                || leavingEngineGeneration != this.leavingEngineGeneration
                || leaveGeneration != activeLeaveGeneration
                || !isCurrentEngine(leavingEngineGeneration)) {
            return false;
        }
        // Bumping the engine generation makes the leaving engine stale: after beginEngine gives 1
        // and beginLeave(1) gives 1, beginRecovery(1, 1) moves the engine to 2, a late
        // completeFromCallback(1, 1) returns false, and only finishRecovery(1) returns the gate to
        // IDLE.
        state = State.RECOVERING;
        engineGeneration += 1L;
        return true;
    }

    public synchronized boolean finishRecovery(long leaveGeneration) {
        // Only the leave generation is checked here, since the engine generation changed when
        // recovery began.
        if (state != State.RECOVERING || leaveGeneration != activeLeaveGeneration) {
            return false;
        }
        clearLeave();
        return true;
    }

    public synchronized boolean isBlocked() {
        return state != State.IDLE;
    }

    private void clearLeave() {
        state = State.IDLE;
        leavingEngineGeneration = NO_GENERATION;
        activeLeaveGeneration = NO_GENERATION;
    }

    private enum State {
        IDLE,
        LEAVING,
        RECOVERING
    }
}
