/*
 * Call-hint content under tag JT:TELL_HINT; everything else is inherited from CallHintContent.
 */
package com.jaldaro.app.bean.message;

import io.rong.imlib.MessageTag;

@MessageTag(value = "JT:TELL_HINT", flag = 3)
public class CustomTellHintBean extends CallHintContent {

    public CustomTellHintBean() {
    }

    public CustomTellHintBean(byte[] data) {
        super(data);
    }
}
