package com.jaldaro.app.event;

/**
 * The conversation list should be loaded again.
 */
public class MessageRefreshEvent {
}
