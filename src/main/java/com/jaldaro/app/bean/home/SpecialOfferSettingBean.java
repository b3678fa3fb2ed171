/*
 * Holds enabled and price as Integer, so each stays null until it is assigned.
 */
package com.jaldaro.app.bean.home;

public class SpecialOfferSettingBean {

    public Integer enabled;
    public Integer price;
}
