/*
 * Serializable set of public per-user fields. show_online is a boxed Integer, so unlike the int
 * fields it can be null.
 */
package com.jaldaro.app.bean.search;

import java.io.Serializable;

public class SearchUserBean implements Serializable {

    public String avatar;
    public String nick_name;
    public int user_id;
    public String city;
    public int gender;
    public int age;
    public int role;
    public int online;
    public Integer show_online;
    public String profile_id;
}
