/*
 * Shows withdrawal amount choices as a single-choice list. Each row shows an amount with a yuan
 * suffix and its coin value with the unit from CoinUtil. Its background is the selected or
 * unselected drawable, chosen by the bean's select flag. A tap rewrites the flag on every item so
 * only the tapped bean is selected, redraws the whole list, then passes the tapped amount string
 * to the listener set with setOnItemClickListener.
 */
package com.jaldaro.app.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.me.CashItemBean;
import com.jaldaro.app.databinding.ItemCashMoneyBinding;
import com.jaldaro.app.utils.CoinUtil;

/**
 * 提现金额档位，单选
 */
public class WithDrawCashItemAdapter extends BaseRecyclerMoreAdapter<CashItemBean> {

    public interface OnItemClickListener {
        void onChoice(String money);
    }

    /**
     * Optional; when it is null a tap still changes the selection but reports nothing.
     */
    private OnItemClickListener onItemClickListener;

    public WithDrawCashItemAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(ItemCashMoneyBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemCashMoneyBinding binding = ((ItemViewHolder) holder).binding;
        CashItemBean bean = mDatas.get(position);
        binding.tvMoney.setText(bean.getMoney() + "元");
        binding.tvCoin.setText(bean.getCoin() + CoinUtil.getCoinUnit());
        binding.llMain.setBackgroundResource(bean.isSelect() ? R.drawable.top_up_bg_s : R.drawable.top_up_bg_n);
        binding.llMain.setOnClickListener(v -> {
            // Compares by reference, so two beans with the same amount are still told apart. The
            // full redraw is needed because the previously selected row, possibly far from the
            // tapped one, must lose its highlight.
            for (CashItemBean item : mDatas) {
                item.setSelect(item == bean);
            }
            notifyDataSetChanged();
            if (onItemClickListener != null) {
                onItemClickListener.onChoice(bean.getMoney());
            }
        });
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ItemCashMoneyBinding binding;

        ItemViewHolder(ItemCashMoneyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
