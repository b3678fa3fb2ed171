/*
 * Binds a list of strings to rows of a scrolling message strip, one string per row, using a plain
 * anonymous ViewHolder.
 */
package com.jaldaro.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;

/**
 * 滚动播报的文字条
 */
public class AutoPollAdapter extends BaseRecyclerMoreAdapter<String> {

    public AutoPollAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_yuan_auto_msg, parent, false)) {
        };
    }

    /**
     * Looks up tv_content on every bind because the anonymous holder caches no views. The text is
     * set straight from the list entry at the position.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView.findViewById(R.id.tv_content)).setText(mDatas.get(position));
    }
}
