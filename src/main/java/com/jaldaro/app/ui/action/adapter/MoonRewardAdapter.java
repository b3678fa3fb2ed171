/*
 * Shows the moon-night rewards in a RecyclerView from the beans in mDatas. Its layout logic
 * matches the gift list: a fixed 88dp item width with a 15dp right gap, a square 88dp image, and a
 * title pulled up 15dp over the image. The content differs: each bind loads the bean's img as an
 * oval, writes its text into the title view, and writes its describe value into the view that has
 * the tv_coin id. Items have no click handling.
 */
package com.jaldaro.app.ui.action.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.MoonRewardBean;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ScreenUtils;

/*
 * 圆月之夜的奖励
 * */
public class MoonRewardAdapter extends BaseRecyclerMoreAdapter<MoonRewardBean> {

    /**
     * 15dp in pixels, used both for the right gap and, negated, for the title's top margin.
     */
    private int margin = ScreenUtils.dip2px(MyApplication.getInstance(), 15);
    /**
     * Fixed item width and image side length of 88dp.
     */
    private int itemW = ScreenUtils.dip2px(MyApplication.getInstance(), 88);

    public MoonRewardAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_moon_action_reward, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder returning only this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        //重新设置 itemView 的 layoutParams
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        holder.itemView.setLayoutParams(layoutParams);

        // Setting both dimensions to itemW keeps the image square, so the oval load draws a
        // circle.
        LinearLayout.LayoutParams ivLayoutParams = new LinearLayout.LayoutParams(itemW, itemW);
        viewHolder.ivGift.setLayoutParams(ivLayoutParams);
        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The negative margin lifts the title 15dp, so it overlaps the image's bottom edge.
        tvLayoutParams.topMargin = -margin;
        viewHolder.tvGiftName.setLayoutParams(tvLayoutParams);

        MoonRewardBean bean = mDatas.get(position);
        // Sizing has already been applied, so a null bean keeps the item's shape but leaves the
        // recycled content unchanged.
        if (bean == null) {
            return;
        }
        ImageLoadeUtils.loadOvalImage(mContext, bean.getImg(), viewHolder.ivGift);
        viewHolder.tvGiftName.setText("" + bean.getText());
        // The field is named tvCoin, but here it shows the reward's describe text rather than a
        // coin amount.
        viewHolder.tvCoin.setText("" + bean.getDescribe());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gift)
        ImageView ivGift;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_coin)
        TextView tvCoin;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binds the three fields at creation, so every onBindViewHolder call finds them set.
            ButterKnife.bind(this, itemView);
        }
    }
}
