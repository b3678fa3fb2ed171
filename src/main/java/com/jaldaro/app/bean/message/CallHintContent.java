/*
 * Base content for call hint messages: it fixes TypedContent's type parameter to ExtInfoBean, so
 * the ext info of every subclass has the same three fields. Subclasses reach it through the
 * package-private constructors, one empty and one taking raw bytes.
 */
package com.jaldaro.app.bean.message;

/**
 * 通话提示消息（语音/视频）共用的内容：msg_type 与 ext_info
 */
public abstract class CallHintContent extends TypedContent<CallHintContent.ExtInfoBean> {

    CallHintContent() {
    }

    /**
     * Hands the raw bytes to TypedContent together with ExtInfoBean.class, the type that
     * getExt_info then returns.
     */
    CallHintContent(byte[] data) {
        super(data, ExtInfoBean.class);
    }

    public static class ExtInfoBean {
        private int media_type;
        /**
         * CallHintMessage treats 0 as a connected call and any other value as missed when it picks
         * icons.
         */
        private int connect_status;
        /**
         * When not null, this text replaces the default summary in CallHintMessage.
         */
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
