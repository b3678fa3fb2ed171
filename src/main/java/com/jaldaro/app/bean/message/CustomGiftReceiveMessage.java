/*
 * Chat item for JT:GIFT_RECEIVE content, drawn by GiftContentMessage; unlike the sent-gift item,
 * its summary ignores who sent it.
 */
package com.jaldaro.app.bean.message;

/**
 * 融云礼物消息
 */
public class CustomGiftReceiveMessage extends GiftContentMessage {

    public CustomGiftReceiveMessage(io.rong.imlib.model.Message message) {
        super(message);
    }

    public CustomGiftReceiveBean getmMyCustomBean() {
        return (CustomGiftReceiveBean) mMyCustomBean;
    }

    @Override
    public String getSummary() {
        return "[礼物]";
    }
}
