/*
 * Three static presets for the shared FBEffect instance: default, light and clear. Each writes
 * fixed intensities to beauty and reshape items. Every method returns after a null instance and
 * catches any exception, so a failure partway through leaves the earlier items already applied.
 * clearBeauty zeroes all 14 items the default preset sets. The light preset writes only six of
 * them and leaves the rest at their previous values.
 */
package com.jaldaro.app.callhelper.framework;

import com.nimo.facebeauty.FBEffect;
import com.nimo.facebeauty.model.FBBeautyEnum;
import com.nimo.facebeauty.model.FBReshapeEnum;
import com.socks.library.KLog;

/**
 * 默认美颜效果配置类
 */
public class DefaultBeautyConfig {

    private static final String TAG = "DefaultBeautyConfig";

    /**
     * Sets 14 items in three groups: five basic beauty items, five reshape items and four detail
     * items, with intensities from 10 to 45.
     */
    public static void applyDefaultBeauty() {
        try {
            KLog.d(TAG, "=== 开始应用默认美颜效果 ===");

            FBEffect effect = FBEffect.shareInstance();

            // A missing shared instance stops the method before any item is set; exceptions from
            // the setters fall to the catch below.
            if (effect == null) {
                KLog.e(TAG, "FBEffect实例为null，无法应用默认美颜");
                return;
            }

            // ===== 基础美颜效果 =====

            // 磨皮：45
            effect.setBeauty(FBBeautyEnum.FBBeautyClearSmoothing.getValue(), 45);
            // Each log line follows its setter, so the last ✓ line in the log shows how far the
            // preset got before any exception.
            KLog.d(TAG, "✓ 磨皮: 45");

            // 美白：35
            effect.setBeauty(FBBeautyEnum.FBBeautySkinWhitening.getValue(), 35);
            KLog.d(TAG, "✓ 美白: 35");

            // 红润：25
            effect.setBeauty(FBBeautyEnum.FBBeautySkinRosiness.getValue(), 25);
            KLog.d(TAG, "✓ 红润: 25");

            // 锐化：30
            effect.setBeauty(FBBeautyEnum.FBBeautyImageSharpness.getValue(), 30);
            KLog.d(TAG, "✓ 锐化: 30");

            // 清晰度：15
            effect.setBeauty(FBBeautyEnum.FBBeautyImageClarity.getValue(), 15);
            KLog.d(TAG, "✓ 清晰度: 15");

            // ===== 五官大小调整 =====

            // 大眼：35
            effect.setReshape(FBReshapeEnum.FBReshapeEyeEnlarging.getValue(), 35);
            KLog.d(TAG, "✓ 大眼: 35");

            // 瘦脸：25
            effect.setReshape(FBReshapeEnum.FBReshapeCheekThinning.getValue(), 25);
            KLog.d(TAG, "✓ 瘦脸: 25");

            // V脸：
            effect.setReshape(FBReshapeEnum.FBReshapeCheekVShaping.getValue(), 15);
            KLog.d(TAG, "✓ V脸: 15");

            // 窄脸：
            effect.setReshape(FBReshapeEnum.FBReshapeCheekNarrowing.getValue(), 10);
            // Narrowing at 10 is the lowest intensity in this preset.
            KLog.d(TAG, "✓ 窄脸: 10");

            // 瘦鼻：
            effect.setReshape(FBReshapeEnum.FBReshapeNoseThinning.getValue(), 25);
            KLog.d(TAG, "✓ 瘦鼻: 25");

            // ===== 细节美化效果 =====

            // 亮眼：
            effect.setBeauty(FBBeautyEnum.FBBeautyEyeBrightening.getValue(), 35);
            KLog.d(TAG, "✓ 亮眼: 35");

            // 美牙：
            effect.setBeauty(FBBeautyEnum.FBBeautyToothWhitening.getValue(), 40);
            KLog.d(TAG, "✓ 美牙: 40");

            // 去黑眼圈：
            effect.setBeauty(FBBeautyEnum.FBBeautyDarkCircleLessening.getValue(), 30);
            KLog.d(TAG, "✓ 去黑眼圈: 30");

            // 去法令纹：
            effect.setBeauty(FBBeautyEnum.FBBeautyNasolabialLessening.getValue(), 25);
            KLog.d(TAG, "✓ 去法令纹: 25");

            KLog.d(TAG, "=== 默认美颜效果应用完成 ===");

        } catch (Exception e) {
            KLog.e(TAG, "应用默认美颜失败: " + e.getMessage());
            // Of the three presets, only this catch also prints the stack trace.
            e.printStackTrace();
        }
    }

    /**
     * Writes lower values than the default to the same first four beauty items (25/20/15/20
     * against 45/35/25/30) and to two reshape items (20/15 against 35/25). Clarity, the other
     * reshape items and all detail items are left untouched.
     */
    public static void applyLightBeauty() {
        try {
            KLog.d(TAG, "=== 应用轻度美颜效果 ===");

            FBEffect effect = FBEffect.shareInstance();
            if (effect == null) {
                KLog.e(TAG, "FBEffect实例为null");
                return;
            }

            // 轻度美颜参数
            effect.setBeauty(FBBeautyEnum.FBBeautyClearSmoothing.getValue(), 25);
            effect.setBeauty(FBBeautyEnum.FBBeautySkinWhitening.getValue(), 20);
            effect.setBeauty(FBBeautyEnum.FBBeautySkinRosiness.getValue(), 15);
            effect.setBeauty(FBBeautyEnum.FBBeautyImageSharpness.getValue(), 20);

            // 五官也轻度调整
            effect.setReshape(FBReshapeEnum.FBReshapeEyeEnlarging.getValue(), 20);
            // V-shaping, narrowing and nose thinning are not written, so they keep any value an
            // earlier preset set.
            effect.setReshape(FBReshapeEnum.FBReshapeCheekThinning.getValue(), 15);

            KLog.d(TAG, "=== 轻度美颜应用完成 ===");

        } catch (Exception e) {
            KLog.e(TAG, "应用轻度美颜失败: " + e.getMessage());
        }
    }

    /**
     * Writes 0 to the same 14 items the default preset sets. A null instance returns silently,
     * with no error log.
     */
    public static void clearBeauty() {
        try {
            KLog.d(TAG, "=== 清除美颜效果 ===");

            FBEffect effect = FBEffect.shareInstance();
            if (effect == null) {
                return;
            }

            // 基础美颜清零
            effect.setBeauty(FBBeautyEnum.FBBeautyClearSmoothing.getValue(), 0);
            // Beauty items are zeroed in the same order the default preset sets them, with clarity
            // included here.
            effect.setBeauty(FBBeautyEnum.FBBeautySkinWhitening.getValue(), 0);
            effect.setBeauty(FBBeautyEnum.FBBeautySkinRosiness.getValue(), 0);
            effect.setBeauty(FBBeautyEnum.FBBeautyImageSharpness.getValue(), 0);
            effect.setBeauty(FBBeautyEnum.FBBeautyImageClarity.getValue(), 0);

            // 细节美颜清零
            effect.setBeauty(FBBeautyEnum.FBBeautyEyeBrightening.getValue(), 0);
            effect.setBeauty(FBBeautyEnum.FBBeautyToothWhitening.getValue(), 0);
            effect.setBeauty(FBBeautyEnum.FBBeautyDarkCircleLessening.getValue(), 0);
            effect.setBeauty(FBBeautyEnum.FBBeautyNasolabialLessening.getValue(), 0);

            // 五官清零
            effect.setReshape(FBReshapeEnum.FBReshapeEyeEnlarging.getValue(), 0);
            // Reshape zeroing covers all five reshape items, including the three the light preset
            // never touches.
            effect.setReshape(FBReshapeEnum.FBReshapeCheekThinning.getValue(), 0);
            effect.setReshape(FBReshapeEnum.FBReshapeCheekVShaping.getValue(), 0);
            effect.setReshape(FBReshapeEnum.FBReshapeCheekNarrowing.getValue(), 0);
            effect.setReshape(FBReshapeEnum.FBReshapeNoseThinning.getValue(), 0);

            KLog.d(TAG, "=== 美颜效果已清除 ===");

        } catch (Exception e) {
            // Logs only the exception message, with no stack trace.
            KLog.e(TAG, "清除美颜失败: " + e.getMessage());
        }
    }
}
