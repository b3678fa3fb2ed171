/*
 * Carries a target_user_id and a remark_name as public fields with no accessors.
 */
package com.jaldaro.app.bean.home;

public class UserRemarkBean {
    public int target_user_id;

    public String remark_name;
}
