/*
 * Adapts a heart-value chat content into the app's own Message type and draws it into a chat row.
 * It is built either from a library message, keeping the content only when it is a
 * WfHeartMessageContent, or from that content directly. showMessage inflates a layout, fills in
 * level text, tip text and icon, and puts the view into the row's left panel with the right panel
 * hidden. save does nothing.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.socks.library.KLog;

public class WfHeartMessage extends Message {

    /**
     * Null when the library message carried some other content type; showMessage then clears the
     * row.
     */
    private WfHeartMessageContent wildfireContent;

    public WfHeartMessage(cn.wildfirechat.message.Message wfMessage) {
        // Content of another type leaves the field null rather than throwing a cast error.
        if (wfMessage.content instanceof WfHeartMessageContent) {
            this.wildfireContent = (WfHeartMessageContent) wfMessage.content;
        }
    }

    public WfHeartMessage(WfHeartMessageContent wildfireContent) {
        this.wildfireContent = wildfireContent;
    }

    public WfHeartMessageContent getWildfireContent() {
        return wildfireContent;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // 使用 item_system_heart_view 布局
        holder.rl_content.setVisibility(View.VISIBLE);
        // Hides the holder's other display areas so that only the content area is used for this
        // message.
        holder.rl_custom.setVisibility(View.GONE);
        holder.tv_custom_text.setVisibility(View.GONE);
        holder.systemMessage.setVisibility(View.GONE);
        
        // Missing content empties both message containers, so nothing from an earlier bind stays
        // visible.
        if (wildfireContent == null) {
            KLog.e("Message", "心动值消息内容为空");
            holder.leftMessage.removeAllViews();
            holder.rightMessage.removeAllViews();
            return;
        }
        
        // 加载布局
        View customView = LayoutInflater.from(context).inflate(R.layout.item_system_heart_view, null);
        TextView tvTip = customView.findViewById(R.id.tv_tip);
        TextView tvLevel = customView.findViewById(R.id.tv_level);
        ImageView ivLevel = customView.findViewById(R.id.iv_level);
        
        // Empty values keep the layout's default text, and decode yields "" for missing keys.
        if (!TextUtils.isEmpty(wildfireContent.getCloseLevel())) {
            tvLevel.setText(wildfireContent.getCloseLevel());
        }
        if (!TextUtils.isEmpty(wildfireContent.getCloseTip())) {
            tvTip.setText(wildfireContent.getCloseTip());
        }
        if (!TextUtils.isEmpty(wildfireContent.getIcon())) {
            // The image is requested only when the icon string is non-empty, so the layout's
            // default image stays otherwise.
            ImageLoadeUtils.loadImage(context, wildfireContent.getIcon(), ivLevel);
        }
        
        // 水平居中显示
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        customView.setLayoutParams(params);
        
        // 显示在左侧消息区域
        holder.leftPanel.setVisibility(View.GONE);
        holder.rightPanel.setVisibility(View.GONE);
        holder.leftMessage.removeAllViews();
        holder.leftMessage.addView(customView);
        holder.leftPanel.setVisibility(View.VISIBLE);

        KLog.d("Message", "野火IM心动值消息显示成功");
    }
    @Override
    public String getSummary() {
        return "[心动值]";
    }

    @Override
    public void save() {
    }
}
