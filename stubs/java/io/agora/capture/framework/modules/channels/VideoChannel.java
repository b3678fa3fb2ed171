/** Stand-in for the Agora capture framework (not served; the camera is a device, not rebuilt): the channel whose context a preprocessor receives. */
package io.agora.capture.framework.modules.channels;

public class VideoChannel {

    public static class ChannelContext {
    }
}
