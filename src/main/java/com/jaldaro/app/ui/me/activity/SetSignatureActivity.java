/*
 * Reuses SetNickNameActivity's edit-and-save flow with its own layout. It sends the text under
 * self_intro, pre-fills from the cached signature and counts against 50 characters.
 */
package com.jaldaro.app.ui.me.activity;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.login.LoginBean;

/**
 * Edits the personal signature (self_intro).
 */
public class SetSignatureActivity extends SetNickNameActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_signature;
    }

    @Override
    protected String getTitleText() {
        return "个性签名";
    }

    @Override
    protected String getKey() {
        return "self_intro";
    }

    @Override
    protected int getMaxLength() {
        return 50;
    }

    @Override
    protected String getCurrent(LoginBean.UserInfoBean info) {
        return info.getSelf_intro();
    }
}
