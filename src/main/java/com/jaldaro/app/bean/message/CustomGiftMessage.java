/*
 * Chat item for JT:GIFT_MSG content, drawn by GiftContentMessage, whose summary reads as sent or
 * received depending on isSelf().
 */
package com.jaldaro.app.bean.message;

/**
 * 融云礼物消息
 */
public class CustomGiftMessage extends GiftContentMessage {

    public CustomGiftMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    public CustomGiftBean getmMyCustomBean() {
        return (CustomGiftBean) mMyCustomBean;
    }

    @Override
    public String getSummary() {
        return isSelf() ? "[送出礼物]" : "[收到礼物]";
    }
}
