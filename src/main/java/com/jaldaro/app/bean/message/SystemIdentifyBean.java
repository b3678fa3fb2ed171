/*
 * Message content registered under the tag JT:SYS_IDENTIFY whose ext info holds one tip string,
 * sys_tip; the byte-array constructor fills it by decoding the payload into ExtInfoBean.
 */
package com.jaldaro.app.bean.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "JT:SYS_IDENTIFY", flag = 3)
public class SystemIdentifyBean extends ExtInfoContent<SystemIdentifyBean.ExtInfoBean> {

    public SystemIdentifyBean() {
    }

    public SystemIdentifyBean(byte[] data) {
        decode(data, ExtInfoBean.class);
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
