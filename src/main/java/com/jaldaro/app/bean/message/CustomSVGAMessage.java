/*
 * Draws a gift message into a chat row. The gift's icon, name, coin value and count are read from
 * the IM message's expansion map, not from the SvgaMessage content: the map is turned into JSON
 * with fastjson and parsed by Gson into an HSvgaBean. Messages sent by the current account and
 * received ones differ in text format, text color and whether the status view is visible. Both
 * constructors keep the content bean and the wrapped IM message paired, as in the other message
 * wrappers.
 */
package com.jaldaro.app.bean.message;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.gift.HSvgaBean;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Shareds;
import com.google.gson.Gson;

import io.rong.imlib.model.Conversation;

public class CustomSVGAMessage extends Message {

    private SvgaMessage mMyCustomBean;

    public SvgaMessage getmMyCustomBean() {
        return mMyCustomBean;
    }




    public CustomSVGAMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        // The cast assumes the content is an SvgaMessage; any other type throws
        // ClassCastException.
        mMyCustomBean = (SvgaMessage) message.getContent();
    }

    public CustomSVGAMessage(SvgaMessage mMyCustomBean, String targetId) {
        this.mMyCustomBean = mMyCustomBean;
        this.message = io.rong.imlib.model.Message.obtain(targetId, Conversation.ConversationType.PRIVATE, mMyCustomBean);
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        // A revoked message stops here, leaving the cleared row.
        if (checkRevoke(viewHolder)) {
            return;
        }
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        @SuppressLint("InflateParams") View v = layoutInflater.inflate(R.layout.item_message_custom_svga_gift, null);
        ImageView ivGift = (ImageView) v.findViewById(R.id.iv_img);
        TextView tvGiftName = (TextView) v.findViewById(R.id.tv_gift_name);
        TextView tvGiftDesc = (TextView) v.findViewById(R.id.tv_desc_gsvga);
        TextView tvGetStatus = (TextView) v.findViewById(R.id.tv_gift_status_svga);
        mMyCustomBean.getExt_info();

        Gson gson = new Gson();
        // Serialises the expansion map to JSON so Gson can map its keys onto HSvgaBean fields.
        String bean = JSONObject.toJSONString(message.getExpansion());
        HSvgaBean bean1 = gson.fromJson(bean, HSvgaBean.class);
        // If the expansion cannot be parsed into a bean, nothing is added to the bubble and
        // showStatus is skipped.
        if(null == bean1)return;
        // The icon address is the image host joined directly to the icon path, with no separator
        // added.
        ImageLoadeUtils.loadImage(bean1.getImage_host() + bean1.getIcon(),ivGift);
        tvGiftName.setText(bean1.getName());
        // Compares the stored IM account with the sender id to tell the user's own gifts from
        // received ones. Only received gifts show the status view.
        if (Shareds.getInstance().getImAccount().equals(message.getSenderUserId())) {
            tvGetStatus.setVisibility(View.GONE);
            // A count of 0 or 1 gets no multiplier. With name Rose, 10 coins and count 3, the sent
            // text reads "赠送Rose(10<unit>) x3".
            if (bean1.getNum() ==0 || bean1.getNum() == 1) {
                tvGiftDesc.setText("赠送" + bean1.getName()+"(" +bean1.getCoin() + CoinUtil.getCoinUnit() + ")" );
            }else {
                tvGiftDesc.setText("赠送" + bean1.getName()+"(" +bean1.getCoin() + CoinUtil.getCoinUnit() + ") x"+bean1.getNum());
            }
            tvGiftDesc.setTextColor(Color.parseColor("#999999"));
        } else {
            tvGetStatus.setVisibility(View.VISIBLE);
            if (bean1.getNum() ==0 || bean1.getNum() == 1) {
                // Received gifts run the name and coin value together without parentheses, for
                // example "Rose10<unit> x3".
                tvGiftDesc.setText(bean1.getName() + bean1.getCoin() + CoinUtil.getCoinUnit());
            }else {
                tvGiftDesc.setText( bean1.getName() + bean1.getCoin() + CoinUtil.getCoinUnit()    + " x"+bean1.getNum());
            }
            tvGiftDesc.setTextColor(Color.parseColor("#FF505F"));
        }

        // The gift view goes into the bubble returned by getBubbleView(viewHolder, 6), then the
        // send status is drawn.
        getBubbleView(viewHolder, 6).addView(v);
        showStatus(viewHolder);
    }

    @Override
    public void save() {

    }

    @Override
    public String getSummary() {
        // Fixed label used as this message's text summary.
        return "打招呼礼物";
    }
}
