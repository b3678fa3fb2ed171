/*
 * Lazily created singleton that starts the FBEffect face-beauty SDK and then forwards preset
 * changes to DefaultBeautyConfig. initFBEffect sets isInitializing and starts the SDK's
 * asynchronous init. The callback then sets or clears isInitialized and clears isInitializing, and
 * a successful init immediately applies the default preset. Until isInitialized is true, the apply
 * and clear methods only log a warning. release skips that check and frees the SDK's texture
 * renderer.
 */
package com.jaldaro.app.callhelper.framework;

import android.content.Context;
import android.util.Log;

import com.nimo.facebeauty.FBEffect;
import com.socks.library.KLog;

/**
 * 彩视云美颜SDK管理器（单例模式）
 */
public class CaiShiYunBeautyManager {

    private static final String TAG = CaiShiYunBeautyManager.class.getSimpleName();

    /**
     * volatile, together with the second null check inside the lock, lets other threads see a
     * fully built instance.
     */
    private volatile static CaiShiYunBeautyManager instance;
    /**
     * Both flags are written inside the SDK callbacks and read by every public method, hence
     * volatile.
     */
    private volatile boolean isInitialized = false;
    private volatile boolean isInitializing = false;

    private static final String FB_EFFECT_APP_ID = "YOUR_FB_EFFECT_APP_ID";

    private CaiShiYunBeautyManager() {
    }

    public static CaiShiYunBeautyManager getInstance() {
        if (instance == null) {
            synchronized (CaiShiYunBeautyManager.class) {
                if (instance == null) {
                    instance = new CaiShiYunBeautyManager();
                }
            }
        }
        return instance;
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public void initFBEffect(Context context) {
        if (isInitialized) {
            KLog.d(TAG, "彩视云SDK已初始化，跳过重复初始化");
            return;
        }

        // Makes a second call return while the asynchronous init is still pending.
        if (isInitializing) {
            KLog.d(TAG, "彩视云SDK正在初始化中...");
            return;
        }

        // Set before calling the SDK. The null-instance path, the catch block and both callbacks
        // each reset it to false.
        isInitializing = true;

        try {
            KLog.d(TAG, "【开始初始化彩视云美颜SDK】");
            FBEffect effect = FBEffect.shareInstance();
            if (effect == null) {
                KLog.e(TAG, "❌ FBEffect.shareInstance()返回null");
                isInitializing = false;
                return;
            }

            // Returns before init completes; isInitialized becomes true only inside onInitSuccess.
            effect.initFaceBeauty(context, FB_EFFECT_APP_ID, new FBEffect.InitCallback() {
                @Override
                public void onInitSuccess() {
                    isInitialized = true;
                    isInitializing = false;
                    KLog.d(TAG, "✓✓✓ 彩视云美颜SDK初始化成功 ✓✓✓");
                    Log.e(TAG, "FBEffect init success");
                    KLog.d(TAG, "自动应用默认美颜效果");
                    // The default preset passes its isInitialized check here because the flag was
                    // set just above.
                    applyDefaultBeauty();
                }

                @Override
                public void onInitFailure() {
                    isInitialized = false;
                    isInitializing = false;
                    KLog.e(TAG, "❌❌❌ 彩视云美颜SDK初始化失败 ❌❌❌");
                    Log.e(TAG, "FBEffect init failure");
                }
            });

            KLog.d(TAG, "initFaceBeauty()已调用");

        } catch (Exception e) {
            isInitialized = false;
            isInitializing = false;
            KLog.e(TAG, "❌ 彩视云美颜SDK初始化异常: " + e.getMessage());
            Log.e(TAG, "initFBEffect Exception: ", e);
            e.printStackTrace();
        }
    }

    public void applyDefaultBeauty() {
        if (!isInitialized) {
            KLog.w(TAG, "美颜SDK未初始化，无法应用默认美颜");
            return;
        }

        KLog.d(TAG, "准备应用默认美颜效果");
        DefaultBeautyConfig.applyDefaultBeauty();
    }

    public void applyLightBeauty() {
        if (!isInitialized) {
            KLog.w(TAG, "美颜SDK未初始化，无法应用轻度美颜");
            return;
        }
        DefaultBeautyConfig.applyLightBeauty();
    }

    public void clearBeauty() {
        if (!isInitialized) {
            KLog.w(TAG, "美颜SDK未初始化");
            return;
        }
        DefaultBeautyConfig.clearBeauty();
    }

    /**
     * Runs regardless of isInitialized and leaves both flags unchanged, so a later initFBEffect
     * still returns early as already initialized.
     */
    public void release() {
        try {
            FBEffect effect = FBEffect.shareInstance();
            if (effect != null) {
                effect.releaseTextureOESRenderer();
                KLog.d(TAG, "✓ 彩视云美颜SDK资源已释放");
            }
        } catch (Exception e) {
            KLog.e(TAG, "释放彩视云资源失败: " + e.getMessage());
        }
    }
}
