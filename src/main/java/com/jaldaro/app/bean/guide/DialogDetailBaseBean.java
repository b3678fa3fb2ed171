package com.jaldaro.app.bean.guide;

/**
 * Texts every pop_detail entry may carry. Each getter may return null.
 */
public class DialogDetailBaseBean {

    private String title;
    private String text;
    private String button_text;

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getButton_text() {
        return button_text;
    }
}
