/*
 * Routes each captured camera frame through the FBEffect beauty renderer. onPreProcessFrame hands
 * the frame's OES texture to processTextureOES and marks the result as a 2D texture, or returns
 * the frame untouched when disabled. The renderer is built lazily on the first enabled frame,
 * sized from that frame and rotated by camera facing. releasePreprocessor, releaseFURender or a
 * camera switch tears it down, so a later frame rebuilds it. The control methods only change the
 * fields mEnabled, isCameraSwitched, isRenderInit and skipFrameCount, which the frame callback
 * reads on its next call.
 */
package com.jaldaro.app.callhelper.framework;

import android.content.Context;
import android.opengl.GLES20;

import com.nimo.facebeauty.FBEffect;
import com.nimo.facebeauty.model.FBRotationEnum;
import com.socks.library.KLog;

import io.agora.capture.framework.modules.channels.VideoChannel;
import io.agora.capture.framework.modules.processors.IPreprocessor;
import io.agora.capture.video.camera.VideoCaptureFrame;

public class PreprocessorFaceUnity implements IPreprocessor {
    private static final String TAG = PreprocessorFaceUnity.class.getSimpleName();
    private boolean mEnabled = true;
    private Context mContext;
    private boolean isFrontCamera = true;
    /**
     * Set by onCameraSwitched and cleared by the next enabled, unskipped frame once it has
     * released the renderer.
     */
    private boolean isCameraSwitched = false;
    private boolean isRenderInit = false;  // 跟踪渲染器是否已初始化
    /**
     * Number of frames still to be blanked; skipFrame sets it to 5 and each enabled frame takes
     * one off.
     */
    private int skipFrameCount = 0;

    public PreprocessorFaceUnity(Context context) {
        mContext = context;
    }

    @Override
    public void initPreprocessor() {
        KLog.d(TAG, "initPreprocessor");
        // 美颜渲染器不在这里初始化，而是在 onPreProcessFrame() 中初始化
        mEnabled = true;  // 确保美颜处理是启用的
    }

    @Override
    public VideoCaptureFrame onPreProcessFrame(VideoCaptureFrame inFrame, VideoChannel.ChannelContext context) {
        // Disabled frames leave untouched and do not count down skipFrameCount, so pending skips
        // resume once processing is re-enabled.
        if (!mEnabled) {
            return inFrame;
        }

        // 跳过帧
        if (skipFrameCount > 0) {
            // Example: after skipFrame, the next five enabled frames leave with textureId 0 while
            // the count goes 5, 4, 3, 2, 1 to 0; the sixth is rendered.
            skipFrameCount--;
            inFrame.textureId = 0; // 跳过帧返回无效纹理
            return inFrame;
        }

        // 在 Preprocessor 回调中更新 FBEffect（使用输入的 textureId）
        if (isCameraSwitched) {
            // Dropping the old renderer and clearing isRenderInit makes the block below rebuild it
            // on this same frame, with the new facing's rotation and mirror flag.
            FBEffect.shareInstance().releaseTextureOESRenderer();
            isRenderInit = false;
            isCameraSwitched = false;
        }

        if (!isRenderInit) {
            // Front camera gets a 270-degree rotation with mirroring, back camera 90 degrees
            // without. Width and height come from this one frame, so the renderer keeps that size
            // until it is released.
            isRenderInit = FBEffect.shareInstance().initTextureOESRenderer(
                    inFrame.format.getWidth(),
                    inFrame.format.getHeight(),
                    isFrontCamera ? FBRotationEnum.FBRotationClockwise270 : FBRotationEnum.FBRotationClockwise90,
                    isFrontCamera,
                    5);
            KLog.d(TAG, "initTextureOESRenderer: isRenderInit=" + isRenderInit);
            // On failure the raw frame goes out and isRenderInit stays false, so initialisation is
            // tried again on every following frame.
            if (!isRenderInit) {
                return inFrame;
            }
        }

        // 使用输入的 textureId 处理
        inFrame.textureId = FBEffect.shareInstance().processTextureOES(inFrame.textureId);
        // The texture id returned by processTextureOES must be sampled downstream as
        // GL_TEXTURE_2D, not as the camera's OES texture.
        inFrame.format.setTexFormat(GLES20.GL_TEXTURE_2D);

        return inFrame;
    }

    @Override
    public void enablePreProcess(boolean enabled) {
        mEnabled = enabled;
        KLog.d(TAG, "enablePreProcess: " + enabled);
    }

    @Override
    public void releasePreprocessor(VideoChannel.ChannelContext context) {
        KLog.d(TAG, "releasePreprocessor");
        // mEnabled is left as it is, so if processing is still enabled the next frame rebuilds the
        // renderer.
        FBEffect.shareInstance().releaseTextureOESRenderer();
        isRenderInit = false;
    }

    public void onCameraSwitched(boolean isFront) {
        isFrontCamera = isFront;
        isCameraSwitched = true;
        KLog.d(TAG, "onCameraSwitched: isFront=" + isFront);
    }

    public void setRenderEnable(boolean enabled) {
        mEnabled = enabled;
        KLog.d(TAG, "setRenderEnable: " + enabled);
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    /**
     * 检查渲染器是否已初始化
     */
    public boolean isRenderInit() {
        return isRenderInit;
    }

    /**
     * 启用美颜处理，渲染器在下一帧处理时初始化
     */
    public void initFURender() {
        KLog.d("[FLOAT-DEBUG]", "=== initFURender() 开始 ===");
        // FBEffect 的初始化在 onPreProcessFrame 中自动进行，不需要在这里手动初始化
        if (!isRenderInit) {
            KLog.d("[FLOAT-DEBUG]", "美颜渲染器未初始化，将在下一帧视频处理时自动初始化");
            isRenderInit = false;  // 标记为需要初始化
            mEnabled = true;  // 启用美颜处理
        } else {
            KLog.d("[FLOAT-DEBUG]", "美颜渲染器已初始化，无需重复初始化");
        }
        KLog.d("[FLOAT-DEBUG]", "=== initFURender() 完成 ===");
    }

    /**
     * 释放美颜渲染器
     */
    public void releaseFURender() {
        KLog.d("[FLOAT-DEBUG]", "=== releaseFURender() 开始 ===");
        KLog.d("[FLOAT-DEBUG]", "释放彩视云美颜渲染器");

        try {
            // Disabling first keeps later frames from rebuilding the renderer right after it is
            // released; an exception from the release is only logged.
            mEnabled = false;  // 禁用美颜处理
            KLog.d("[FLOAT-DEBUG]", "已禁用美颜处理 mEnabled = " + mEnabled);

            // 释放 FBEffect 渲染器
            FBEffect.shareInstance().releaseTextureOESRenderer();
            isRenderInit = false;
            KLog.d("[FLOAT-DEBUG]", "已释放渲染器 isRenderInit = " + isRenderInit);

            KLog.d("[FLOAT-DEBUG]", "✓ 彩视云美颜渲染器已释放");
        } catch (Exception e) {
            KLog.e("[FLOAT-DEBUG]", "释放彩视云美颜渲染器失败: " + e.getMessage());
            e.printStackTrace();
        }
        KLog.d("[FLOAT-DEBUG]", "=== releaseFURender() 完成 ===");
    }

    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    /**
     * 跳过接下来的几帧
     */
    public void skipFrame() {
        // Overwrites any remaining count instead of adding to it.
        skipFrameCount = 5;  // 跳过5帧
        KLog.d(TAG, "skipFrame: skipFrameCount=" + skipFrameCount);
    }
}
