/*
 * Shows coin top-up options in a RecyclerView, reading beans from mDatas held by the base adapter.
 * Each created item inflates the coin layout, and each bind gives it a fixed width so that three
 * items share the screen, then writes the bean's money, coin and back_coin values. Tapping any
 * bound item opens TopUpMoneyActivity. Both sizes are computed once, when the adapter is built,
 * from the application context.
 */
package com.jaldaro.app.ui.action.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.MoonCoinBean;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.utils.ScreenUtils;

/*
 * 月圆之夜的金币
 * */
public class MoonCoinAdapter extends BaseRecyclerMoreAdapter<MoonCoinBean> {

    /**
     * Gap to the right of each item: 17dp converted to pixels.
     */
    private int margin = ScreenUtils.dip2px(MyApplication.getInstance(), 17);
    /**
     * Item width is the screen width minus 68dp, split three ways with integer division. For
     * example, on a 1080px screen at density 3, 68dp is 204px, so itemW = (1080 - 204) / 3 =
     * 292px.
     */
    private int itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 68)) / 3;

    public MoonCoinAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_moon_action_coin, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //重新设置 itemView 的 layoutParams
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        // Layout params are replaced on every bind, before the null check, so even a null entry
        // keeps the fixed width and right gap.
        holder.itemView.setLayoutParams(layoutParams);

        MoonCoinBean bean = mDatas.get(position);
        // On a null entry the recycled view keeps whatever texts and click listener it showed
        // before.
        if (bean == null) {
            return;
        }
        ViewHolder viewHolder = (ViewHolder) holder;
        // Concatenating with an empty string turns each value into display text.
        viewHolder.tvMoney.setText(bean.getMoney() + "");
        viewHolder.tvCoin.setText(bean.getCoin() + "");
        viewHolder.tvGetCoin.setText(bean.getBack_coin() + "");
        // The listener does not use the bean or the position, so every option opens the same
        // screen.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(TopUpMoneyActivity.class);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_money)
        TextView tvMoney;
        @BindView(R.id.tv_coin)
        TextView tvCoin;
        @BindView(R.id.tv_get_coin)
        TextView tvGetCoin;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the three fields here, so onBindViewHolder can read them on every bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
