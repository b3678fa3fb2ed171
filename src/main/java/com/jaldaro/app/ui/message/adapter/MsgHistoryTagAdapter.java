/*
 * Shows a list of tag strings, one per row. Each string is set as the text of the status view in
 * the call history row layout. Rows carry no listener and no state beyond the string list held by
 * the base adapter.
 */
package com.jaldaro.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.databinding.ItemCallHistoryViewBinding;

/**
 * Rating tags of one call in the call history list.
 */
public class MsgHistoryTagAdapter extends BaseRecyclerMoreAdapter<String> {

    public MsgHistoryTagAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so RecyclerView adds the row itself and
        // layout params come from the parent.
        return new TagViewHolder(ItemCallHistoryViewBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TagViewHolder) holder).binding.tvCallEvaluteStatus.setText(mDatas.get(position));
    }

    /**
     * Keeps the binding so each bind sets the text without a view lookup.
     */
    static class TagViewHolder extends RecyclerView.ViewHolder {
        final ItemCallHistoryViewBinding binding;

        TagViewHolder(ItemCallHistoryViewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
