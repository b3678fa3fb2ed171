/** Stand-in for Agora RTC 3.7 (served SDK is native and lacks the 3.7 calls; media servers and devices not rebuilt): where a video stream would render. */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    public static final int RENDER_MODE_HIDDEN = 1;

    public View view;
    public int renderMode;
    public int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
