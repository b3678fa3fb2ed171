/*
 * Declares an empty class with no fields or methods.
 */
package com.jaldaro.app.bean.redPack;

public class RedPackChildBean {
}
