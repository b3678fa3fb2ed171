/*
 * Holds the invite code carried by the install parameters; the setter and getter pass it through
 * unchanged.
 */
package com.jaldaro.app.bean.install;

/**
 * 安装参数（OpenInstall 携带的数据）
 */
public class InstallBean {
    private String invite_code;

    public String getInvite_code() {
        return invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }
}
