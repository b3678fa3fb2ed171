/*
 * Shows an overlapping row of avatars from a list of image URL strings kept in the base adapter's
 * mDatas. Each item inflates one circular image view and loads its URL into it. Every item except
 * the last then gets a negative right margin, so the following avatar is drawn over part of it.
 */
package com.jaldaro.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.view.CirImageView;

/**
 * 心动头像列表
 */
public class FllowHeartAdapter extends BaseRecyclerMoreAdapter<String> {
    private Context mContext;

    public FllowHeartAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent only for layout params (attach false); RecyclerView attaches
        // the view itself.
        return new HeartViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_fllow_heart_head, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String bean = mDatas.get(position);
        // Any holder of another type is skipped, so no image is loaded for it.
        if (holder instanceof HeartViewHolder) {
            ImageLoadeUtils.loadImage(bean, ((HeartViewHolder) holder).mIvHead);
            // For three URLs, positions 0 and 1 get the overlap; position 2 keeps whatever params
            // its view already has.
            if (position < mDatas.size() - 1) {
                LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                //负的右边距，让头像互相重叠
                linearLayoutParams.rightMargin = -ScreenUtils.dip2px(mContext, 12);
                // The new params replace the item's previous ones entirely, width and height
                // included.
                holder.itemView.setLayoutParams(linearLayoutParams);
            }
        }
    }

    public static class HeartViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head)
        CirImageView mIvHead;

        public HeartViewHolder(View itemView) {
            super(itemView);
            // Fills mIvHead from the item view, so the layout must contain an iv_head view.
            ButterKnife.bind(this, itemView);
        }
    }
}
