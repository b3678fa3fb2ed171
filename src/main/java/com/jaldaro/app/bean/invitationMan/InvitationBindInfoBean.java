package com.jaldaro.app.bean.invitationMan;

/**
 * /user/v1_2_8/invite/bind_info: the bound inviter's code (empty when none); expired 1 = too late to bind.
 */
public class InvitationBindInfoBean {

    private String invite_code;
    private int expired;

    public String getInvite_code() {
        return invite_code;
    }

    public int getExpired() {
        return expired;
    }
}
