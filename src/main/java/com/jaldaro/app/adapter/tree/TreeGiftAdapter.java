/*
 * Lays out gift cards, each a third of the screen width less 80dp, with an icon, a coin value, a
 * name and an optional count badge. Each bind resets the card's layout params, loads the icon
 * through ImageLoadeUtils and hands the name to VipNickTextViewUtil together with the bean.
 */
package com.jaldaro.app.adapter.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.tree.TreeGiftBean;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;

public class TreeGiftAdapter extends BaseRecyclerMoreAdapter<TreeGiftBean> {

    private int itemW;
    private int margin;

    public TreeGiftAdapter(Context context) {
        super(context);
        // Width per card is screen width less 80dp, split three ways, measured through the
        // application instance; e.g. 1080px at density 3 gives (1080 - 240) / 3 = 280px.
        itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 80)) / 3;
        margin = ScreenUtils.dip2px(context, 10);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new WinViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tree_win, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WinViewHolder winViewHolder = (WinViewHolder) holder;
        TreeGiftBean mData = mDatas.get(position);
        // Params are rebuilt on every bind so each card gets itemW width and a 10dp bottom margin.
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.bottomMargin = margin;
        holder.itemView.setLayoutParams(layoutParams);
        ImageLoadeUtils.loadImage(mContext, mData.getGift_icon(), winViewHolder.mIvGift);
        winViewHolder.mTvCoin.setText("" + mData.getCoin());
        // Concatenating with an empty string turns any gift name value into a String before
        // styling.
        VipNickTextViewUtil.setTextData(winViewHolder.mTvName, "" + mData.getGift_name(), mData);
        // The badge reads x plus the count only when num is nonzero, e.g. num 3 shows x3, while
        // num 0 hides it, so recycled cards never keep an old badge.
        if (mData.getNum() != 0) {
            winViewHolder.tvNum.setVisibility(View.VISIBLE);
            winViewHolder.tvNum.setText("x" + mData.getNum());
        } else {
            winViewHolder.tvNum.setVisibility(View.GONE);
        }
    }

    public static class WinViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_coin)
        TextView mTvCoin;
        @BindView(R.id.iv_gift)
        ImageView mIvGift;
        @BindView(R.id.tv_num)
        TextView tvNum;

        public WinViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
