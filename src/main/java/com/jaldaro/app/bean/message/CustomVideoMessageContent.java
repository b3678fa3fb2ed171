package com.jaldaro.app.bean.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "JT:USER_VIDEO", flag = 3)
public class CustomVideoMessageContent extends MessageContent {
    private int msg_type;
    private ExtInfoBean ext_info;

    public CustomVideoMessageContent() {
    }

    public CustomVideoMessageContent(byte[] data) {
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
        private String video;
        private String thumbnail;
        private String localityVideo;
        private int width;
        private int height;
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
