package com.jaldaro.app.bean.message;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;

import io.rong.imlib.model.Conversation;

/**
 * 融云通话结束提示 connect_status: 0已挂断 1已取消 2未接听 3已拒绝
 */
public class CustomTellHintMessage extends Message {
    private CustomTellHintBean mMyCustomBean;

    public CustomTellHintMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (CustomTellHintBean) message.getContent();
    }

    public CustomTellHintMessage(CustomTellHintBean mMyCustomBean, String targetId) {
        this.mMyCustomBean = mMyCustomBean;
        this.message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, mMyCustomBean);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_tel_state, null);
        ImageView ivLeft = v.findViewById(R.id.iv_logo_lelf);
        ImageView ivRight = v.findViewById(R.id.iv_logo_right);
        TextView tvTitle = v.findViewById(R.id.tv_title);
        ivLeft.setVisibility(isSelf() ? View.GONE : View.VISIBLE);
        ivRight.setVisibility(isSelf() ? View.VISIBLE : View.GONE);
        tvTitle.setTextColor(Color.parseColor(isSelf() ? "#ffffff" : "#222222"));
        int status = mMyCustomBean.getExt_info() == null ? 0 : mMyCustomBean.getExt_info().getConnect_status();
        boolean missed = status == 2 || status == 3;
        ivLeft.setImageResource(missed ? R.mipmap.tel_no_call_b : R.mipmap.tel_call_g);
        ivRight.setImageResource(status == 0 ? R.mipmap.tel_call_w : R.mipmap.tel_no_call_w);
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
        return "[语音通话]";
    }
}
