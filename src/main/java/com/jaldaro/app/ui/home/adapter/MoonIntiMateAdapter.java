/*
 * Binds intimacy pairs to item_moon_intimate rows. Each row shows a place number offset past the
 * top three, oval avatars with the male on the left and the female on the right, a joined nickname
 * line and the intimacy value. Rows read from the base adapter's mDatas, and their views are
 * looked up once in the ViewHolder.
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
import com.jaldaro.app.bean.home.MoonIntimateBean;
import com.jaldaro.app.utils.ImageLoadeUtils;

/**
 * Intimacy ranking from fourth place down: both heads, both names and the intimacy value.
 */
public class MoonIntiMateAdapter extends BaseRecyclerMoreAdapter<MoonIntimateBean> {

    public MoonIntiMateAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_moon_intimate, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        MoonIntimateBean item = mDatas.get(position);
        // the first three are shown above the list
        viewHolder.tvNum.setText("" + (position + 4));
        // The name line is built from whichever partners exist. Both give "male&female", only the
        // male gives his name, only the female gives "&female", and neither gives an empty string.
        StringBuilder builder = new StringBuilder();
        if (item.getMale() != null) {
            ImageLoadeUtils.loadOvalImage(mContext, item.getMale().getAvatar(), viewHolder.ivLeftHead);
            builder.append(item.getMale().getNick_name());
        }
        if (item.getFemale() != null) {
            ImageLoadeUtils.loadOvalImage(mContext, item.getFemale().getAvatar(), viewHolder.ivRightHead);
            builder.append("&").append(item.getFemale().getNick_name());
        }
        viewHolder.tvNick.setText(builder.toString());
        // String concatenation turns the value into text. A bare int passed to setText would be
        // taken as a string resource id.
        viewHolder.tvHeartValue.setText("" + item.getIntimate());
    }

    /**
     * Caches the row's five views so binding does no per-row findViewById.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNum;
        ImageView ivLeftHead;
        ImageView ivRightHead;
        TextView tvNick;
        TextView tvHeartValue;

        ViewHolder(View itemView) {
            super(itemView);
            tvNum = itemView.findViewById(R.id.tv_num);
            ivLeftHead = itemView.findViewById(R.id.iv_left_head);
            ivRightHead = itemView.findViewById(R.id.iv_right_head);
            tvNick = itemView.findViewById(R.id.tv_nick);
            tvHeartValue = itemView.findViewById(R.id.tv_heart_value);
        }
    }
}
