/*
 * Content under JT:SYS_HEART that carries an icon, close level and close tip in ext_info. Decoding
 * goes through ExtInfoContent, and without a msgType() override no msg_type is encoded.
 */
package com.jaldaro.app.bean.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "JT:SYS_HEART", flag = 3)
public class SystemHeartBean extends ExtInfoContent<SystemHeartBean.ExtInfoBean> {

    public SystemHeartBean() {
    }

    public SystemHeartBean(byte[] data) {
        decode(data, ExtInfoBean.class);
    }

    /**
     * Field names become the ext_info keys through Gson; all three are strings and stay null when
     * their key is missing.
     */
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
