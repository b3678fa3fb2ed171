/*
 * Binds rotation beans as image tiles in a strip. Each row loads the bean's link into an image
 * view, and the layout's play button and player view are always hidden. The holder keeps its view
 * binding, so bind reuses it instead of binding the item view again.
 */
package com.jaldaro.app.ui.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.RotationBean;
import com.jaldaro.app.databinding.ItemVoiceBannerBinding;
import com.jaldaro.app.utils.ImageLoadeUtils;

/**
 * The callee's moment pictures in a horizontal strip on the voice-call screen.
 */
public class VoiceBannerAdapter extends BaseRecyclerMoreAdapter<RotationBean> {

    public VoiceBannerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BannerViewHolder(ItemVoiceBannerBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a BannerViewHolder.
        ItemVoiceBannerBinding binding = ((BannerViewHolder) holder).binding;
        // Pictures only: the play button and the player stay hidden.
        binding.ivPlay.setVisibility(View.GONE);
        binding.player.setVisibility(View.GONE);
        ImageLoadeUtils.loadImage(mContext, mDatas.get(position).getLink(), binding.ivImg);
    }

    static class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so each bind reaches the views without looking them up again.
         */
        final ItemVoiceBannerBinding binding;

        BannerViewHolder(ItemVoiceBannerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
