/**
 * Stand-in for GSYVideoPlayer's GSYVideoManager (not served): this build has no GSY player views,
 * so there is never a video to pause or release.
 */
package com.shuyu.gsyvideoplayer;

public class GSYVideoManager {
    public static void onPause() {
    }

    public static void releaseAllVideos() {
    }
}
