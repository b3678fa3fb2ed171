/** Stand-in for Agora RTC 3.7 (served SDK is native and lacks the 3.7 calls; media servers and devices not rebuilt): a custom video source. */
package io.agora.rtc.mediaio;

public interface IVideoSource {

    boolean onInitialize(IVideoFrameConsumer consumer);

    boolean onStart();

    void onStop();

    void onDispose();

    int getBufferType();
}
