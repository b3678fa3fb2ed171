/*
 * Keeps one process-wide invitation code that the profile form pre-fills. It starts empty and
 * never holds null.
 */
package com.jaldaro.app.ui.login;

/**
 * 新用户完善资料时要提交的邀请码（邀请码弹窗或安装参数带入）
 */
public class LoginSetInfoHelper {

    private static final LoginSetInfoHelper INSTANCE = new LoginSetInfoHelper();

    private String invitationCode = "";

    public static LoginSetInfoHelper getInstance() {
        return INSTANCE;
    }

    public void setInvitationCode(String invitationCode) {
        // A null code is stored as an empty string, so readers need no null check.
        this.invitationCode = invitationCode == null ? "" : invitationCode;
    }

    public String getInvitationCode() {
        return invitationCode;
    }
}
