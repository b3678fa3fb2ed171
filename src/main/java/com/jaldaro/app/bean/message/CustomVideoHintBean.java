/*
 * Call-hint content under tag JT:VIDEO_HINT; everything else is inherited from CallHintContent.
 */
package com.jaldaro.app.bean.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "JT:VIDEO_HINT", flag = 3)
public class CustomVideoHintBean extends CallHintContent {

    public CustomVideoHintBean() {
    }

    public CustomVideoHintBean(byte[] data) {
        super(data);
    }
}
