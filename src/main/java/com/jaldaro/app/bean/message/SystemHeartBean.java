package com.jaldaro.app.bean.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "JT:SYS_HEART", flag = 3)
public class SystemHeartBean extends MessageContent {
    private ExtInfoBean ext_info;

    public SystemHeartBean() {
    }

    public SystemHeartBean(byte[] data) {
        JSONObject json = ContentJson.decode(this, data);
        ext_info = ContentJson.ext(json, ExtInfoBean.class);
    }

    @Override
    public byte[] encode() {
        return ContentJson.encode(this, null, ext_info);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByteArray(encode());
    }

    public ExtInfoBean getExt_info() {
        return ext_info;
    }

    public void setExt_info(ExtInfoBean ext_info) {
        this.ext_info = ext_info;
    }

    public static class ExtInfoBean {
        private String icon;
        private String close_level;
        private String close_tip;

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getClose_level() {
            return close_level;
        }

        public void setClose_level(String close_level) {
            this.close_level = close_level;
        }

        public String getClose_tip() {
            return close_tip;
        }

        public void setClose_tip(String close_tip) {
            this.close_tip = close_tip;
        }
    }
}
