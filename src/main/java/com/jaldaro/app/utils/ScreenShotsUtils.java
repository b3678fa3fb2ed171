/*
 * Saves a snapshot of a view as an image file once the storage permission flow reports finish, and
 * shows a toast when the save succeeds. The listener is registered first, then setPermissionList
 * starts the request for the write and read permissions.
 */
package com.jaldaro.app.utils;

import android.Manifest;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.jaldaro.app.R;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

import me.weyye.hipermission.PermissionItem;

public class ScreenShotsUtils {

    public static void screenShots(Context context, View view) {
        List<PermissionItem> permissonItems = new ArrayList<>();
        permissonItems.add(new PermissionItem(Manifest.permission.WRITE_EXTERNAL_STORAGE, "写", R.drawable.permission_ic_storage));
        permissonItems.add(new PermissionItem(Manifest.permission.READ_EXTERNAL_STORAGE, "读", R.drawable.permission_ic_storage));

        // Only onFinish captures and saves the view; the other three callbacks just log.
        PersissionUtils.setOnPermissionInter(new PermissionInter() {
            @Override
            public void onClose() {
                KLog.d(" onClose ");
            }

            @Override
            public void onFinish() {
                KLog.d(" onFinish ");
                Bitmap bitmap = getCacheBitmap(view);
                if (bitmap != null) {
                    boolean b = FilesUtils.saveFile(bitmap, FilesUtils.getImagePath(context));
                    // A failed save shows nothing; only a true result shows the toast.
                    if (b == true) {
                        ToastUtil.showToast("保存成功!");
                    }
                }
            }

            @Override
            public void onDeny() {
                KLog.d(" onDeny ");
            }

            @Override
            public void onGuarantee() {
                KLog.d(" onGuarantee ");
            }
        });
        PersissionUtils.setPermissionList(context, "请授予存储权限，用于保存图片功能", permissonItems);
    }

    /**
     * Copies the drawing cache with createBitmap so the returned bitmap stays valid after the
     * cache is turned off. When the view yields no cache, the method returns null and the save
     * step is skipped.
     */
    public static Bitmap getCacheBitmap(View v) {

        v.setDrawingCacheEnabled(true);
        v.buildDrawingCache(true);
        Bitmap bitmap = v.getDrawingCache();
        if (bitmap != null) {
            bitmap = Bitmap.createBitmap(bitmap);
            v.setDrawingCacheEnabled(false);
            return bitmap;
        } else {
            return null;
        }
    }
}
