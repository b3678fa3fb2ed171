/*
 * Renders a chat row for a SystemIdentifyBean content, the verification notice. The content is
 * cast once in the constructor, and showMessage puts one tip line into the row's custom area.
 */
package com.jaldaro.app.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;

/**
 * 融云认证提示
 */
public class SystemIdentifyMessage extends Message {
    private SystemIdentifyBean mMyCustomBean;

    public SystemIdentifyMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (SystemIdentifyBean) message.getContent();
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        clearCustomView(viewHolder);
        View v = LayoutInflater.from(context).inflate(R.layout.item_system_identity_view, null);
        // Unlike the heart notice, the card is added even when ext info is missing or the tip is
        // empty, and it keeps whatever text the layout holds.
        if (mMyCustomBean.getExt_info() != null && !TextUtils.isEmpty(mMyCustomBean.getExt_info().getSys_tip())) {
            ((TextView) v.findViewById(R.id.tv_tip)).setText(mMyCustomBean.getExt_info().getSys_tip());
        }
        getCustomView(viewHolder).addView(v);
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        return "[认证消息]";
    }
}
