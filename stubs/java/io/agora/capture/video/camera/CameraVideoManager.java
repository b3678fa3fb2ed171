/** Stand-in for the Agora capture framework (not served; the camera is a device, not rebuilt): settings are kept; startCapture reports that no camera is available. */
package io.agora.capture.video.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.agora.capture.framework.modules.processors.IPreprocessor;

public class CameraVideoManager {

    public static final int ERROR_UNKNOWN = -1;

    private final IPreprocessor preprocessor;
    private final Handler main = new Handler(Looper.getMainLooper());
    private VideoCapture.VideoCaptureStateListener listener;

    public CameraVideoManager(Context context, IPreprocessor preprocessor) {
        this.preprocessor = preprocessor;
    }

    public IPreprocessor getPreprocessor() {
        return preprocessor;
    }

    public void setCameraStateListener(VideoCapture.VideoCaptureStateListener listener) {
        this.listener = listener;
    }

    /**
     * These setters, stopCapture and switchCamera do nothing in this stub; the framework applies
     * them to the device camera and its preview.
     */
    public void setPictureSize(int width, int height) {
    }

    public void setFrameRate(int frameRate) {
    }

    public void setFacing(int facing) {
    }

    public void setLocalPreviewMirror(int mode) {
    }

    public void setLocalPreview(View view) {
    }

    public void startCapture() {
        VideoCapture.VideoCaptureStateListener l = listener;
        main.post(() -> {
            if (l != null) {
                l.onCameraCaptureError(ERROR_UNKNOWN, "camera not available");
            }
        });
    }

    public void stopCapture() {
    }

    public void switchCamera() {
    }
}
