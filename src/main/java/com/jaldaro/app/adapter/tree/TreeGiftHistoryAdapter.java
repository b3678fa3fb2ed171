/*
 * Lists past gift records, one row per TreeHistoryBean.ListDTO, each with a gift icon, the
 * record's wish time, its text and a name-and-count label. Rows are inflated from
 * item_tree_rank_history and filled in onBindViewHolder straight from the bean, with no checks on
 * the entry.
 */
package com.jaldaro.app.adapter.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.tree.TreeHistoryBean;
import com.jaldaro.app.utils.ImageLoadeUtils;

public class TreeGiftHistoryAdapter extends BaseRecyclerMoreAdapter<TreeHistoryBean.ListDTO> {


    public TreeGiftHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tree_rank_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HistoryViewHolder viewHolder = (HistoryViewHolder) holder;
        TreeHistoryBean.ListDTO mData = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, mData.getGift_icon(), viewHolder.mIvGift);
        // Concatenating with an empty string makes the values text whatever their type, so a
        // number shows as digits instead of going to the setText overload that takes a resource
        // id.
        viewHolder.mTvTime.setText("" + mData.getWish_time());
        viewHolder.mTvCost.setText("" + mData.getText());
        // The label joins name, x and count with no spaces, e.g. a gift named Rose with num 2
        // shows Rosex2.
        viewHolder.mTvGiftName.setText(mData.getGift_name() + "x" + mData.getNum());
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_cost)
        TextView mTvCost;
        @BindView(R.id.iv_gift)
        ImageView mIvGift;
        @BindView(R.id.tv_gift_name)
        TextView mTvGiftName;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
