/*
 * Read-only holder for one user's chat prices: the four prices are strings, while
 * is_dialog_new_tips and text_free are ints. With no setters, the fields stay null or 0 unless
 * something fills them reflectively.
 */
package com.jaldaro.app.bean.message;

/**
 * 私聊价格（超级搭讪、文字、语音、视频）
 */
public class UserPriceBean {
    private int is_dialog_new_tips;
    private int text_free;
    private String msg_price;
    private String super_chat_price;
    private String voice_price;
    private String video_price;

    public int getIs_dialog_new_tips() {
        return is_dialog_new_tips;
    }

    public int getText_free() {
        return text_free;
    }

    public String getMsg_price() {
        return msg_price;
    }

    public String getSuper_chat_price() {
        return super_chat_price;
    }

    public String getVoice_price() {
        return voice_price;
    }

    public String getVideo_price() {
        return video_price;
    }
}
