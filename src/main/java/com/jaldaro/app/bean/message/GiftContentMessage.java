/*
 * Shared chat bubble for both gift message kinds. The constructor takes the GiftContent from the
 * message and makes sure ext_info is non-null. showMessage picks the sent or received layout by
 * isSelf() and fills in the icon, the name with count, the price and the tip. save does nothing.
 */
package com.jaldaro.app.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;

/**
 * 融云送礼与收礼消息共用的显示
 */
abstract class GiftContentMessage extends Message {
    /**
     * Package-visible so subclasses can cast it to their own content type.
     */
    final GiftContent mMyCustomBean;

    GiftContentMessage(io.rong.imlib.model.Message message) {
        this.message = message;
        mMyCustomBean = (GiftContent) message.getContent();
        // The empty bean lets showMessage read gift fields without null checks; missing fields
        // then print as null.
        if (mMyCustomBean.getExt_info() == null) {
            mMyCustomBean.setExt_info(new GiftContent.ExtInfoBean());
        }
    }

    @Override
    public void showMessage(ChatAdapter.ChatViewHolder viewHolder, Context context) {
        clearView(viewHolder);
        if (checkRevoke(viewHolder)) {
            return;
        }
        GiftContent.ExtInfoBean gift = mMyCustomBean.getExt_info();
        View v = LayoutInflater.from(context).inflate(isSelf() ? R.layout.item_message_custom_gift : R.layout.item_message_custom_gift_receive, null);
        ImageLoadeUtils.loadImage(gift.getGift_icon(), (ImageView) v.findViewById(R.id.iv_img));
        ((TextView) v.findViewById(R.id.tv_gift_name)).setText(gift.getGift_name() + " x" + gift.getGift_num());
        ((TextView) v.findViewById(R.id.tv_gift_price)).setText(gift.getGift_coin() + CoinUtil.getCoinUnit());
        // With empty status text and a set tip, the tip is shown; when both are empty, tv_tip
        // keeps its inflated text.
        String tip = TextUtils.isEmpty(gift.getGift_status_text()) ? gift.getGift_tip() : gift.getGift_status_text();
        if (!TextUtils.isEmpty(tip)) {
            ((TextView) v.findViewById(R.id.tv_tip)).setText(tip);
        }
        getBubbleView(viewHolder, 2).addView(v);
        showStatus(viewHolder);
    }

    @Override
    public void save() {
    }
}
