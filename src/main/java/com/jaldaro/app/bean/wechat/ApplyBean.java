/*
 * Declares an empty class with no fields or methods.
 */
package com.jaldaro.app.bean.wechat;

public class ApplyBean {
}
