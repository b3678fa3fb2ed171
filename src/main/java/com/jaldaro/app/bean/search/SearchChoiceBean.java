package com.jaldaro.app.bean.search;

/**
 * One chosen filter: type is the request parameter name, value the option picked.
 */
public class SearchChoiceBean {

    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
