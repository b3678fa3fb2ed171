package com.jaldaro.app.bean.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "VC:OFFICIAL_MSG", flag = 3)
public class OfficialMessageBean extends MessageContent {
    private String msg_type;
    private ExtInfoBean ext_info;

    public OfficialMessageBean() {
    }

    public OfficialMessageBean(byte[] data) {
        JSONObject json = ContentJson.decode(this, data);
        msg_type = json.optString("msg_type", null);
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

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    public static class ExtInfoBean {
        private String title;
        private String pic;
        private String text;
        private String msg_user_id;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getMsg_user_id() {
            return msg_user_id;
        }

        public void setMsg_user_id(String msg_user_id) {
            this.msg_user_id = msg_user_id;
        }
    }
}
