/*
 * Mutable holder for one int user_id, with a getter and setter.
 */
package com.jaldaro.app.bean.search;

public class SearchIDBean {

    int user_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
