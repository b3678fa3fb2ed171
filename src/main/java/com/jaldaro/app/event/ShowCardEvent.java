/*
 * Bundles which withdrawal-account page to show with the account data and user name that page
 * needs; all three values are set once in the constructor and exposed only through getters.
 */
package com.jaldaro.app.event;

import com.jaldaro.app.bean.account.AccountInfoBean;

/**
 * Withdrawal account loaded: index 0 shows the add page, 1 the bound account.
 */
public class ShowCardEvent {

    private int index;
    private AccountInfoBean bean;
    private String userName;

    public ShowCardEvent(int index, AccountInfoBean bean, String userName) {
        this.index = index;
        this.bean = bean;
        this.userName = userName;
    }

    public int getIndex() {
        return index;
    }

    public AccountInfoBean getBean() {
        return bean;
    }

    public String getUserName() {
        return userName;
    }
}
