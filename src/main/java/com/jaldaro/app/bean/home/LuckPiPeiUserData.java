/*
 * Declares no fields or methods, so instances carry no data of their own.
 */
package com.jaldaro.app.bean.home;

public class LuckPiPeiUserData {
}
