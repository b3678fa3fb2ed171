/*
 * Shows banner posters as images with rounded corners and sends a tap either to a user detail
 * screen or to a web page. The tap first passes the ClickUtils.isFastClick check. A jump_type of 2
 * together with a non-zero user id opens UserDetailNewActivity. Any other entry opens
 * CommonWebViewActivity with the link and title from its jump info, if that info exists.
 */
package com.jaldaro.app.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.BannerBean;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.google.gson.Gson;
import com.socks.library.KLog;

public class BannerAdapter extends BaseRecyclerMoreAdapter<BannerBean.ListBean> {

    public BannerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BannerHolder(LayoutInflater.from(mContext).inflate(R.layout.item_banner_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        BannerHolder bannerHolder = (BannerHolder) holder;
        // Unlike ActionBannerAdapter, there is no empty-list or null-entry check before reading
        // the entry.
        BannerBean.ListBean listBean = mDatas.get(position);
        KLog.d("  listBean = " + new Gson().toJson(listBean));
        // 8 is the corner argument passed to loadCornerImage.
        ImageLoadeUtils.loadCornerImage(mContext, listBean.getPoster(), 8, bannerHolder.mImageView);
        // The listener sits on the image view only, not on the whole item view.
        bannerHolder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The entry is read again at tap time, using the position captured when the item
                // was bound.
                BannerBean.ListBean listBean = mDatas.get(position);
                // Both conditions must hold, so jump_type 2 with user_id 0 falls through to the
                // web link branch.
                if (listBean.getJump_type() == 2 && listBean.getUser_id() != 0) {
                    UserDetailNewActivity.toActivity(mContext, listBean.getUser_id());
                } else {
                    BannerBean.ListBean.JumpInfoBean jump_info = listBean.getJump_info();
                    // Without jump info the tap does nothing.
                    if (jump_info != null) {
                        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                        intent.putExtra("url", jump_info.getLink());
                        intent.putExtra("title", jump_info.getTitle());
                        mContext.startActivity(intent);
                    }

                }
            }
        });
    }

    /**
     * Finds its image view with findViewById instead of ButterKnife binding.
     */
    static class BannerHolder extends RecyclerView.ViewHolder {
        private ImageView mImageView;

        public BannerHolder(View itemView) {
            super(itemView);
            mImageView = itemView.findViewById(R.id.iv_img);
        }
    }
}
