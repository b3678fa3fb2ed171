/*
 * Pairs a menu title with the Activity class it opens; both are fixed at construction and have
 * only getters.
 */
package com.jaldaro.app.ui.agent.model;

/**
 * 代理菜单项
 */
public class AgentMenuItem {

    private String title;
    private Class<?> targetActivity;

    public AgentMenuItem(String title, Class<?> targetActivity) {
        this.title = title;
        this.targetActivity = targetActivity;
    }

    public String getTitle() {
        return title;
    }

    public Class<?> getTargetActivity() {
        return targetActivity;
    }
}
