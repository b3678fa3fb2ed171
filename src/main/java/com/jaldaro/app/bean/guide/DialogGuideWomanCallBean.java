/*
 * Extends the dialog base with one linked user id, and the getter returns "" when it is unset.
 */
package com.jaldaro.app.bean.guide;

public class DialogGuideWomanCallBean extends DialogDetailBaseBean {

    private String user_id;//关联的用户id

    public String getUser_id() {
        return user_id == null ? "" : user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
