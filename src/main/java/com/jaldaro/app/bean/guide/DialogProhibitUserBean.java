/*
 * Wraps the ban notice in a nested prohibit object that holds its text and button text.
 * getProhibit returns null when no such object was filled in, so check it before reading.
 */
package com.jaldaro.app.bean.guide;

/**
 * 封禁提示弹窗
 */
public class DialogProhibitUserBean {
    private ProhibitDTO prohibit;

    public ProhibitDTO getProhibit() {
        return prohibit;
    }

    public static class ProhibitDTO {
        private String text;
        private String button_text;

        public String getText() {
            return text;
        }

        public String getButton_text() {
            return button_text;
        }
    }
}
