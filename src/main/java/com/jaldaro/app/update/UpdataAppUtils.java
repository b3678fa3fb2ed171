package com.jaldaro.app.update;

import android.content.Context;

import com.jaldaro.app.utils.ToastUtil;

/**
 * 版本更新. No update server is configured, so the installed version is the latest one.
 */
public class UpdataAppUtils {

    // 2 = 用户手动检查
    public static final int TYPE_MANUAL = 2;

    public static void updateDiy(Context context, int type) {
        if (type == TYPE_MANUAL) {
            ToastUtil.showToast("当前已是最新版本");
        }
    }
}
