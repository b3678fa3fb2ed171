/*
 * Holds a single mutable string code, which the constructor or the setter sets and the getter
 * returns as it is.
 */
package com.jaldaro.app.bean.message;

public class EventBean {

    private String code;

    public EventBean(String code) {
        this.code = code;
    }

    public EventBean() {
        super();
    }

    public String getCode() {
        return code;
    }


    public void setCode(String code) {
        this.code = code;
    }


}
