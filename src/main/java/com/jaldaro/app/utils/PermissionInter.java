package com.jaldaro.app.utils;

/**
 * Outcome of a permission request made through PersissionUtils.
 */
public interface PermissionInter {

    void onClose();

    void onFinish();

    void onDeny();

    void onGuarantee();
}
