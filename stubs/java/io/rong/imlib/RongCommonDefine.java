package io.rong.imlib;

/** Stand-in for the RongCloud IMLib SDK (not served). */
public class RongCommonDefine {
    /** FRONT: older than the given time; BEHIND: newer. */
    public enum GetMessageDirection {
        FRONT, BEHIND
    }
}
