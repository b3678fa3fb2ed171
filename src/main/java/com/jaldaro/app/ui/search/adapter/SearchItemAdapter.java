/*
 * Renders filter groups as a vertical list whose rows each hold a title and a three-column grid of
 * option chips. The outer adapter binds a group by handing its grid a fresh TagAdapter over that
 * group's options. The inner adapter draws each chip from its bean's selected flag. On a tap it
 * rewrites the flags of every option in the group and redraws. The choice lives only in the option
 * beans, so it survives rebinding and the replacement of the inner adapter.
 */
package com.jaldaro.app.ui.search.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.search.SearchItemBean;
import com.jaldaro.app.bean.search.SearchTagBean;
import com.jaldaro.app.databinding.ItemSearchTagBinding;
import com.jaldaro.app.databinding.ItemSearchViewBinding;

/**
 * Filter groups of the search drawer. In each group at most one option is selected; tapping it
 * again clears the choice. The choice is kept in the options' selected flag.
 */
public class SearchItemAdapter extends BaseRecyclerMoreAdapter<SearchItemBean> {

    public SearchItemAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemSearchViewBinding bind = ItemSearchViewBinding.inflate(LayoutInflater.from(mContext), parent, false);
        // Three chips per row; the layout manager is set once per created row and kept across
        // rebinds, while the inner adapter is replaced on every bind.
        bind.rvContent.setLayoutManager(new GridLayoutManager(mContext, 3));
        return new RecyclerView.ViewHolder(bind.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemSearchViewBinding bind = ItemSearchViewBinding.bind(holder.itemView);
        SearchItemBean item = mDatas.get(position);
        bind.tvTitle.setText(item.getTitle());
        // A new inner adapter on each bind, so a recycled row never shows another group's options;
        // no choice is lost because it is stored in the option beans, not in the adapter.
        TagAdapter tagAdapter = new TagAdapter(mContext);
        bind.rvContent.setAdapter(tagAdapter);
        tagAdapter.updateItems(item.getOption());
    }

    static class TagAdapter extends BaseRecyclerMoreAdapter<SearchTagBean> {

        TagAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemSearchTagBinding bind = ItemSearchTagBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new RecyclerView.ViewHolder(bind.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemSearchTagBinding bind = ItemSearchTagBinding.bind(holder.itemView);
            SearchTagBean tag = mDatas.get(position);
            // Only a flag of 1 counts as selected; any other value draws the chip unselected, with
            // grey text instead of the accent colour.
            boolean selected = tag.getSelected() == 1;
            bind.tvChoice.setText(tag.getName());
            bind.tvChoice.setSelected(selected);
            bind.tvChoice.setTextColor(selected ? Color.parseColor("#F55363") : Color.parseColor("#666666"));
            // The tap uses the flag as it was at bind time. Example with options A (selected) and
            // B: tapping B clears A and sets B to 1; tapping A again sets A to 0 and leaves
            // nothing selected. The != is a reference check, so only the tapped bean is spared.
            bind.tvChoice.setOnClickListener(v -> {
                for (SearchTagBean other : mDatas) {
                    if (other != tag) {
                        other.setSelected(0);
                    }
                }
                tag.setSelected(selected ? 0 : 1);
                // Redraws the whole group because any chip's flag may have changed; each rebind
                // also installs a new listener that captures the fresh flag.
                notifyDataSetChanged();
            });
        }
    }
}
