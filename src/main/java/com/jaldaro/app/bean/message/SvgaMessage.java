package com.jaldaro.app.bean.message;

import android.os.Parcel;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;

import org.json.JSONObject;

@MessageTag(value = "JT:SVGA_GIFT", flag = 3)
public class SvgaMessage extends MessageContent {
    private ExtInfoBean ext_info;

    public SvgaMessage() {
    }

    public SvgaMessage(byte[] data) {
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
        private int id;
        private String coin;
        private String icon;
        private String name;
        private String show_image;
        private int num;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCoin() {
            return coin;
        }

        public void setCoin(String coin) {
            this.coin = coin;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getShow_image() {
            return show_image;
        }

        public void setShow_image(String show_image) {
            this.show_image = show_image;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
