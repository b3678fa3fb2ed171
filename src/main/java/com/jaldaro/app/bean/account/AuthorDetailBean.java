/*
 * Holds type, unit and value strings whose getters turn null into an empty string, so callers can
 * concatenate or measure them without a null check, even though the setters still store null.
 */
package com.jaldaro.app.bean.account;

public class AuthorDetailBean {

    private String type;
    private String unit;
    private String value;

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getValue() {
        return value == null ? "" : value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
