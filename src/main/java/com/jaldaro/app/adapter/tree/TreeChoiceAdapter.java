/*
 * Shows wish options as cards, each with its coin cost and a wish-count label, every card sized to
 * a third of the screen width less 20dp. Taps pass through ClickUtils.isFastClick and then go to
 * the OnItemClickListener the host set, which receives the bound position. With no listener set,
 * taps do nothing.
 */
package com.jaldaro.app.adapter.tree;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.tree.TreeChoiceBean;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.socks.library.KLog;

public class TreeChoiceAdapter extends BaseRecyclerMoreAdapter<TreeChoiceBean> {
    private OnItemClickListener mOnItemClickListener;
    private int itemW;

    public TreeChoiceAdapter(Context context) {
        super(context);
        // Width per card is screen width minus 20dp, split three ways; e.g. 1080px at density 3
        // gives (1080 - 60) / 3 = 340px.
        this.itemW = (ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 20)) / 3;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TreeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tree_choice, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(itemW, ViewGroup.LayoutParams.WRAP_CONTENT);

        TreeViewHolder viewHolder = (TreeViewHolder) holder;
        TreeChoiceBean mData = mDatas.get(position);
        // A null entry is only logged before returning, so the recycled holder keeps its old text,
        // layout params and click listener.
        if (mData == null) {
            KLog.d(" bean null ");
            return;
        }
        viewHolder.tvCost.setText("" + mData.getCoin());
        viewHolder.tvCount.setText("许愿" + mData.getTimes() + "次");
        viewHolder.itemView.setLayoutParams(layoutParams);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Proceeds only when ClickUtils.isFastClick returns true; otherwise the tap is
                // ignored.
                if (!ClickUtils.isFastClick()) return;

                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onClick(position);
                }
            }
        });
    }

    public static class TreeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.tv_cost)
        TextView tvCost;

        public TreeViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    /*************************************************************************************
     * 监听
     **********************************************************************************/

    public interface OnItemClickListener {
        /**
         * Receives the adapter position captured when the tapped item was bound.
         */
        void onClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }
}
