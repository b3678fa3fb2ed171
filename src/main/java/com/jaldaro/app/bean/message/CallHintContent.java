package com.jaldaro.app.bean.message;

import android.os.Parcel;

import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

/**
 * 通话提示消息（语音/视频）共用的内容：msg_type 与 ext_info
 */
public abstract class CallHintContent extends MessageContent {
    private int msg_type;
    private ExtInfoBean ext_info;

    CallHintContent() {
    }

    CallHintContent(byte[] data) {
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
        private int media_type;
        private int connect_status;
        private String content;

        public int getMedia_type() {
            return media_type;
        }

        public void setMedia_type(int media_type) {
            this.media_type = media_type;
        }

        public int getConnect_status() {
            return connect_status;
        }

        public void setConnect_status(int connect_status) {
            this.connect_status = connect_status;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
