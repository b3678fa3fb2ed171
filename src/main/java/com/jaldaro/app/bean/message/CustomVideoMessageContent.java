/*
 * Short-video message content registered under JT:USER_VIDEO. The byte[] constructor passes the
 * received bytes to TypedContent with ExtInfoBean.class. The no-arg constructor makes an empty
 * instance for building a message.
 */
package com.jaldaro.app.bean.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "JT:USER_VIDEO", flag = 3)
public class CustomVideoMessageContent extends TypedContent<CustomVideoMessageContent.ExtInfoBean> {

    public CustomVideoMessageContent() {
    }

    public CustomVideoMessageContent(byte[] data) {
        super(data, ExtInfoBean.class);
    }

    /**
     * CustomVideoMessage plays localityVideo when that file exists and video otherwise, uses
     * thumbnail for the preview and duration for the label; it does not read width and height.
     */
    public static class ExtInfoBean {
        private String video;
        private String thumbnail;
        private String localityVideo;
        private int width;
        private int height;
        /**
         * Shown as a whole number with a ″ suffix; 0 hides the label.
         */
        private int duration;

        public String getVideo() {
            return video;
        }

        public void setVideo(String video) {
            this.video = video;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getLocalityVideo() {
            return localityVideo;
        }

        public void setLocalityVideo(String localityVideo) {
            this.localityVideo = localityVideo;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getDuration() {
            return duration;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }
    }
}
