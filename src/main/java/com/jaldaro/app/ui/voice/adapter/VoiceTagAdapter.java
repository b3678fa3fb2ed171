/*
 * Binds a plain list of tag strings, one text view per row, through a holder that keeps its view
 * binding.
 */
package com.jaldaro.app.ui.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.databinding.ItemVoiceTagBinding;

/**
 * The callee's profile tags on the voice-call screen.
 */
public class VoiceTagAdapter extends BaseRecyclerMoreAdapter<String> {

    public VoiceTagAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the row gets the parent's layout
        // params and RecyclerView adds it itself.
        return new TagViewHolder(ItemVoiceTagBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TagViewHolder) holder).binding.tvTag.setText(mDatas.get(position));
    }

    /**
     * onBindViewHolder casts to this type, which holds because it is the only holder created here.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {
        final ItemVoiceTagBinding binding;

        TagViewHolder(ItemVoiceTagBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
