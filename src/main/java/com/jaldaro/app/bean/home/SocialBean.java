/*
 * Holds a pair of type and value strings. Both getters turn a null field into an empty string, so
 * they never return null.
 */
package com.jaldaro.app.bean.home;

/**
 * 社交信息
 */

public class SocialBean {

    private String type;
    private String value;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Leaves both fields null, yet the getters still report them as empty strings.
     */
    public SocialBean() {
        super();
    }

    public SocialBean(String type, String value) {
        super();
        this.type = type;
        this.value = value;
    }


}
