/*
 * Holds a single message string, fixed when the constructor sets it.
 */
package com.jaldaro.app.bean.main;

public class MessageEventBean {

    private String message;

    public String getMessage() {
        return message;
    }

    public MessageEventBean(String message) {
        this.message = message;
    }
}
