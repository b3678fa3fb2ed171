/*
 * Feeds an auto-scrolling list of tree entries, each showing a nick name and a tip text.
 * getItemCount reports Integer.MAX_VALUE, and onBindViewHolder maps each position back into mDatas
 * by modulo, so the list seems endless over whatever data is loaded. Rows are inflated from
 * item_tree_auto_info and bound into PollViewHolder by ButterKnife.
 */
package com.jaldaro.app.adapter.tree;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.tree.TreeInfoBean;
import com.jaldaro.app.utils.VipNickTextViewUtil;

public class TreeAutoPollAdapter extends BaseRecyclerMoreAdapter<TreeInfoBean.TreeTextBean> {


    public TreeAutoPollAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PollViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tree_auto_info, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final PollViewHolder pollViewHolder = (PollViewHolder) holder;
        // With no data the holder keeps whatever it showed last; this guard also keeps the modulo
        // below from dividing by zero.
        if (mDatas == null || mDatas.size() == 0) return;
        // the list scrolls endlessly, so positions wrap around the data
        TreeInfoBean.TreeTextBean mBean = mDatas.get(position % mDatas.size());
        if (!TextUtils.isEmpty(mBean.getNick_name())) {
            // Empty fields are set to empty text rather than skipped, so a recycled holder never
            // shows the previous entry's name or tip.
            VipNickTextViewUtil.setTextData(pollViewHolder.mTvName, mBean.getNick_name(), mBean);
        } else {
            pollViewHolder.mTvName.setText("");
        }
        if (!TextUtils.isEmpty(mBean.getTip())) {
            pollViewHolder.mTvContent.setText(mBean.getTip());
        } else {
            pollViewHolder.mTvContent.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return Integer.MAX_VALUE;
    }


    public static class PollViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_content)
        TextView mTvContent;

        public PollViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
