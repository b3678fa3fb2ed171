/*
 * Feeds a RecyclerView with payment channel rows. Each PayTypeBean in mDatas gets an icon chosen
 * by a substring match on its channel, and a tap hands that bean to the listener set through
 * setOnItemClickListener. isHaveAliPay lets a caller check whether any loaded channel contains
 * "alipay".
 */
package com.jaldaro.app.ui.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.pay.PayTypeBean;

public class PayTypeAdapter extends BaseRecyclerMoreAdapter<PayTypeBean> {

    /**
     * Optional. While it is null, taps do nothing. It is read at click time, so it may be set
     * after rows are bound.
     */
    SetOnItemClickListener mOnItemClickListener;

    public PayTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_pay_of_type, parent, false));
    }

    /**
     * Linear scan that stops at the first match. An empty list returns false.
     */
    public boolean isHaveAliPay() {
        for (PayTypeBean bean : mDatas) {
            if (bean.getChannel().contains("alipay")) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayViewHolder payViewHolder = (PayViewHolder) holder;
        PayTypeBean bean = mDatas.get(position);
        // Both checks run in order, so a channel containing both substrings ends up with the
        // second icon.
        if (bean.getChannel().contains("wechat")) {
            payViewHolder.ivIcon.setImageResource(R.mipmap.weixin_pay);
        }
        if (bean.getChannel().contains("alipay")) {
            payViewHolder.ivIcon.setImageResource(R.mipmap.zhifubao_pay);
        }
        // The click closure captures this position's bean, so the listener receives the item as it
        // was at bind time.
        payViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItem(bean);
                }
            }
        });
    }


    public SetOnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(SetOnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public interface SetOnItemClickListener {
        void onItem(PayTypeBean bean);
    }

    public static class PayViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivIcon;


        public PayViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
        }
    }

}
