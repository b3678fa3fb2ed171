/*
 * Shows a gift chat message. It picks the receive or send gift layout by direction, fills in the
 * icon, the name with count and the price, and places the view in the bubble returned by the
 * inherited setupWildfireMessageUI. The wrapped wildfire message is kept so that send status comes
 * from it, both for the status icons in showStatus and for isSendFail. Messages built from content
 * alone have no wrapped message, so they show no status icons and never report a failure.
 */
package com.jaldaro.app.bean.message.wildfire;

import android.content.Context;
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
import com.socks.library.KLog;

/**
 * 自定义消息类型: 礼物消息
 */
public class WfGiftMessage extends Message {
    private WfGiftMessageContent wildfireContent;
    private boolean isSelf = false;
    /**
     * Null for the content-only constructor; every use below checks for that case.
     */
    private cn.wildfirechat.message.Message wildfireMessage;

    /**
     * 从野火消息构造
     */
    public WfGiftMessage(cn.wildfirechat.message.Message wildfireMessage) {
        this.wildfireMessage = wildfireMessage;
        if (wildfireMessage.content instanceof WfGiftMessageContent) {
            wildfireContent = (WfGiftMessageContent) wildfireMessage.content;
            // Only messages whose direction is Send are drawn as sent; for any other content type,
            // isSelf stays false.
            isSelf = wildfireMessage.direction == MessageDirection.Send;
        }
    }

    /**
     * 从WfGiftMessageContent构造
     */
    public WfGiftMessage(WfGiftMessageContent content) {
        this.wildfireContent = content;
    }

    @Override
    public void showStatus(ChatAdapter.ChatViewHolder holder) {
        // 重写父类的showStatus方法，只使用野火IM的消息状态
        if (wildfireMessage == null) {
            holder.error.setVisibility(View.GONE);
            holder.sending.setVisibility(View.GONE);
            holder.tv_read.setVisibility(View.GONE);
            return;
        }
        
        // 使用null安全检查
        MessageStatus status = wildfireMessage.status;
        if (status == null) {
            holder.error.setVisibility(View.GONE);
            holder.sending.setVisibility(View.GONE);
            holder.tv_read.setVisibility(View.GONE);
            return;
        }
        
        switch (status) {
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
            case Readed:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                break;
            // A failure also hides the left panel, so only the sent side stays visible.
            case Send_Failure:
                holder.error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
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

    public WfGiftMessageContent getWildfireContent() {
        return wildfireContent;
    }

    @Override
    public boolean isSelf() {
        return isSelf;
    }

    @Override
    public boolean isSendFail() {
        // Returns true only when a wrapped message exists and its status is Send_Failure. The null
        // checks keep the content-only case from throwing.
        return wildfireMessage != null && wildfireMessage.status != null && 
               wildfireMessage.status == MessageStatus.Send_Failure;
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder holder, Context context) {
        // The early returns leave the holder untouched, so its views keep whatever the previous
        // bind set.
        if (wildfireContent == null) {
            KLog.e("Message", "礼物消息内容为空");
            return;
        }
        
        WfGiftMessageContent.GiftInfo gift = wildfireContent.getGiftInfo();
        if (gift == null) {
            KLog.e("Message", "礼物信息为空");
            return;
        }
        
        RelativeLayout layout;
        View view;
        
        if (!isSelf()) {
            // 接收到的礼物消息
            layout = setupWildfireMessageUI(holder, wildfireMessage, false, 
                wildfireMessage != null ? wildfireMessage.serverTime : System.currentTimeMillis(), false, 0);
            view = LayoutInflater.from(context).inflate(R.layout.item_message_custom_gift_receive, null);
            ImageView ivImg = view.findViewById(R.id.iv_img);
            TextView tvGiftName = view.findViewById(R.id.tv_gift_name);
            TextView tvGiftPrice = view.findViewById(R.id.tv_gift_price);
            TextView tvTip = view.findViewById(R.id.tv_tip);

            ImageLoadeUtils.loadImage(gift.giftIcon, ivImg);
            // Received gifts join name and count with "x" and no space. For example, name "Rose"
            // with count "3" gives "Rosex3", while the sent branch below gives "Rose x3".
            tvGiftName.setText(gift.giftName + "x" + gift.giftNum);
            // giftCoin is already a string, and the unit from CoinUtil is appended directly after
            // it.
            tvGiftPrice.setText(gift.giftCoin + CoinUtil.getCoinUnit());
            // The receive tip is a fixed string and does not use giftTip.
            tvTip.setText("你已收下礼物,可进入账户查看明细");
            
            KLog.d("Message", "野火IM接收礼物消息显示成功");
        } else {
            // 发送的礼物消息
            layout = setupWildfireMessageUI(holder, wildfireMessage, true, 
                wildfireMessage != null ? wildfireMessage.serverTime : System.currentTimeMillis(), false, 2);
            view = LayoutInflater.from(context).inflate(R.layout.item_message_custom_gift, null);
            ImageView ivImg = view.findViewById(R.id.iv_img);
            TextView tvGiftName = view.findViewById(R.id.tv_gift_name);
            TextView tvGiftPrice = view.findViewById(R.id.tv_gift_price);
            TextView tvTip = view.findViewById(R.id.tv_tip);

            ImageLoadeUtils.loadImage(gift.giftIcon, ivImg);
            tvGiftName.setText(gift.giftName + " x" + gift.giftNum);
            tvGiftPrice.setText(gift.giftCoin + CoinUtil.getCoinUnit());
            
            // A null or empty giftTip keeps the layout's default tip text.
            if (gift.giftTip != null && !gift.giftTip.isEmpty()) {
                tvTip.setText(gift.giftTip);
            }
            
            KLog.d("Message", "野火IM发送礼物消息显示成功");
        }
        
        // The bubble is cleared before adding because it is reused across rows; without this, old
        // gift views would stack up.
        layout.removeAllViews();
        layout.addView(view);
        
        // 显示消息状态（已发送、已读）
        showStatus(holder);
    }

    @Override
    public void save() {
    }

    @Override
    public String getSummary() {
        return "[礼物]";
    }
}
