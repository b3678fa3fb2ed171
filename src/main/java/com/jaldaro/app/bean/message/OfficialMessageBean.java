/*
 * Official-message content under VC:OFFICIAL_MSG that keeps msg_type as well as ext_info. The
 * byte[] constructor decodes through ExtInfoContent and reads msg_type from the returned JSON. The
 * msgType() override writes it back on encode.
 */
package com.jaldaro.app.bean.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "VC:OFFICIAL_MSG", flag = 3)
public class OfficialMessageBean extends ExtInfoContent<OfficialMessageBean.ExtInfoBean> {
    private String msg_type;

    public OfficialMessageBean() {
    }

    public OfficialMessageBean(byte[] data) {
        // A missing msg_type gives null, so re-encoding leaves the key out instead of writing an
        // empty string.
        msg_type = decode(data, ExtInfoBean.class).optString("msg_type", null);
    }

    @Override
    Object msgType() {
        return msg_type;
    }

    public String getMsg_type() {
        return msg_type;
    }

    public void setMsg_type(String msg_type) {
        this.msg_type = msg_type;
    }

    /**
     * Gson maps these field names to ext_info keys, so renaming a field changes the JSON.
     */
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
