/*
 * Shows a horizontal row of coin packages in a RecyclerView, three per screen width. Each package
 * shows its money, coin and bonus-coin values, and tapping it opens TopUpMoneyActivity. The item
 * list mDatas comes from BaseRecyclerMoreAdapter. onCreateViewHolder inflates
 * item_moon_action_coin, and onBindViewHolder sizes each cell and then fills it from the bean.
 */
package com.jaldaro.app.ui.moon.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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

public class MoonCoinAdapter extends BaseRecyclerMoreAdapter<MoonCoinBean> {

    public MoonCoinAdapter(Context context) {
        super(context);
    }

    /**
     * Field initializers run after super(context), so both sizes are computed once per adapter
     * from the application context, not on each bind.
     */
    private int margin = ScreenUtils.dip2px(MyApplication.getInstance(), 17);
    /**
     * Three cells plus their three 17dp right margins take the screen width minus 17dp. For
     * example, on a 1080px screen at density 3, 68dp is 204px, so itemW is (1080 - 204) / 3 =
     * 292px and the margin is 51px.
     */
    private int itemW = (ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 68)) / 3;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_moon_action_coin, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Width and margin are reapplied on every bind, because recycled views keep whatever
        // params they had.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemW, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        holder.itemView.setLayoutParams(layoutParams);

        MoonCoinBean item = mDatas.get(position);
        // A null entry keeps the sized cell but leaves its old text and click listener in place.
        if(item == null) {
            return;
        }

        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.tvMoney.setText("" + item.getMoney());
        viewHolder.tvCoin.setText("" + item.getCoin());
        viewHolder.tvGetCoin.setText("" + item.getBack_coin());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every cell opens the same screen; the tapped package is not passed along.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Requires each id in the @BindView annotations to exist in the inflated layout.
            ButterKnife.bind(this, itemView);
        }
    }
}
