/*
 * Binds received gifts to one of two row layouts, chosen by fromWall. Each row has an image, a
 * name and a count line. On the wall the count line is coin times number, so coin 10 and number 3
 * gives "10×3". On the profile it is only "×3". Both layouts must contain iv_gift, tv_gift_name
 * and tv_value.
 */
package com.jaldaro.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.UserDetailGiftBean;
import com.jaldaro.app.utils.ImageLoadeUtils;

/**
 * Gifts a user received: on the profile (item_ud_gift_view) or on the gift wall
 * (item_ud_gift_view_from_wall), which shows the value as well.
 */
public class UserDetailGiftAdapter extends BaseRecyclerMoreAdapter<UserDetailGiftBean> {

    /**
     * The flag is fixed per adapter, so every row uses the same layout and no view types are
     * needed.
     */
    private final boolean fromWall;

    public UserDetailGiftAdapter(Context context, boolean fromWall) {
        super(context);
        this.fromWall = fromWall;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(fromWall ? R.layout.item_ud_gift_view_from_wall : R.layout.item_ud_gift_view, parent, false);
        // The anonymous subclass exists because the holder class is abstract. It keeps no view
        // references.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UserDetailGiftBean item = mDatas.get(position);
        // Views are found again on every bind because the holder stores none.
        ImageView ivGift = holder.itemView.findViewById(R.id.iv_gift);
        TextView tvName = holder.itemView.findViewById(R.id.tv_gift_name);
        TextView tvValue = holder.itemView.findViewById(R.id.tv_value);
        ImageLoadeUtils.loadImage(mContext, item.getGift_img(), ivGift);
        tvName.setText(item.getGift_name());
        tvValue.setText(fromWall ? item.getGift_coin() + "×" + item.getGift_num() : "×" + item.getGift_num());
    }
}
