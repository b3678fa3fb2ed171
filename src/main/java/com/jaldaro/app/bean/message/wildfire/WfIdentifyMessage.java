/*
 * Wraps an identity-verification chat content in the app's Message type and draws its tip text
 * into a chat row. The content is taken from a library message only when it is a
 * WfIdentifyMessageContent. showMessage inflates a layout, sets the tip, gets a container from the
 * inherited setupWildfireMessageUI, and replaces whatever that container held with the new view.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.socks.library.KLog;

public class WfIdentifyMessage extends Message {

    /**
     * Null when the library message carried some other content type.
     */
    private WfIdentifyMessageContent wildfireContent;

    public WfIdentifyMessage(cn.wildfirechat.message.Message wfMessage) {
        if (wfMessage.content instanceof WfIdentifyMessageContent) {
            this.wildfireContent = (WfIdentifyMessageContent) wfMessage.content;
        }
    }

    public WfIdentifyMessage(WfIdentifyMessageContent wildfireContent) {
        this.wildfireContent = wildfireContent;
    }

    public WfIdentifyMessageContent getWildfireContent() {
        return wildfireContent;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // Unlike the heart message, missing content returns without touching the holder at all.
        if (wildfireContent == null) {
            KLog.e("Message", "认证消息内容为空");
            return;
        }
        View view = LayoutInflater.from(context).inflate(R.layout.item_system_identity_view, null);
        TextView tvTip = view.findViewById(R.id.tv_tip);
        // An empty tip keeps the layout's default text, and decode yields "" when sys_tip is
        // missing.
        if (!TextUtils.isEmpty(wildfireContent.getSysTip())) {
            tvTip.setText(wildfireContent.getSysTip());
        }
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        // The current clock time is passed, not a time taken from the message, since this class
        // keeps none.
        RelativeLayout contentLayout = setupWildfireMessageUI(holder, null, false,
                System.currentTimeMillis(), false, 5);
        // Emptied first so that only this view stays in the container.
        contentLayout.removeAllViews();
        contentLayout.addView(view);
        KLog.d("Message", "野火IM认证消息显示成功");
    }
    @Override
    public String getSummary() {
        return "[认证消息]";
    }

    @Override
    public void save() {
    }
}
