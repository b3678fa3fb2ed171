package com.jaldaro.app.utils;

/**
 * URL prefixes of the files uploaded through OssUtils; an uploaded name is appended to them.
 */
public class SpUtilsTagKey {

    public static final String OSS_PHOTO_DIR = "photo/";
    public static final String OSS_VIDEO_DIR = "video/";

    public static String getOssPhotoPath() {
        return OssUtils.getBaseUrl() + OSS_PHOTO_DIR;
    }

    public static String getOssVideoPath() {
        return OssUtils.getBaseUrl() + OSS_VIDEO_DIR;
    }
}
