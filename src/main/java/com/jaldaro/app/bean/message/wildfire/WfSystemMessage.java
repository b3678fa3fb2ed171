/*
 * Shows a system notice in the chat list. showMessage hides the regular content views and asks
 * setLayoutView for a layout chosen by the content's sys_msg_type, then places that layout in the
 * left message area. initLayout renders the tip as HTML and sends link taps to RouterChainUtil. An
 * unrecognised type gets no layout, and nothing new is added to the holder.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.LinkMovementMethodEx;
import com.jaldaro.app.utils.RouterChainUtil;
import com.socks.library.KLog;

/**
 * 野火IM系统消息：按 sys_msg_type 选择不同的显示布局
 */
public class WfSystemMessage extends Message {
    /**
     * Set only when the wrapped message's content is a WfSystemMessageContent.
     */
    private WfSystemMessageContent wildfireContent;

    public WfSystemMessage(cn.wildfirechat.message.Message message) {
        if (message.content instanceof WfSystemMessageContent) {
            this.wildfireContent = (WfSystemMessageContent) message.content;
        }
    }

    public WfSystemMessage(WfSystemMessageContent content) {
        this.wildfireContent = content;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // Hides the custom and system views that an earlier bind of this holder may have left
        // visible.
        holder.rl_content.setVisibility(View.VISIBLE);
        holder.rl_custom.setVisibility(View.GONE);
        holder.tv_custom_text.setVisibility(View.GONE);
        holder.systemMessage.setVisibility(View.GONE);
        View view = setLayoutView(context);
        // A null view means an unrecognised type, and the panels are then left as they were.
        if (view != null) {
            // Both panels are hidden before the left one is shown again, so a notice always lands
            // on the left side whatever the holder showed before.
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.GONE);
            holder.leftMessage.removeAllViews();
            holder.leftMessage.addView(view);
            holder.leftPanel.setVisibility(View.VISIBLE);
        }
    }

    private View setLayoutView(Context context) {
        String type = wildfireContent.getSysMsgType();
        View view = null;
        if (type == null) {
            // getSysMsgType returns "" rather than null, and "" shares the "1" branch, so a notice
            // without a type uses the normal text layout.
            type = "1";
        }
        switch (type) {
            case "1":
            case "":
                view = LayoutInflater.from(context).inflate(R.layout.item_system_message_text_normal, null);
                initLayout(view, context);
                break;
            case "2":
                // Type "2" uses another layout but fills it the same way, so both layouts must
                // contain a TextView with id tv_tip.
                view = LayoutInflater.from(context).inflate(R.layout.item_system_message_private_msg_note, null);
                initLayout(view, context);
                break;
            default:
                break;
        }
        return view;
    }

    private void initLayout(View view, Context context) {
        // Full width with wrap-content height, set here because the view is inflated without a
        // parent.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView tvTip = view.findViewById(R.id.tv_tip);
        String msg = wildfireContent.getSysTip();
        if (msg == null) {
            msg = "";
        }
        // The tip is parsed as HTML, so markup such as anchors becomes styled text whose taps
        // reach the link handler below.
        tvTip.setText(Html.fromHtml(msg));
        // 点击链接时交给路由解析
        tvTip.setMovementMethod(new LinkMovementMethodEx(link -> {
            // The cast requires the adapter to pass an Activity as the context. The handler
            // returns true for every link.
            RouterChainUtil.parseChain((Activity) context, link);
            return true;
        }));
        KLog.d("Message", "野火IM系统消息显示成功: " + msg);
    }

    @Override
    public String getSummary() {
        // A fixed summary, independent of the tip text.
        return "[系统消息]";
    }

    @Override
    public void save() {
    }
}
