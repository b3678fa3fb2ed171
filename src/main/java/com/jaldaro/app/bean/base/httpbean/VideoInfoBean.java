package com.jaldaro.app.bean.base.httpbean;

/**
 * Facts read from a local video file; duration in seconds (0 when unknown).
 */
public class VideoInfoBean {

    public int duration;
}
