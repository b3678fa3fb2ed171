package com.jaldaro.app.event;

/**
 * A call was missed.
 */
public class LeakCallEvent {
}
