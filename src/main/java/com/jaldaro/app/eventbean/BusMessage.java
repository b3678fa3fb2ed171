package com.jaldaro.app.eventbean;

public class BusMessage {

    private String code;

    /**
     * Carries one code string.
     */
    public BusMessage(String code) {
        this.code = code;
    }

    /**
     * The no-arg constructor leaves the code null.
     */
    public BusMessage() {
        super();
    }

    public String getCode() {
        return code;
    }


    public void setCode(String code) {
        this.code = code;
    }


}
