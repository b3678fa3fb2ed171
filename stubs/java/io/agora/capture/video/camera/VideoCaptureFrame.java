/** Stand-in for the Agora capture framework (not served; the camera is a device, not rebuilt): one captured frame. */
package io.agora.capture.video.camera;

public class VideoCaptureFrame {

    public int textureId;
    public VideoCaptureFormat format;

    public VideoCaptureFrame(VideoCaptureFormat format, int textureId) {
        this.format = format;
        this.textureId = textureId;
    }
}
