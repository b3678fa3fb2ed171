package com.jaldaro.app.callhelper.framework;

import io.agora.rtc.mediaio.IVideoFrameConsumer;
import io.agora.rtc.mediaio.IVideoSource;

/**
 * Custom video source handed to the RTC engine, so the call sends the beauty-processed camera
 * texture frames instead of the engine's own camera. It keeps the engine's frame consumer while
 * started.
 */
public class RtcVideoConsumer implements IVideoSource {
    /**
     * Frames are OpenGL textures.
     */
    private static final int BUFFER_TYPE_TEXTURE = 3;

    private volatile IVideoFrameConsumer mConsumer;
    private volatile boolean mStarted;

    @Override
    public boolean onInitialize(IVideoFrameConsumer consumer) {
        mConsumer = consumer;
        return true;
    }

    @Override
    public boolean onStart() {
        mStarted = true;
        return true;
    }

    @Override
    public void onStop() {
        mStarted = false;
    }

    @Override
    public void onDispose() {
        mStarted = false;
        mConsumer = null;
    }

    @Override
    public int getBufferType() {
        return BUFFER_TYPE_TEXTURE;
    }
}
