package com.jaldaro.app.event;

/**
 * A task button was tapped; action names the task.
 */
public class TaskActionEvent {

    private String action;

    public TaskActionEvent(String action) {
        this.action = action;
    }

    public String getAction() {
        return action;
    }
}
