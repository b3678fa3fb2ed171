/*
 * Shows a HiPermission dialog for a caller-supplied list of permissions and message, and forwards
 * the dialog's callbacks to one static PermissionInter. setOnPermissionInter must be called before
 * setPermissionList, because every callback calls the stored listener directly. A later call
 * replaces the listener for all dialogs, including ones already open.
 */
package com.jaldaro.app.utils;

import android.content.Context;
import android.graphics.Color;

import java.util.List;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

public class PersissionUtils {

    /**
     * Shared by every dialog; only the most recently set listener receives callbacks.
     */
    private static PermissionInter permissionInter;

    public static void setOnPermissionInter( PermissionInter permissionInter2){
         permissionInter = permissionInter2;
    }

    public static void setPermissionList(Context mActivity, String publishNeedMoney, List<PermissionItem> permissionItems) {
        HiPermission.create(mActivity)
                .msg(publishNeedMoney)
                .permissions(permissionItems)
                .filterColor(Color.parseColor("#3296fa"))//图标的颜色
                .checkMutiPermission(new PermissionCallback() {
                    @Override
                    public void onClose() {
                        ToastUtil.showToast("用户关闭权限申请");
                        permissionInter.onClose();
                    }

                    @Override
                    public void onFinish() {
                        permissionInter.onFinish();
                    }

                    @Override
                    public void onDeny(String permission, int position) {
                        // The denied permission and its position are dropped, so the listener
                        // learns only that a denial happened; onGuarantee below drops them the
                        // same way.
                        permissionInter.onDeny();
                    }

                    @Override
                    public void onGuarantee(String permission, int position) {
                        permissionInter.onGuarantee();
                    }
                });
    }

}
