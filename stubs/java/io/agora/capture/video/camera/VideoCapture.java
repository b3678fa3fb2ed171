/** Stand-in for the Agora capture framework (not served; the camera is a device, not rebuilt): camera state callbacks. */
package io.agora.capture.video.camera;

public abstract class VideoCapture {

    public interface VideoCaptureStateListener {

        void onFirstCapturedFrame(int width, int height);

        void onCameraCaptureError(int error, String message);

        void onCameraClosed();
    }
}
