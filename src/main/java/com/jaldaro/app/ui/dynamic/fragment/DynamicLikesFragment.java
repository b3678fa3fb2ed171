/*
 * Lists the users who liked a moment by reusing the paged loader with the like-list endpoint and a
 * LikeNumEvent for the total. init() installs LikeAdapter before calling super.init(), which
 * attaches it to the list. Each row shows the avatar, a VIP-styled nick name and the time, and a
 * tap opens that user's profile.
 */
package com.jaldaro.app.ui.dynamic.fragment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.dynamic.DynamicCommentBean;
import com.jaldaro.app.databinding.ItemDynamicLikeBinding;
import com.jaldaro.app.event.LikeNumEvent;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;

/**
 * Users who liked a moment.
 */
public class DynamicLikesFragment extends DynamicPagedFragment {

    public DynamicLikesFragment() {
        // The loader builds a LikeNumEvent from the total that comes with page 1 only.
        super("https://api.app.example/moment/like/list", LikeNumEvent::new);
    }

    public static DynamicLikesFragment getInstance(int momentId) {
        return withMomentId(new DynamicLikesFragment(), momentId);
    }

    @Override
    public void init() {
        // Must be set before super.init(), because that call hands mAdapter to the RecyclerView.
        mAdapter = new LikeAdapter();
        super.init();
    }

    private class LikeAdapter extends BaseRecyclerMoreAdapter<DynamicCommentBean.ListBean> {

        LikeAdapter() {
            super(DynamicLikesFragment.this.mContext);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemDynamicLikeBinding bind = ItemDynamicLikeBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new RecyclerView.ViewHolder(bind.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Binds to the existing row root on each call rather than caching the binding.
            ItemDynamicLikeBinding bind = ItemDynamicLikeBinding.bind(holder.itemView);
            DynamicCommentBean.ListBean item = mDatas.get(position);
            ImageLoadeUtils.loadImage(mContext, item.getAvatar(), bind.ivHead);
            // VIP styling applies only when is_vip is exactly 1.
            VipNickTextViewUtil.setTextData(bind.tvName, item.getNick_name(), item.getIs_vip() == 1);
            bind.tvTime.setText(item.getPub_time());
            holder.itemView.setOnClickListener(v -> UserDetailNewActivity.toActivity(mContext, item.getUser_id()));
        }
    }
}
