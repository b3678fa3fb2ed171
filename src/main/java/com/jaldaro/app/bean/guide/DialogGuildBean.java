/*
 * Pop-up detail that adds an invite code to the inherited texts.
 */
package com.jaldaro.app.bean.guide;

public class DialogGuildBean extends DialogDetailBaseBean {

    private String invite_code;//邀请码

    public String getInvite_code() {
        return invite_code;
    }
}
