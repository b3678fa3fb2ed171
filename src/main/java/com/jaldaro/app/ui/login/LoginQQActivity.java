/*
 * Runs the phone login screen's full setup, then starts QQ authorization at once.
 */
package com.jaldaro.app.ui.login;

/**
 * QQ 登录：在手机号登录页上发起 QQ 授权，授权未完成时留在手机号登录
 */
public class LoginQQActivity extends LoginPhoneActivity {

    @Override
    protected void init() {
        super.init();
        qqLogin();
    }
}
