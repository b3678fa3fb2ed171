/*
 * Gift content registered under tag JT:GIFT_MSG; decoding and fields all come from GiftContent.
 */
package com.jaldaro.app.bean.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "JT:GIFT_MSG", flag = 3)
public class CustomGiftBean extends GiftContent {

    public CustomGiftBean() {
    }

    public CustomGiftBean(byte[] data) {
        super(data);
    }
}
