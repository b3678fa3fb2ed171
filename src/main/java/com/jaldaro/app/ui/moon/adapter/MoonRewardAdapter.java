/*
 * Lists rewards in a RecyclerView, using the same cell geometry as MoonGiftAdapter. Each cell is
 * 88dp wide with a 15dp right margin, a square icon and a name raised to overlap the icon. Each
 * cell shows the bean's image, text and description, and has no click handling. onCreateViewHolder
 * inflates item_moon_action_reward, and onBindViewHolder sizes the views before reading the bean
 * at that position in mDatas.
 */
package com.jaldaro.app.ui.moon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.MoonRewardBean;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ScreenUtils;

public class MoonRewardAdapter extends BaseRecyclerMoreAdapter<MoonRewardBean> {

    public MoonRewardAdapter(Context context) {
        super(context);
    }

    /**
     * Computed once when the adapter is built. On a density-3 screen, the margin is 45px and the
     * cell is 264px wide.
     */
    private int margin = ScreenUtils.dip2px(MyApplication.getInstance(), 15);
    private int itemW = ScreenUtils.dip2px(MyApplication.getInstance(), 88);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_moon_action_reward, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Safe to cast because onCreateViewHolder only ever returns this ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemW, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin ;
        holder.itemView.setLayoutParams(layoutParams);

        // The icon is set to itemW by itemW, so every reward image shows in a square of the cell's
        // full width.
        layoutParams = new LinearLayout.LayoutParams(itemW, itemW);
        viewHolder.ivGift.setLayoutParams(layoutParams);

        layoutParams = new LinearLayout.LayoutParams(itemW, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The name's -15dp top margin makes it overlap the lower edge of the icon.
        layoutParams.topMargin = -margin ;
        viewHolder.tvGiftName.setLayoutParams(layoutParams);

        MoonRewardBean item = mDatas.get(position);
        // For a null entry the sizing above still applies, but the recycled holder's old image and
        // text stay visible.
        if(item == null) {
            return;
        }

        ImageLoadeUtils.loadOvalImage(mContext, item.getImg(), viewHolder.ivGift);
        viewHolder.tvGiftName.setText("" + item.getText());
        // The tv_coin view shows the describe text here, not a coin amount.
        viewHolder.tvCoin.setText("" + item.getDescribe());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_gift)
        ImageView ivGift;
        @BindView(R.id.tv_gift_name)
        TextView tvGiftName;
        @BindView(R.id.tv_coin)
        TextView tvCoin;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Binding needs item_moon_action_reward to contain all three ids.
            ButterKnife.bind(this, itemView);
        }
    }
}
