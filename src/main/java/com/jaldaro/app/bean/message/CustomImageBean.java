/*
 * Image message content registered under JT:USER_IMAGE. The byte[] constructor hands the received
 * bytes to TypedContent with ExtInfoBean.class as the type to read them into. The no-arg
 * constructor makes an empty instance for building a message.
 */
package com.jaldaro.app.bean.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "JT:USER_IMAGE", flag = 3)
public class CustomImageBean extends TypedContent<CustomImageBean.ExtInfoBean> {

    public CustomImageBean() {
    }

    public CustomImageBean(byte[] data) {
        super(data, ExtInfoBean.class);
    }

    /**
     * Image details carried by the message: remote image, thumbnail and local image as strings,
     * plus width, height and oldMessageId as ints. Unset strings are null and unset ints are 0.
     */
    public static class ExtInfoBean {
        private String image;
        private String thumbnail;
        private String localityImage;
        private int width;
        private int height;
        /**
         * A plain int, so 0 cannot be told apart from an unset value.
         */
        private int oldMessageId;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getThumbnail() {
            return thumbnail;
        }

        public void setThumbnail(String thumbnail) {
            this.thumbnail = thumbnail;
        }

        public String getLocalityImage() {
            return localityImage;
        }

        public void setLocalityImage(String localityImage) {
            this.localityImage = localityImage;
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

        public int getOldMessageId() {
            return oldMessageId;
        }

        public void setOldMessageId(int oldMessageId) {
            this.oldMessageId = oldMessageId;
        }
    }
}
