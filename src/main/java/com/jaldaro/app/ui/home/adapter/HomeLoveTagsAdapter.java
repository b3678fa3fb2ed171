/*
 * Shows a list of tag strings, one text row each, using the item_my_tags_view layout. Each bound
 * row reads its string from mDatas by position and writes it into tv_tags.
 */
package com.jaldaro.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;

public class HomeLoveTagsAdapter extends BaseRecyclerMoreAdapter<String> {
    public HomeLoveTagsAdapter(Context ctx) {
        super(ctx);
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_tags_view, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        String tag = mDatas.get(position);
        // A null entry is shown as an empty string.
        if(tag == null)
            tag = "";
        holder.tvTags.setText(tag);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTags;
        public ViewHolder(View view) {
            super(view);
            // Found once when the holder is created; every later bind reuses it.
            tvTags = view.findViewById(R.id.tv_tags);
        }
    }
}
