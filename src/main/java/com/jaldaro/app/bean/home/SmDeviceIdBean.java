/*
 * Declares no fields or methods, so an instance carries nothing beyond its type.
 */
package com.jaldaro.app.bean.home;

public class SmDeviceIdBean {
}
