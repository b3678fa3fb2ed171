/*
 * Holds one shared instance that sets up call video on the RtcEngine held by AgoraProxy, in one of
 * two ways. setAgoraLocal uses the engine's own capture with its built-in beauty options, while
 * setFaceLocal captures through CameraVideoManager with a PreprocessorFaceUnity stage and hands
 * frames to the engine through AgoraProxy.setVideoSource(). On that face path, setFaceLocal must
 * run first so mVideoManager and preprocessor exist. After that, onFacePause, onFaceResume,
 * onCallEndCleanup and the capture callbacks share isStop and awaitingFirstFrame under
 * faceCaptureLock to decide whether capture must be started, stopped or only have rendering
 * toggled. Local and remote SurfaceViews are built on the application context and kept in fields,
 * and removeViewParent detaches a view from its current parent.
 */
package com.jaldaro.app.callhelper;

import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.callhelper.framework.PreprocessorFaceUnity;
import com.jaldaro.app.utils.ToastUtil;
import com.socks.library.KLog;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoCapture;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.BeautyOptions;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class AgoraVideoHelper {
    private static String TAG = " AgoraVideoHelper -->> ";
    private SurfaceView mRemoteView;
    private SurfaceView mLocalView;
    private CameraVideoManager mVideoManager;
    private PreprocessorFaceUnity preprocessor;
    /**
     * Starts true so the first onFaceResume() actually starts capture. Every path reads and writes
     * it under faceCaptureLock except isStop() and setStop().
     */
    private boolean isStop = true;
    /**
     * Armed by onFaceResume right after startCapture() and cleared by the first captured frame, a
     * capture error, a pause outside a call or end-of-call cleanup, so a frame callback that
     * belongs to an already stopped start changes nothing.
     */
    private boolean awaitingFirstFrame = false;
    /**
     * Guards isStop and awaitingFirstFrame, so the camera callbacks cannot interleave with pause,
     * resume or cleanup while they read and write the two flags.
     */
    private final Object faceCaptureLock = new Object();
    private boolean isSwitchingCamera = false; // 标记是否正在切换摄像头
    /**
     * The camera manager captures at 1280x720 and 24 fps, while setupVideoConfig gives the engine
     * encoder 640x360 at 24 fps.
     */
    private static final int CAPTURE_WIDTH = 1280;
    private static final int CAPTURE_HEIGHT = 720;
    private static final int CAPTURE_FRAME_RATE = 24;
    /**
     * Remote user id saved by setRemoteVideo so that initRemoteVideo can rebuild the remote view
     * for the same user; it stays 0 until setRemoteVideo runs.
     */
    private int uid;

    /**
     * Only records the last value given to setBeautyOptions or setOpenBeauty; setOpenBeauty
     * changes the flag alone and makes no engine call.
     */
    private boolean isOpenBeauty;
    /**
     * Volatile, so the double-checked read in getInstance never sees a reference to a partly built
     * object.
     */
    private static volatile AgoraVideoHelper instance;

    /**
     * Reads the volatile field once into a local and locks only while it is null. The second check
     * inside the lock makes two racing first callers share a single instance.
     */
    public static AgoraVideoHelper getInstance() {
        AgoraVideoHelper ins = instance;
        if (ins == null) {
            synchronized (AgoraVideoHelper.class) {
                ins = instance;
                if (ins == null) {
                    ins = new AgoraVideoHelper();
                    instance = ins;
                }
            }
        }
        return ins;
    }

    /**
     * 设置本地视频
     */
    public void setAgoraLocal() {
        // If AgoraProxy has no engine yet, nothing is configured and mLocalView keeps its previous
        // value.
        RtcEngine mRtcEngine = AgoraProxy.getInstance().getRtcEngine();
        if (mRtcEngine == null) {
            KLog.d(" mRtcEngine = null ");
            return;
        }
        // setupVideoConfig repeats these two calls and then applies the encoder configuration, so
        // the order here is video on, encoder set, beauty on, view bound.
        mRtcEngine.enableVideo();
        mRtcEngine.enableLocalVideo(true);
        setupVideoConfig();
        // Turns on the engine's built-in beauty effect and records isOpenBeauty as true.
        setBeautyOptions(mRtcEngine, true);

        mLocalView = new SurfaceView(MyApplication.getInstance());
        // Puts this surface above a normal SurfaceView such as the remote view, which is created
        // with false, so the local picture is drawn over the remote one.
        mLocalView.setZOrderMediaOverlay(true);

        // Uid 0 in the canvas binds the local user, and hidden mode fills the view while keeping
        // aspect ratio, cropping any overflow.
        int status = mRtcEngine.setupLocalVideo(new VideoCanvas(mLocalView, VideoCanvas.RENDER_MODE_HIDDEN, 0));

        KLog.d(TAG, "  setupLocalVideo  sdk采集方式 设置本地视图 -->>  status = " + status);
    }

    public void setPrivate(boolean isPrivate) {
        RtcEngine mRtcEngine = AgoraProxy.getInstance().getRtcEngine();
        if (mRtcEngine == null) {
            KLog.d(TAG, " mRtcEngine = null ");
            return;
        }
        // Privacy maps to the opposite video state: isPrivate=true calls enableLocalVideo(false).
        int status = mRtcEngine.enableLocalVideo(!isPrivate);

        // The private flag in AgoraProxy changes only when the engine returns 0, so a failed call
        // leaves the flag as it was; setFaceLocal reads that flag to decide whether to make a
        // preview view.
        if (status == 0) {

            AgoraProxy.getInstance().setOpenPrivate(isPrivate);
        }

        KLog.d(TAG, "  是否开启视频模块  isOpen =  " + !isPrivate + ",状态 status = " + status);

    }

    /**
     * 本地美颜视频采集
     */
    public void setFaceLocal() {
        // Each step logs and rethrows its exception, and this outer catch ends the method with a
        // log and a toast, so an Exception never reaches the caller.
        try {
            KLog.d("==============================================");
            KLog.d(TAG, " ⭐ setFaceLocal() 开始设置美颜视频采集");
            KLog.d("==============================================");

            //设置参数
            KLog.d(TAG, " 步骤1: 设置视频配置");
            try {
                setupVideoConfig();
                KLog.d(TAG, " ✓ setupVideoConfig()已调用");
            } catch (Exception e) {
                KLog.e(TAG, " ❌❌❌ 步骤1失败: setupVideoConfig()异常");
                KLog.e(TAG, " 异常类型: " + e.getClass().getName());
                KLog.e(TAG, " 异常消息: " + e.getMessage());
                Log.e(TAG, " 异常堆栈:", e);
                throw e;
            }

            KLog.d(TAG, " 步骤2: 获取CameraVideoManager");
            try {
                // If the application has no manager yet, initFU() is tried once; a second null
                // shows a toast and returns before any listener, preview or capture is set up.
                mVideoManager = MyApplication.getInstance().videoManager();
                if (mVideoManager == null) {
                    KLog.w(TAG, " ⚠️ videoManager为null，尝试重新初始化美颜");
                    MyApplication.getInstance().initFU();
                    mVideoManager = MyApplication.getInstance().videoManager();
                }

                if (mVideoManager == null) {
                    KLog.e(TAG, " ❌ videoManager仍为null，美颜启动失败");
                    ToastUtil.showToast("美颜启动失败~");
                    return;
                }
                KLog.d(TAG, " ✓ videoManager获取成功");
            } catch (Exception e) {
                KLog.e(TAG, " ❌❌❌ 步骤2失败: 获取videoManager异常");
                KLog.e(TAG, " 异常类型: " + e.getClass().getName());
                KLog.e(TAG, " 异常消息: " + e.getMessage());
                Log.e(TAG, " 异常堆栈:", e);
                throw e;
            }

            if (mVideoManager != null) {
                KLog.d(TAG, " 步骤3: 设置摄像头状态监听器");
                try {
                    // The first-frame and error callbacks take faceCaptureLock, because they run
                    // from the capture side while pause, resume and cleanup may be changing the
                    // same flags.
                    mVideoManager.setCameraStateListener(new VideoCapture.VideoCaptureStateListener() {
                        @Override
                        public void onFirstCapturedFrame(int width, int height) {
                            KLog.d(TAG, "intFaceConfig -->> ", "✅ onFirstCapturedFrame: " + width + "x" + height);
                            // Capture counts as running only once a frame arrives. This write
                            // happens on the capture callback under faceCaptureLock, and only for
                            // a start that has not been stopped since.
                            synchronized (faceCaptureLock) {
                                if (awaitingFirstFrame) {
                                    isStop = false;
                                    awaitingFirstFrame = false;
                                }
                            }
                        }

                        @Override
                        public void onCameraCaptureError(int error, String msg) {
                            KLog.e(TAG, "intFaceConfig -->> ", "❌ onCameraCaptureError: error:" + error + " " + msg);
                            synchronized (faceCaptureLock) {
                                // Stops capture only when it counts as running, then marks it
                                // stopped even if stopCapture() throws, so the next onFaceResume()
                                // starts capture again instead of only re-enabling rendering.
                                if (mVideoManager != null && !isStop) {
                                    try {
                                        mVideoManager.stopCapture();
                                    } catch (Exception e) {
                                        KLog.e(TAG, "onCameraCaptureError stopCapture异常: " + e.getMessage());
                                    }
                                    isStop = true;
                                    awaitingFirstFrame = false;
                                }
                            }
                        }

                        @Override
                        public void onCameraClosed() {
                            KLog.d(TAG, " onCameraClosed -->> ");
                        }
                    });
                    KLog.d(TAG, " ✓ 摄像头状态监听器已设置");
                } catch (Exception e) {
                    KLog.e(TAG, " ❌❌❌ 步骤3失败: 设置摄像头监听器异常");
                    KLog.e(TAG, " 异常类型: " + e.getClass().getName());
                    KLog.e(TAG, " 异常消息: " + e.getMessage());
                    Log.e(TAG, " 异常堆栈:", e);
                    throw e;
                }

                KLog.d(TAG, " 步骤4: 获取美颜预处理器");
                try {
                    // The cast throws ClassCastException if the manager holds another preprocessor
                    // type, which ends in the outer toast; a null result only leaves preprocessor
                    // null, and the pause and resume paths skip their beauty calls.
                    preprocessor = (PreprocessorFaceUnity) mVideoManager.getPreprocessor();
                    KLog.d(TAG, " ✓ preprocessor = " + (preprocessor != null ? "不为null" : "❌为null"));
                } catch (Exception e) {
                    KLog.e(TAG, " ❌❌❌ 步骤4失败: 获取preprocessor异常");
                    KLog.e(TAG, " 异常类型: " + e.getClass().getName());
                    KLog.e(TAG, " 异常消息: " + e.getMessage());
                    Log.e(TAG, " 异常堆栈:", e);
                    throw e;
                }

                KLog.d(TAG, " 步骤5: 配置摄像头参数");
                try {
                    // Size and rate come from the class constants; the facing and mirror values
                    // are passed as they stand.
                    mVideoManager.setPictureSize(CAPTURE_WIDTH, CAPTURE_HEIGHT);
                    mVideoManager.setFrameRate(CAPTURE_FRAME_RATE);
                    mVideoManager.setFacing(0);
                    mVideoManager.setLocalPreviewMirror(0);
                    KLog.d(TAG, " ✓ 摄像头参数配置完成: " + CAPTURE_WIDTH + "x" + CAPTURE_HEIGHT + " @" + CAPTURE_FRAME_RATE + "fps");
                } catch (Exception e) {
                    KLog.e(TAG, " ❌❌❌ 步骤5失败: 配置摄像头参数异常");
                    KLog.e(TAG, " 异常类型: " + e.getClass().getName());
                    KLog.e(TAG, " 异常消息: " + e.getMessage());
                    Log.e(TAG, " 异常堆栈:", e);
                    throw e;
                }

                KLog.d(TAG, " 步骤6: 检查是否私密模式 isOpenPrivate = " + AgoraProxy.getInstance().isOpenPrivate());
                try {
                    // In private mode no new SurfaceView is made, so mLocalView keeps whatever it
                    // held before, which is null if no view was ever created.
                    if (!AgoraProxy.getInstance().isOpenPrivate()) {
                        KLog.d(TAG, " 步骤7: 创建本地预览视图");
                        mLocalView = new SurfaceView(MyApplication.getInstance());
                        mVideoManager.setLocalPreview(mLocalView);
                        KLog.d(TAG, " ✓ 本地预览视图已设置");
                    } else {
                        KLog.w(TAG, " ⚠️ 私密模式开启，跳过本地预览视图创建");
                    }
                } catch (Exception e) {
                    KLog.e(TAG, " ❌❌❌ 步骤6-7失败: 创建预览视图异常");
                    KLog.e(TAG, " 异常类型: " + e.getClass().getName());
                    KLog.e(TAG, " 异常消息: " + e.getMessage());
                    Log.e(TAG, " 异常堆栈:", e);
                    throw e;
                }

                KLog.d(TAG, " 步骤8: 设置Agora视频源");
                try {
                    // Runs after the preview is set and before step 9 starts capture.
                    AgoraProxy.getInstance().setVideoSource();
                    KLog.d(TAG, " ✓ setVideoSource()已调用");
                } catch (Exception e) {
                    KLog.e(TAG, " ❌❌❌ 步骤8失败: setVideoSource()异常");
                    KLog.e(TAG, " 异常类型: " + e.getClass().getName());
                    KLog.e(TAG, " 异常消息: " + e.getMessage());
                    Log.e(TAG, " 异常堆栈:", e);
                    throw e;
                }

                KLog.d(TAG, " 步骤9: 启动美颜视频采集 onFaceResume()");
                try {
                    // Starts capture only when isStop is true; otherwise it only re-enables
                    // rendering.
                    onFaceResume();
                    KLog.d(TAG, " ✓ onFaceResume()已调用");
                } catch (Exception e) {
                    KLog.e(TAG, " ❌❌❌ 步骤9失败: onFaceResume()异常");
                    KLog.e(TAG, " 异常类型: " + e.getClass().getName());
                    KLog.e(TAG, " 异常消息: " + e.getMessage());
                    Log.e(TAG, " 异常堆栈:", e);
                    throw e;
                }
            }

            KLog.d("==============================================");
            KLog.d(TAG, " ✅✅✅ setFaceLocal() 美颜视频采集设置完成");
            KLog.d("==============================================");
        } catch (Exception e) {
            KLog.e("==============================================");
            KLog.e(TAG, " ❌❌❌ setFaceLocal() 发生异常，美颜设置失败!!!");
            KLog.e(TAG, " 异常类型: " + e.getClass().getName());
            KLog.e(TAG, " 异常消息: " + e.getMessage());
            KLog.e("==============================================");
            Log.e(TAG, " 完整异常堆栈:", e);
            e.printStackTrace();
            // 提示用户
            ToastUtil.showToast("美颜启动异常: " + e.getMessage());
        }
    }

    //暂停视频采集
    public void onFacePause() {
        // Holds faceCaptureLock throughout, so a capture callback cannot change the flags in the
        // middle of a pause.
        synchronized (faceCaptureLock) {
            KLog.d("[FLOAT-DEBUG]", "=== onFacePause() 开始 ===");
            KLog.d("[FLOAT-DEBUG]", "当前 isStop = " + isStop);

            // 检查通话状态，通话进行中只暂停美颜处理，不完全释放资源避免断流
            int callState = AgoraProxy.getInstance().getCallState();
            KLog.d("[FLOAT-DEBUG]", "当前通话状态 callState = " + callState);

            // In this case capture keeps running and isStop is left unchanged. For example, with
            // isStop false a pause here leaves it false, and the next onFaceResume() takes its
            // already-running branch and only calls setRenderEnable(true).
            if (callState == 1) {
                // 通话进行中：暂停美颜处理但保持视频采集连接
                KLog.d("[FLOAT-DEBUG]", "通话进行中，只暂停美颜处理，保持视频流连接");
                if (preprocessor != null) {
                    KLog.d("[FLOAT-DEBUG]", "调用 preprocessor.setRenderEnable(false) 暂停美颜");
                    preprocessor.setRenderEnable(false);
                    KLog.d("[FLOAT-DEBUG]", "✓ setRenderEnable(false)已调用，美颜已暂停但渲染器保持");
                }
                // 注意：不调用stopCapture()，保持视频流不中断
                KLog.d("[FLOAT-DEBUG]", "通话中保持视频采集，避免连接中断");
            } else {
                // 非通话状态：完全释放美颜资源
                KLog.d("[FLOAT-DEBUG]", "非通话状态，完全释放美颜资源");

                // If capture is already stopped, nothing is disabled, stopped or released a second
                // time.
                if (!isStop) {
                    if (preprocessor != null) {
                        KLog.d("[FLOAT-DEBUG]", "调用 preprocessor.setRenderEnable(false) 暂停美颜");
                        preprocessor.setRenderEnable(false);
                    }
                    if (mVideoManager != null) {
                        // A failing stopCapture() is caught so that releaseFURender() and the flag
                        // reset below still run.
                        try {
                            KLog.d("[FLOAT-DEBUG]", "停止视频采集");
                            mVideoManager.stopCapture();
                        } catch (Exception e) {
                            KLog.e("[FLOAT-DEBUG]", "stopCapture异常: " + e.getMessage());
                            Log.e(TAG, " stopCapture异常堆栈:", e);
                        }
                    }
                    // 释放美颜渲染器资源（仅非通话状态）
                    if (preprocessor != null) {
                        KLog.d("[FLOAT-DEBUG]", "调用 preprocessor.releaseFURender()");
                        preprocessor.releaseFURender();
                        KLog.d("[FLOAT-DEBUG]", "✓ releaseFURender()已调用");
                    }
                } else {
                    KLog.d("[FLOAT-DEBUG]", "视频采集已停止，跳过重复stopCapture");
                }
            }
            // Set only outside a call, where capture was stopped. After an in-call pause the next
            // onFaceResume() re-enables rendering without starting the running capture again.
            if (callState != 1) {
                isStop = true;
                awaitingFirstFrame = false;
            }
            KLog.d("[FLOAT-DEBUG]", "=== onFacePause() 完成，isStop = " + isStop + " ===");
        }
    }

    /**
     * 通话结束时调用，完全释放所有美颜资源
     */
    public void onCallEndCleanup() {
        // Uses the same lock as pause and resume, so cleanup cannot overlap a resume that is
        // starting capture.
        synchronized (faceCaptureLock) {
            KLog.d("[FLOAT-DEBUG]", "=== onCallEndCleanup() 开始 ===");
            KLog.d("[FLOAT-DEBUG]", "通话结束，完全释放美颜资源");

            // 停止视频采集
            if (mVideoManager != null && !isStop) {
                try {
                    KLog.d("[FLOAT-DEBUG]", "停止视频采集");
                    mVideoManager.stopCapture();
                } catch (Exception e) {
                    KLog.e("[FLOAT-DEBUG]", "onCallEndCleanup stopCapture异常: " + e.getMessage());
                    Log.e(TAG, " onCallEndCleanup stopCapture异常堆栈:", e);
                }
            }

            // 释放美颜渲染器资源
            if (preprocessor != null) {
                KLog.d("[FLOAT-DEBUG]", "调用 preprocessor.releaseFURender()");
                preprocessor.releaseFURender();
                KLog.d("[FLOAT-DEBUG]", "✓ releaseFURender()已调用");
            }

            // Always ends in the stopped state, so the next onFaceResume() re-initialises the
            // renderer when isRenderInit() reports false and calls startCapture() again.
            isStop = true;
            awaitingFirstFrame = false;
            KLog.d("[FLOAT-DEBUG]", "=== onCallEndCleanup() 完成，isStop = " + isStop + " ===");
        }
    }

    //恢复视频采集
    public void onFaceResume() {
        synchronized (faceCaptureLock) {
            try {
                KLog.d("[FLOAT-DEBUG]", "=== onFaceResume() 开始 ===");

                // isStop alone chooses between a full start and a render-only resume; being true
                // from the start, it makes the first call after setFaceLocal start capture.
                if (isStop) {
                    if (preprocessor != null) {
                        KLog.d("[FLOAT-DEBUG]", "重新启用美颜处理 preprocessor hash=" + preprocessor.hashCode());

                        // 检查美颜渲染器是否已被释放，如果是则重新初始化
                        if (!preprocessor.isRenderInit()) {
                            KLog.d("[FLOAT-DEBUG]", "美颜渲染器已被释放，重新初始化");
                            // initFURender() runs only when the renderer has been released, which
                            // happens after a pause outside a call or after onCallEndCleanup().
                            preprocessor.initFURender();
                            KLog.d("[FLOAT-DEBUG]", "✓ 美颜渲染器重新初始化完成");
                        }

                        preprocessor.setRenderEnable(true);
                        KLog.d("[FLOAT-DEBUG]", "✓ setRenderEnable(true)已调用");
                    } else {
                        KLog.w("[FLOAT-DEBUG]", "⚠️ preprocessor为null，跳过setRenderEnable");
                    }

                    if (mVideoManager != null) {
                        KLog.d("[FLOAT-DEBUG]", "重新开始视频采集");
                        mVideoManager.startCapture();
                        // Armed only after startCapture() returns, so a start that throws does not
                        // arm it here.
                        awaitingFirstFrame = true;
                        KLog.d("[FLOAT-DEBUG]", "✓ startCapture()已调用");
                    } else {
                        KLog.w("[FLOAT-DEBUG]", "⚠️ mVideoManager为null，跳过startCapture");
                    }

                    // Set at once rather than waiting for the first frame, so a second resume
                    // before any frame arrives takes the render-only branch and does not call
                    // startCapture() twice.
                    isStop = false;
                    KLog.d("[FLOAT-DEBUG]", "=== onFaceResume() 完成，isStop = " + isStop + " ===");
                } else {
                    // This is the path after an in-call pause, where capture kept running and only
                    // rendering was turned off.
                    if (preprocessor != null) {
                        preprocessor.setRenderEnable(true);
                    }
                    KLog.d("[FLOAT-DEBUG]", "视频采集已在运行，跳过重复startCapture");
                }
            } catch (Exception e) {
                // Any failure in the steps above is logged here and the method returns normally,
                // with capture marked as stopped so the next resume tries a full start again.
                KLog.e("[FLOAT-DEBUG]", "❌❌❌ onFaceResume()异常!!!");
                KLog.e("[FLOAT-DEBUG]", "异常类型: " + e.getClass().getName());
                KLog.e("[FLOAT-DEBUG]", "异常消息: " + e.getMessage());
                Log.e(TAG, " 异常堆栈:", e);
                e.printStackTrace();
                isStop = true; // 异常时标记为停止状态
            }
        }
    }

    //美化
    public void setBeautyOptions(RtcEngine mRtcEngine, boolean isOpen) {
        // With no engine, nothing is applied and isOpenBeauty is not updated.
        if (mRtcEngine == null) {
            return;
        }

        isOpenBeauty = isOpen;

        // The same fixed options are sent for both states: normal contrast and 0.5 for each of the
        // other four levels. isOpen=false passes these options but switches the effect off.
        mRtcEngine.setBeautyEffectOptions(isOpen, new BeautyOptions(
                BeautyOptions.LIGHTENING_CONTRAST_NORMAL, // 对比度
                0.5F, // 美白
                0.5F, // 平滑
                0.5F, // 红润
                0.5F // 锐化
        ));
    }

    public void setRemoteVideo(int uid) {
        KLog.d("  setRemoteVideo -->> uid =" + uid);
        // The uid is stored before the engine check, so it is kept even when the engine is missing
        // and the view cannot be bound.
        this.uid = uid;
        RtcEngine mRtcEngine = AgoraProxy.getInstance().getRtcEngine();
        if (mRtcEngine == null) {
            KLog.d("  mRtcEngine -->> null");

            return;
        }
        // Each call makes a fresh renderer view and overwrites mRemoteView; the old view object is
        // not touched here.
        mRemoteView = RtcEngine.CreateRendererView(MyApplication.getInstance());
        // false keeps the remote surface under the local one, which setAgoraLocal creates with
        // true.
        mRemoteView.setZOrderMediaOverlay(false);

        int status = mRtcEngine.setupRemoteVideo(new VideoCanvas(mRemoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        KLog.d("  setRemoteVideo  设置对方视图 -->>  status = " + status + "  uid = " + uid);

    }

    /**
     * Always replaces mLocalView. The new view becomes the camera preview only if setFaceLocal has
     * already set mVideoManager; otherwise it is just stored.
     */
    public void initLocalVideo() {
        KLog.d("  initLocalVideo -->> ");

        mLocalView = new SurfaceView(MyApplication.getInstance());
        if (mVideoManager != null) {
            mVideoManager.setLocalPreview(mLocalView);
        }
    }

    /**
     * Rebinds the remote user stored by the last setRemoteVideo call to a brand-new renderer view.
     */
    public void initRemoteVideo() {
        KLog.d("  initRemoteVideo -->> uid =" + uid);
        RtcEngine mRtcEngine = AgoraProxy.getInstance().getRtcEngine();
        if (mRtcEngine == null) {
            KLog.d("  mRtcEngine -->> null");
            return;
        }
        mRemoteView = RtcEngine.CreateRendererView(MyApplication.getInstance());
        mRemoteView.setZOrderMediaOverlay(false);

        int status = mRtcEngine.setupRemoteVideo(new VideoCanvas(mRemoteView, VideoCanvas.RENDER_MODE_HIDDEN, uid));

        KLog.d("  setRemoteVideo  设置对方视图 -->>  status = " + status + "  uid = " + uid);
    }

    private void setupVideoConfig() {
        RtcEngine mRtcEngine = AgoraProxy.getInstance().getRtcEngine();
        // With no engine this returns silently, and setFaceLocal still goes on to set up the
        // camera manager.
        if (mRtcEngine == null) {
            return;
        }

        KLog.d("  setupVideoConfig -->> ");

        mRtcEngine.enableVideo();
        mRtcEngine.enableLocalVideo(true);
        // The encoder sends 640x360 at 24 fps in fixed portrait orientation, whatever size the
        // camera captures.
        mRtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_24,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT)
        );
    }

    //切换摄像头
    public void switchCamera() {
        // AgoraProxy.isSupportFace() chooses the route: with face support the camera manager
        // switches cameras; without it the engine switches its own camera.
        if (AgoraProxy.getInstance().isSupportFace()) {
            // 切换摄像头前先让美颜跳帧
            if (preprocessor != null) {
                // The preprocessor is told to skip a frame before the camera changes, not after.
                preprocessor.skipFrame();
            }

            // 切换摄像头
            if (mVideoManager != null) {
                mVideoManager.switchCamera();
            } else {
                KLog.w(TAG, "switchCamera -> videoManager为null");
            }
        } else {
            RtcEngine mRtcEngine = AgoraProxy.getInstance().getRtcEngine();
            if (mRtcEngine == null) {
                KLog.w(TAG, "switchCamera -> mRtcEngine为null");
                return;
            }
            mRtcEngine.switchCamera();
        }
    }

    //移除view的视图
    public void removeViewParent(View view) {
        // A null view, or one without a parent, is left alone; otherwise the parent is cast to
        // ViewGroup and the view is removed from it.
        if (view != null) {
            ViewParent viewParent = view.getParent();
            if (viewParent != null) {
                KLog.d(" has parent ");
                ViewGroup parent = (ViewGroup) viewParent;
                parent.removeView(view);
            }
        }
    }

    public boolean isOpenBeauty() {
        return isOpenBeauty;
    }

    public void setOpenBeauty(boolean openBeauty) {
        isOpenBeauty = openBeauty;
    }

    public SurfaceView getRemoteView() {
        return mRemoteView;
    }

    public void setRemoteView(SurfaceView mRemoteView) {
        this.mRemoteView = mRemoteView;
    }

    public SurfaceView getLocalView() {
        return mLocalView;
    }

    public void setLocalView(SurfaceView mLocalView) {
        this.mLocalView = mLocalView;
    }

    /**
     * Reads the flag without faceCaptureLock and logs it.
     */
    public boolean isStop() {
        KLog.d(TAG, " isStop = " + isStop);
        return isStop;
    }

    /**
     * Writes without the lock and leaves awaitingFirstFrame alone. setStop(false) makes the next
     * onFaceResume() skip startCapture(), and setStop(true) makes it call startCapture() again
     * even if capture is running.
     */
    public void setStop(boolean stop) {
        isStop = stop;
    }
}
