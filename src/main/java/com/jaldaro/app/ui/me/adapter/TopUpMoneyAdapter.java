/*
 * Shows the price tiers of the recharge dialog, one card per SubjectsBean.ListBean with price,
 * formatted coin amount, an optional tag and an extra note. Selection is kept in two places: the
 * isSelect flag on each bean, which decides how a card is drawn, and curIndex, which getSelectData
 * reads. The click handler updates both together, rebinds every card and then reports the bean
 * through TopUpMoneyClickLis.
 */
package com.jaldaro.app.ui.me.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.me.SubjectsBean;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.StringUtils;

/**
 * 充值弹框充值档位
 */
public class TopUpMoneyAdapter extends BaseRecyclerMoreAdapter<SubjectsBean.ListBean> {

    /**
     * Position of the selected tier; it starts at 0 until a card is tapped.
     */
    private int curIndex;

    public TopUpMoneyAdapter(Context context) {
        super(context);
    }

    private TopUpMoneyClickLis topUpMoneyClickLis;
    public void setTopUpMoneyClickLis(TopUpMoneyClickLis topUpMoneyClickLis) {
        this.topUpMoneyClickLis = topUpMoneyClickLis;
    }

    /**
     * Called after the selection has moved, with the bean that is now selected.
     */
    public interface TopUpMoneyClickLis{
        void onItemClick(SubjectsBean.ListBean data);
    }


    /**
     * Returns null for a null or empty list, and when curIndex is past the end (for example,
     * curIndex 3 with only 3 tiers). Otherwise it returns the tier at curIndex.
     */
    public SubjectsBean.ListBean getSelectData(){
        if (mDatas == null || mDatas.size() == 0 )
            return null;

        if (curIndex > mDatas.size() - 1)
            return null;

        return mDatas.get(curIndex);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_top_up_money, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ItemViewHolder) viewHolder).bind(i, mDatas.get(i));

    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_one_money)
        TextView tv_one_money;
        @BindView(R.id.tv_one_jinbi)
        TextView tv_one_jinbi;
        @BindView(R.id.ll_money)
        LinearLayout ll_money;
        @BindView(R.id.tv_extra)
        TextView tv_extra;
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position, final SubjectsBean.ListBean bean) {

            tv_one_money.setText("¥" + bean.getRmb());
            tv_one_jinbi.setText(CoinUtil.formatCoin(bean.getCoin()));

            // Only isSelect 1 draws the selected background with all text white. Other values use
            // the normal colours.
            if (bean.getIsSelect() == 1) {
                ll_money.setBackgroundResource(R.drawable.top_up_bg_s);
                tv_one_jinbi.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_one_money.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tv_extra.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            } else {
                ll_money.setBackgroundResource(R.drawable.top_up_bg_n);
                tv_one_jinbi.setTextColor(ContextCompat.getColor(mContext, R.color.color_333333));
                tv_one_money.setTextColor(ContextCompat.getColor(mContext, R.color.colorT6));
                tv_extra.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff4644));
            }

            // The tag shows only when icon_text is non-empty. A null or empty value hides it.
            if (!TextUtils.isEmpty(bean.getIcon_text())) {
                tv_tag.setText(bean.getIcon_text());
                tv_tag.setVisibility(View.VISIBLE);
            }else {
                tv_tag.setVisibility(View.GONE);
            }
            tv_extra.setText(CoinUtil.replaceCoinText(StringUtils.show(bean.getExtra(),"")));

            ll_money.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bound check skips clearing when the list has shrunk below the old index.
                    // Example: with curIndex 2, a tap on position 0 clears tier 2, sets curIndex
                    // to 0 and flags tier 0.
                    if (curIndex < mDatas.size())
                        mDatas.get(curIndex).setIsSelect(0);
                    curIndex = position;
                    bean.setIsSelect(1);
                    // A full rebind is needed because both the old card and the new card change
                    // their look.
                    notifyDataSetChanged();
                    // The listener is optional. Without one, a tap only moves the highlight.
                    if (topUpMoneyClickLis != null)
                        topUpMoneyClickLis.onItemClick(bean);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
