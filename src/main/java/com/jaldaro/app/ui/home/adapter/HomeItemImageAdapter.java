/*
 * Shows a list of image URLs, each loaded into a rounded image in the row layout. The row layout
 * defaults to item_home_photo_list and can be replaced through the second constructor. Whichever
 * layout is used must contain a view with id img.
 */
package com.jaldaro.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.utils.ImageLoadeUtils;

public class HomeItemImageAdapter extends BaseRecyclerMoreAdapter<String> {
    private int itemViewId;

    public HomeItemImageAdapter(Context ctx) {
        super(ctx);
        itemViewId = R.layout.item_home_photo_list;
    }

    /**
     * Lets a caller supply another row layout, which is then inflated for every row.
     */
    public HomeItemImageAdapter(Context context, int itemViewId) {
        super(context);
        this.itemViewId = itemViewId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(itemViewId, viewGroup, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        String url = mDatas.get(position);
        ViewHolder holder = (ViewHolder) viewHolder;
        // Each URL goes to loadCornerImage with a corner value of 4; a null entry is passed
        // through as is.
        ImageLoadeUtils.loadCornerImage(mContext,url, 4, holder.img);

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView img;

        public ViewHolder(View view) {
            super(view);
            // Looked up once per holder, so every bind reuses the reference.
            img = view.findViewById(R.id.img);
        }
    }
}
