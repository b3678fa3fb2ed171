package com.jaldaro.app.ui.dynamic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.dynamic.DynamicCommentBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.FragmentUserDynamicListBinding;
import com.jaldaro.app.databinding.ItemDynamicLikeBinding;
import com.jaldaro.app.event.LikeNumEvent;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Users who liked a moment, paged by load-more. The total goes to the detail screen's tab.
 */
public class DynamicLikesFragment extends BaseFragment {

    private FragmentUserDynamicListBinding binding;
    private LikeAdapter mAdapter;
    private int momentId;
    private int page = 1;

    public static DynamicLikesFragment getInstance(int momentId) {
        DynamicLikesFragment fragment = new DynamicLikesFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("moment_id", momentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View initView() {
        return null;
    }

    @Override
    public View initBindView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentUserDynamicListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void init() {
        momentId = getArguments() == null ? 0 : getArguments().getInt("moment_id");
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LikeAdapter();
        binding.rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        page = 1;
        getData();
    }

    private void getData() {
        OkGo.<LzyResponse<DynamicCommentBean>>post("https://api.app.example/moment/like/list")
                .params("moment_id", momentId)
                .params("page", page)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicCommentBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicCommentBean>> response) {
                        if (!isAdded() || response.body().data == null) return;
                        DynamicCommentBean data = response.body().data;
                        if (page == 1) {
                            mAdapter.updateItems(data.getList());
                            EventBus.getDefault().post(new LikeNumEvent(data.getTotal()));
                        } else {
                            mAdapter.addItems(data.getList());
                        }
                        if (data.getList() == null || data.getList().isEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                            page++;
                        }
                    }
                });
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
            ItemDynamicLikeBinding bind = ItemDynamicLikeBinding.bind(holder.itemView);
            DynamicCommentBean.ListBean item = mDatas.get(position);
            ImageLoadeUtils.loadImage(mContext, item.getAvatar(), bind.ivHead);
            VipNickTextViewUtil.setTextData(bind.tvName, item.getNick_name(), item.getIs_vip() == 1);
            bind.tvTime.setText(item.getPub_time());
            holder.itemView.setOnClickListener(v -> UserDetailNewActivity.toActivity(mContext, item.getUser_id()));
        }
    }
}
