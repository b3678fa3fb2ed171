/** Stand-in for Agora RTC 3.7 (served SDK is native and lacks the 3.7 calls; media servers and devices not rebuilt): receiver of frames from a custom video source. */
package io.agora.rtc.mediaio;

public interface IVideoFrameConsumer {

    void consumeTextureFrame(int textureId, int format, int width, int height, int rotation, long timestamp, float[] matrix);
}
