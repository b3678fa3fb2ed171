/*
 * Checks and requests Android runtime permissions for audio, camera and storage. The two
 * FragmentActivity methods report through a Consumer. When the permissions are already held, they
 * call it at once with true on the caller's thread. Otherwise they ask through RxPermissions and
 * pass on the user's answer later, dropping it if the activity has finished in the meantime. The
 * Context methods only read the current grant state with ContextCompat and never prompt the user.
 */
package com.jaldaro.app.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

public class PermissionUtils {

    /**
     *  直接语音权限
     * @param context
     * @param consumer  true  申请成功  false  申请失败
     */
    public static void checkSoundPermission(FragmentActivity context, Consumer<Boolean> consumer){
        // A null, finishing or destroyed activity returns without calling the consumer at all, so
        // the caller gets neither true nor false in that case.
        if (context == null || context.isFinishing() || context.isDestroyed()){
            return;
        }
        RxPermissions rxPermissions = new RxPermissions(context);
        // Fast path: no dialog is shown and the consumer runs synchronously before this method
        // returns.
        if (rxPermissions.isGranted(Manifest.permission.RECORD_AUDIO)){
            // 录音权限
            if (consumer != null){
                try {
                    consumer.accept(true);
                } catch (Exception e) {
                    // Consumer.accept declares a checked Exception, so a failure thrown by the
                    // callback is rethrown here as an unchecked exception to the caller.
                    throw new RuntimeException(e);
                }
            }
        }else {
            rxPermissions.request( Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            // The permission dialog can outlive the activity, so its state is
                            // checked again when the answer arrives; if the activity is gone, the
                            // result is only logged.
                            if (context == null || context.isFinishing() || context.isDestroyed()){
                                KLog.d(" accept null ");
                                return;
                            }
                            if (consumer != null){
                                consumer.accept(aBoolean);
                            }
                        }
                    });

        }


    }
    /**
     *  直接视频权限
     * @param context
     * @param consumer  true  申请成功  false  申请失败
     */
    public static void checkVideoPermission(FragmentActivity context, Consumer<Boolean> consumer){
        if (context == null || context.isFinishing() || context.isDestroyed()){
            return;
        }

        // Resolves to the Context overload below, which reports true only when both CAMERA and
        // RECORD_AUDIO are granted.
        if (checkVideoPermission(context)) {
            if (consumer != null){
                try {
                    consumer.accept(true);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }else {
            RxPermissions rxPermissions = new RxPermissions(context);
            // Requesting both permissions together yields one Boolean that is true only if every
            // requested permission was granted, e.g. camera granted but audio denied gives false.
            rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                    .subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean aBoolean) throws Exception {
                            if (context == null || context.isFinishing() || context.isDestroyed()){
                                KLog.d(" accept null ");
                                return;
                            }
                            KLog.d(" aBoolean = "+aBoolean);
                            if (consumer != null){
                                consumer.accept(aBoolean);
                            }

                        }
                    });
        }

    }

    /**
     * 检测存储权限
     * @param context
     * @return  true  通过  false 未通过
     */
    public static boolean checkStorePermission(Context context){
        // Both read and write storage must be granted; if either is missing the result is false.
        boolean read = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean write = ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        if (read && write){
            return true;
        }else {
            return false;
        }
    }

    /**
     * 检测  存储  摄像   录音权限
     * @return  true  通过  false 未通过
     */
    public static boolean checkAllPermission(Context context){
        // Checks read storage, camera and audio but not write storage, so this can return true
        // while checkStorePermission returns false.
        boolean read = ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
        boolean camera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean record = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (read && camera && record){
            return true;
        }else {
            return false;
        }
    }


    /**
     *  检测视频 录音 权限
     * @return  true  通过  false 未通过
     */
    public static boolean checkVideoPermission(Context context){
        boolean camera = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
        boolean record = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
        if (camera && record){
            return true;
        }else {
            return false;
        }

    }

}
