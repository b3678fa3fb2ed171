/*
 * Voice-call hint item that passes the voice layout, the [语音通话] summary and four icons to
 * CallHintMessage, which does the rest.
 */
package com.jaldaro.app.bean.message;

import com.jaldaro.app.R;

import io.rong.imlib.model.Conversation;

/**
 * 融云语音通话结束提示
 */
public class CustomTellHintMessage extends CallHintMessage {

    public CustomTellHintMessage(io.rong.imlib.model.Message message) {
        super(message, R.layout.item_tel_state, "[语音通话]", R.mipmap.tel_no_call_b, R.mipmap.tel_call_g,
                R.mipmap.tel_call_w, R.mipmap.tel_no_call_w);
    }

    /**
     * Wraps a locally built bean in a private-conversation message addressed to targetId, then
     * takes the other constructor.
     */
    public CustomTellHintMessage(CustomTellHintBean mMyCustomBean, String targetId) {
        this(io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, mMyCustomBean));
    }
}
