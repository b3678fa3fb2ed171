package com.jaldaro.app.bean.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "JT:USER_IMAGE", flag = 3)
public class CustomImageBean extends MessageContent {
    private int msg_type;
    private ExtInfoBean ext_info;

    public CustomImageBean() {
    }

    public CustomImageBean(byte[] data) {
        JSONObject json = ContentJson.decode(this, data);
        msg_type = json.optInt("msg_type");
        ext_info = ContentJson.ext(json, ExtInfoBean.class);
    }

    @Override
    public byte[] encode() {
        return ContentJson.encode(this, msg_type, ext_info);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public int getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(int msg_type) {
        this.msg_type = msg_type;
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    public static class ExtInfoBean {
        private String image;
        private String thumbnail;
        private String localityImage;
        private int width;
        private int height;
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
