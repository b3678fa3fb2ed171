package com.jaldaro.app.event;

/**
 * The task list should be loaded again.
 */
public class TaskRefreshEvent {
}
