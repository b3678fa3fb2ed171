/*
 * Renders a gift-animation chat message from either a full IM message or a bare
 * WfSvgaMessageContent. showMessage builds the shared bubble through setupWildfireMessageUI,
 * inflates the gift layout into it, and fills the icon, the name and a price line. It then calls
 * showStatus to set the sending, error and read indicators. The sender or recipient style comes
 * from comparing the logged-in IM account with the stored sender ID, not from the message
 * direction. The IM message's status is read on every showStatus call, so the indicators reflect
 * whatever status it holds at bind time.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wildfirechat.message.core.MessageDirection;
import cn.wildfirechat.message.core.MessageStatus;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Shareds;
import com.socks.library.KLog;

/**
 * 野火IM SVGA动画礼物消息类
 * 处理收发送SVGA动画礼物消息的显示和状态管理
 */
public class WfSvgaMessage extends Message {
    /**
     * Null when the wrapped message's content is not a WfSvgaMessageContent; showMessage then logs
     * and draws nothing.
     */
    private WfSvgaMessageContent wildfireContent;  // 野火IM SVGA内容
    private cn.wildfirechat.message.Message wildfireMessage;  // 野火IM消息对象
    /**
     * Taken from the message direction; stays false for content-only instances.
     */
    private boolean isSelf = false;  // 是否为自己发送的消息
    /**
     * Stays null for content-only instances or mismatched content. The account comparison in
     * showMessage then fails, so the recipient style is used.
     */
    private String senderUserId;  // 发送者用户ID

    /**
     * 构造方法：从野火IM消息对象创建消息
     * @param message 野火IM消息对象
     */
    public WfSvgaMessage(cn.wildfirechat.message.Message message) {
        this.wildfireMessage = message;
        if (message.content instanceof WfSvgaMessageContent) {
            this.wildfireContent = (WfSvgaMessageContent) message.content;
            this.isSelf = (message.direction == MessageDirection.Send);
            this.senderUserId = message.sender;
        }
    }

    /**
     * 构造方法：从野火IM内容对象创建消息
     * @param content 野火IM SVGA内容
     */
    public WfSvgaMessage(WfSvgaMessageContent content) {
        // No IM message is kept here, so showStatus hides every indicator and showMessage uses the
        // current time for the bubble timestamp.
        this.wildfireContent = content;
    }



    @Override
    public void showStatus(ChatAdapter.ChatViewHolder holder) {
        // A content-only instance has no status to show, so all three indicators are hidden.
        if (wildfireMessage == null) {
            holder.error.setVisibility(View.GONE);
            holder.sending.setVisibility(View.GONE);
            holder.tv_read.setVisibility(View.GONE);
            return;
        }

        if (wildfireMessage.status == null) {
            holder.error.setVisibility(View.GONE);
            holder.sending.setVisibility(View.GONE);
            holder.tv_read.setVisibility(View.GONE);
            return;
        }

        switch (wildfireMessage.status) {
            case Sending:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            case Sent:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            // The read state touches only the error and sending indicators; tv_read keeps whatever
            // an earlier bind of this holder set.
            case Readed:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                break;
            case Send_Failure:
                holder.error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
                // A failed send also hides the left panel, besides showing the error indicator.
                holder.leftPanel.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            default:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
        }
    }

    public cn.wildfirechat.message.Message getWildfireMessage() {
        return wildfireMessage;
    }

    public WfSvgaMessageContent getWildfireContent() {
        return wildfireContent;
    }

    @Override
    public boolean isSelf() {
        return isSelf;
    }

    @Override
    public boolean isSendFail() {
        // The null checks keep a content-only instance, or a message with no status, from counting
        // as failed.
        return wildfireMessage != null && 
               wildfireMessage.status != null && 
               wildfireMessage.status == MessageStatus.Send_Failure;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // Covers both a missing content object and content whose decode never set svgaInfo.
        if (wildfireContent == null || wildfireContent.getSvgaInfo() == null) {
            KLog.e("Message", "SVGA动画消息内容为空");
            return;
        }

        // 搭建野火IM消息的通用界面，返回内容容器
        RelativeLayout showView = setupWildfireMessageUI(
            holder, wildfireMessage, isSelf(), 
            wildfireMessage != null ? wildfireMessage.serverTime : System.currentTimeMillis(), 
            false, 0);
        
        // 添加SVGA动画礼物特定的显示逻辑
        View relativeLayout = LayoutInflater.from(context).inflate(R.layout.item_message_custom_svga_gift, null);
        ImageView ivImg = relativeLayout.findViewById(R.id.iv_img);
        TextView tvGiftName = relativeLayout.findViewById(R.id.tv_gift_name);
        TextView tvDescGsvga = relativeLayout.findViewById(R.id.tv_desc_gsvga);
        TextView tvGiftStatus = relativeLayout.findViewById(R.id.tv_gift_status_svga);

        // 获取SVGA信息
        WfSvgaMessageContent.SvgaInfo svgaInfo = wildfireContent.getSvgaInfo();
        
        // 设置图片
        ImageLoadeUtils.loadImage(svgaInfo.icon, ivImg);
        
        // 设置礼物名称
        tvGiftName.setText(svgaInfo.name);
        
        // 根据发送者状态设置显示样式
        if (Shareds.getInstance().getImAccount().equals(senderUserId)) {
            // 发送者状态
            tvGiftStatus.setVisibility(View.GONE);
            // A count of 0 is treated like 1, so a payload without "num" (decoded as 0) shows no
            // multiplier. With coin 10 and num 3, the sender text is 赠送, the name, then (10U) x3,
            // where U is CoinUtil.getCoinUnit().
            if (svgaInfo.num == 0 || svgaInfo.num == 1) {
                // 单个礼物
                tvDescGsvga.setText("赠送" + svgaInfo.name + "(" + (svgaInfo.coin) + CoinUtil.getCoinUnit() + ")");
            } else {
                // 多个礼物
                tvDescGsvga.setText("赠送" + svgaInfo.name + "(" + (svgaInfo.coin) + CoinUtil.getCoinUnit() + ")" + " x" + svgaInfo.num);
            }
            tvDescGsvga.setTextColor(Color.parseColor("#999999"));
        } else {
            // 接收者状态
            tvGiftStatus.setVisibility(View.VISIBLE);
            // The recipient text drops the 赠送 prefix and the parentheses. For a gift named Rose
            // with coin 10 and num 3 it reads Rose10U x3. The gift status label is visible only in
            // this branch.
            if (svgaInfo.num == 0 || svgaInfo.num == 1) {
                // 单个礼物
                tvDescGsvga.setText(svgaInfo.name + (svgaInfo.coin) + CoinUtil.getCoinUnit());
            } else {
                // 多个礼物
                tvDescGsvga.setText(svgaInfo.name + (svgaInfo.coin) + (CoinUtil.getCoinUnit()) + " x" + svgaInfo.num);
            }
            tvDescGsvga.setTextColor(Color.parseColor("#FF505F"));
        }
        
        // 将SVGA特定内容添加到野火IM UI中
        showView.removeAllViews();
        // The container is cleared just before this, so views from an earlier bind of the same
        // holder do not stack under the gift view.
        showView.addView(relativeLayout);
        
        // 更新消息状态
        showStatus(holder);
        
        KLog.d("Message", "野火IM SVGA动画消息显示成功");
    }

    @Override
    public String getSummary() {
        // A fixed placeholder, independent of the gift name or count.
        return "[SVGA动画]";
    }

    /**
     * Saving does nothing for this message type.
     */
    @Override
    public void save() {
    }
}
