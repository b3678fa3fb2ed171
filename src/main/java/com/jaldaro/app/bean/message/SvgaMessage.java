/*
 * Content under JT:SVGA_GIFT whose gift details travel in ext_info. The byte[] constructor decodes
 * through ExtInfoContent and ignores the returned JSON. Without a msgType() override, encoding
 * writes no msg_type key.
 */
package com.jaldaro.app.bean.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "JT:SVGA_GIFT", flag = 3)
public class SvgaMessage extends ExtInfoContent<SvgaMessage.ExtInfoBean> {

    public SvgaMessage() {
    }

    public SvgaMessage(byte[] data) {
        decode(data, ExtInfoBean.class);
    }

    /**
     * Gson maps these field names to ext_info keys, so renaming one changes the JSON. coin is a
     * string, while id and num are ints that default to 0.
     */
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
