/*
 * Declares an empty class with no fields or methods beyond those inherited from Object.
 */
package com.jaldaro.app.bean.account;

public class AccountBindBean {

}
