/*
 * Binds gift wall entries to pages built from item_tv_wall_list: the sender's avatar, the gift
 * image, the text and a top badge. onCreateViewHolder inflates the binding and wraps its root in a
 * holder, and onBindViewHolder binds that same item view again to reach its children.
 */
package com.jaldaro.app.ui.dynamic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.dynamic.WallBean;
import com.jaldaro.app.databinding.ItemTvWallListBinding;
import com.jaldaro.app.utils.ImageLoadeUtils;

/**
 * Pages of the home TV gift wall: sender's avatar, the line of text and the gift.
 */
public class WallBannerAdapter extends BaseRecyclerMoreAdapter<WallBean.ListDTO> {

    public WallBannerAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemTvWallListBinding bind = ItemTvWallListBinding.inflate(LayoutInflater.from(mContext), parent, false);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is created.
        return new RecyclerView.ViewHolder(bind.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemTvWallListBinding bind = ItemTvWallListBinding.bind(holder.itemView);
        WallBean.ListDTO item = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, item.getAvatar(), bind.ivWallHead);
        ImageLoadeUtils.loadImage(mContext, item.getGift_img(), bind.ivWallGift);
        bind.tvWallContent.setText(item.getContent());
        // The top badge shows only when is_top is 1; any other value hides it, which also resets a
        // recycled view that showed it before.
        bind.ivIsTop.setVisibility(item.getIs_top() == 1 ? View.VISIBLE : View.GONE);
    }
}
