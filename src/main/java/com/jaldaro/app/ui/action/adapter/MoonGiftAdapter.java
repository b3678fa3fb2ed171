/*
 * Shows the moon-night gift items in a RecyclerView from the beans in mDatas. Every bind gives the
 * item a fixed 88dp width and a square 88dp icon, and places the name with a negative top margin
 * so it overlaps the icon's bottom edge. It then writes the name and the coin price with its unit,
 * and loads the icon as an oval image. Items have no click handling.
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
import com.jaldaro.app.bean.home.MoonGiftBean;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ScreenUtils;

/*
 * 月圆之夜的礼物
 * */
public class MoonGiftAdapter extends BaseRecyclerMoreAdapter<MoonGiftBean> {

    /**
     * 15dp in pixels, used twice: as the right gap after each item and, negated, as the name's top
     * margin.
     */
    private int margin = ScreenUtils.dip2px(MyApplication.getInstance(), 15);
    /**
     * Fixed item width, also used as the icon's side length; at density 2, 88dp is 176px.
     */
    private int itemW = ScreenUtils.dip2px(MyApplication.getInstance(), 88);

    public MoonGiftAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_moon_action_gift, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns this class's ViewHolder.
        ViewHolder viewHolder = (ViewHolder) holder;
        //重新设置 itemView 的 layoutParams
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = margin;
        holder.itemView.setLayoutParams(layoutParams);

        // The icon is forced to a square of itemW by itemW.
        LinearLayout.LayoutParams ivLayoutParams = new LinearLayout.LayoutParams(itemW, itemW);
        viewHolder.ivGift.setLayoutParams(ivLayoutParams);
        LinearLayout.LayoutParams tvLayoutParams = new LinearLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A top margin of -15dp pulls the name up over the lower part of the icon.
        tvLayoutParams.topMargin = -margin;
        viewHolder.tvGiftName.setLayoutParams(tvLayoutParams);

        // All sizing is already applied above, so a null bean still keeps the layout and only
        // skips the content.
        MoonGiftBean bean = mDatas.get(position);
        if (bean == null) {
            return;
        }
        viewHolder.tvGiftName.setText("" + bean.getName());
        // The price is the coin amount followed directly by the unit string from CoinUtil.
        viewHolder.tvCoin.setText(bean.getCoin() + CoinUtil.getCoinUnit());
        // Loads the icon URL into the square view as an oval, so with equal sides it appears as a
        // circle.
        ImageLoadeUtils.loadOvalImage(mContext, bean.getIcon(), viewHolder.ivGift);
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
            ButterKnife.bind(this, itemView);
        }
    }
}
