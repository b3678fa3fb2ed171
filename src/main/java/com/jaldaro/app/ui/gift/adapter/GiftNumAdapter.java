/*
 * Shows the gift-count choices as rows and reports the tapped row's position to a single listener
 * set from outside. Each row's count and text come from the GiftNumBean at that position.
 */
package com.jaldaro.app.ui.gift.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.gift.GiftNumBean;

/**
 * The rows of GiftNumPopwindow: a count and its text. A tap reports the row's position.
 */
public class GiftNumAdapter extends BaseRecyclerMoreAdapter<GiftNumBean> {

    private OnItemClickListener mOnItemClickListener;

    public GiftNumAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NumViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_gift_num, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NumViewHolder numHolder = (NumViewHolder) holder;
        GiftNumBean bean = mDatas.get(position);
        // Concatenation turns the count into a String; passing the int straight to setText would
        // make it be read as a string resource id.
        numHolder.tvNum.setText("" + bean.getNum());
        numHolder.tvText.setText(bean.getText());
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                // The position is read at tap time, so it matches the row's current place. With no
                // listener set, a tap does nothing.
                mOnItemClickListener.onClick(holder.getAdapterPosition());
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onClick(int pos);
    }

    static class NumViewHolder extends RecyclerView.ViewHolder {
        TextView tvNum;
        TextView tvText;

        NumViewHolder(View itemView) {
            super(itemView);
            // The views are looked up once per holder, not on every bind.
            tvNum = itemView.findViewById(R.id.tv_num);
            tvText = itemView.findViewById(R.id.tv_text);
        }
    }
}
