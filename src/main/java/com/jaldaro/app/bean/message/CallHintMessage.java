/*
 * Shared chat-bubble rendering for call hint messages. Subclasses pass a layout, a fallback
 * summary and four icons; showMessage inflates the layout, shows the left or right icon by sender
 * and picks the icon images from connect_status. getSummary prefers the text carried in the
 * message and otherwise uses the default. save does nothing.
 */
package com.jaldaro.app.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;

/**
 * 融云通话结束提示共用的显示 connect_status: 0已挂断 1已取消 2未接听 3已拒绝
 */
abstract class CallHintMessage extends Message {
    private final CallHintContent mMyCustomBean;
    private final int layout;
    private final String defaultSummary;
    /**
     * Must hold at least four ids in the order given on the constructor; with fewer, showMessage
     * throws ArrayIndexOutOfBoundsException.
     */
    private final int[] icons;

    /**
     * icons: 左侧未接通、左侧接通、右侧已挂断、右侧其他
     */
    CallHintMessage(io.rong.imlib.model.Message message, int layout, String defaultSummary, int... icons) {
        this.message = message;
        mMyCustomBean = (CallHintContent) message.getContent();
        this.layout = layout;
        this.defaultSummary = defaultSummary;
        this.icons = icons;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        // Clears what the holder showed before; a revoked message then returns without drawing the
        // call layout.
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        View v = LayoutInflater.from(context).inflate(layout, null);
        ImageView ivLeft = v.findViewById(R.id.iv_logo_lelf);
        ImageView ivRight = v.findViewById(R.id.iv_logo_right);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        ivLeft.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        tvTitle.setTextColor(Color.parseColor(isSelf() ? "#ffffff" : "#222222"));
        // Missing ext info counts as status 0. For status 2, missed is true, so the left icon is
        // icons[0] and the right is icons[3]; status 0 gives icons[1] and icons[2].
        int status = mMyCustomBean.getExt_info() == null ? 0 : mMyCustomBean.getExt_info().getConnect_status();
        boolean missed = status != 0;
        ivLeft.setImageResource(missed ? icons[0] : icons[1]);
        ivRight.setImageResource(status == 0 ? icons[2] : icons[3]);
        tvTitle.setText(getSummary());
        getBubbleView(viewHolder, 0).addView(v);
        showStatus(viewHolder);
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        if (mMyCustomBean.getExt_info() != null && mMyCustomBean.getExt_info().getContent() != null) {
            return mMyCustomBean.getExt_info().getContent();
        }
        return defaultSummary;
    }
}
