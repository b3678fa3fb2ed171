/*
 * Card message with no chat bubble: showMessage and save do nothing, so the item only produces its
 * fixed summary text.
 */
package com.jaldaro.app.bean.message;

import android.content.Context;

import com.jaldaro.app.ui.message.adapter.ChatAdapter;

/**
 * 融云名片消息，聊天列表中不显示
 */
public class CustomCardMessage extends Message {

    public CustomCardMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        return "[用户名片]";
    }
}
