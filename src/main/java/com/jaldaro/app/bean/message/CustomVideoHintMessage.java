/*
 * Video-call hint item that passes the video layout, the [视频通话] summary and four icons to
 * CallHintMessage, which does the rest.
 */
package com.jaldaro.app.bean.message;

import com.jaldaro.app.R;

import io.rong.imlib.model.Conversation;

/**
 * 融云视频通话结束提示
 */
public class CustomVideoHintMessage extends CallHintMessage {

    public CustomVideoHintMessage(io.rong.imlib.model.Message message) {
        super(message, R.layout.item_video_state, "[视频通话]", R.mipmap.im_video_gray_no, R.mipmap.im_video_gray,
                R.mipmap.im_video, R.mipmap.im_video_white_no);
    }

    /**
     * Wraps a locally built bean in a private-conversation message addressed to targetId, then
     * takes the other constructor.
     */
    public CustomVideoHintMessage(CustomVideoHintBean mMyCustomBean, String targetId) {
        this(io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, mMyCustomBean));
    }
}
