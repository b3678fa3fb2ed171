package com.jaldaro.app.bean.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "JT:SYS_IDENTIFY", flag = 3)
public class SystemIdentifyBean extends MessageContent {
    private ExtInfoBean ext_info;

    public SystemIdentifyBean() {
    }

    public SystemIdentifyBean(byte[] data) {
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
        private String sys_tip;

        public String getSys_tip() {
            return sys_tip;
        }

        public void setSys_tip(String sys_tip) {
            this.sys_tip = sys_tip;
        }
    }
}
