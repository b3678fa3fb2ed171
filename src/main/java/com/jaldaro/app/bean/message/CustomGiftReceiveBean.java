/*
 * Same GiftContent payload under its own tag, JT:GIFT_RECEIVE, so the SDK maps those messages to
 * this class.
 */
package com.jaldaro.app.bean.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "JT:GIFT_RECEIVE", flag = 3)
public class CustomGiftReceiveBean extends GiftContent {

    public CustomGiftReceiveBean() {
    }

    public CustomGiftReceiveBean(byte[] data) {
        super(data);
    }
}
