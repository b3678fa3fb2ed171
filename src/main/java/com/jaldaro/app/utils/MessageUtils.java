/*
 * Reads the duration of a local video with MediaMetadataRetriever and returns it in a
 * VideoInfoBean. Any runtime failure yields null, and the retriever is released in every case.
 */
package com.jaldaro.app.utils;

import android.media.MediaMetadataRetriever;

import com.jaldaro.app.bean.base.httpbean.VideoInfoBean;

public class MessageUtils {

    /**
     * Duration (seconds) of a local video, or null when it cannot be read.
     */
    public static VideoInfoBean getVideoBean(String path) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            String ms = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            VideoInfoBean bean = new VideoInfoBean();
            // The metadata value is in milliseconds; integer division truncates, so 2999 ms
            // becomes 2 s. When there is no duration entry, the value is 0.
            bean.duration = ms == null ? 0 : (int) (Long.parseLong(ms) / 1000);
            return bean;
        } catch (RuntimeException e) {
            return null;
        } finally {
            // Catching Exception also covers the checked exception that release declares on newer
            // APIs, so the original result is still returned.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
