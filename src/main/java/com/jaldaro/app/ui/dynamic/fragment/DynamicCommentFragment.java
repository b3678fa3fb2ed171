package com.jaldaro.app.ui.dynamic.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.dynamic.DynamicCommentBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.FragmentUserDynamicListBinding;
import com.jaldaro.app.databinding.ItemCommentBinding;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.event.CommentEvent;
import com.jaldaro.app.event.CommentNumEvent;
import com.jaldaro.app.event.CommentTextEvent;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Comments on a moment. Tapping a comment replies to its author; the text comes from the detail
 * screen as a CommentTextEvent. The moment's author and each commenter may delete a comment with
 * a long press.
 */
public class DynamicCommentFragment extends BaseFragment {

    private FragmentUserDynamicListBinding binding;
    private CommentAdapter mAdapter;
    private int momentId;
    private int userId;
    private int page = 1;
    private DynamicCommentBean.ListBean replyTo;

    public static DynamicCommentFragment getInstance(int momentId) {
        DynamicCommentFragment fragment = new DynamicCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("moment_id", momentId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The moment's author.
     */
    public void setUserId(int userId) {
        this.userId = userId;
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
        EventBus.getDefault().register(this);
        momentId = getArguments() == null ? 0 : getArguments().getInt("moment_id");
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new CommentAdapter();
        binding.rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        page = 1;
        getData();
    }

    private void getData() {
        OkGo.<LzyResponse<DynamicCommentBean>>post("https://api.app.example/moment/comment/list")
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
                            EventBus.getDefault().post(new CommentNumEvent(data.getTotal()));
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentTextEvent(CommentTextEvent event) {
        if (TextUtils.isEmpty(event.getText().trim())) {
            ToastUtil.showToast("请输入评论内容");
            return;
        }
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/moment/comment")
                .params("moment_id", momentId)
                .params("content", event.getText().trim())
                .params("reply_comment_id", replyTo == null ? 0 : replyTo.getComment_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast("评论成功");
                        replyTo = null;
                        initData();
                    }
                });
    }

    private void deleteComment(DynamicCommentBean.ListBean item) {
        CommonDialog dialog = new CommonDialog(mContext, "删除评论");
        dialog.setShowHint("确定删除这条评论吗？");
        dialog.setOnSureListener(() -> OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/moment/comment/delete")
                .params("comment_id", item.getComment_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        initData();
                    }
                }));
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private class CommentAdapter extends BaseRecyclerMoreAdapter<DynamicCommentBean.ListBean> {

        CommentAdapter() {
            super(DynamicCommentFragment.this.mContext);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemCommentBinding bind = ItemCommentBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new RecyclerView.ViewHolder(bind.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ItemCommentBinding bind = ItemCommentBinding.bind(holder.itemView);
            DynamicCommentBean.ListBean item = mDatas.get(position);
            ImageLoadeUtils.loadImage(mContext, item.getAvatar(), bind.ivHead);
            VipNickTextViewUtil.setTextData(bind.tvName, item.getNick_name(), item.getIs_vip() == 1);
            bind.tvContent.setText(item.getContent());
            bind.tvTime.setText(item.getPub_time());
            bind.tvZan.setVisibility(View.GONE);
            bind.ivHead.setOnClickListener(v -> UserDetailNewActivity.toActivity(mContext, item.getUser_id()));
            holder.itemView.setOnClickListener(v -> {
                replyTo = item;
                EventBus.getDefault().post(new CommentEvent(new CommentEvent.ReplyBean(item.getNick_name())));
            });
            int me = Shareds.getInstance().getUserId();
            holder.itemView.setOnLongClickListener(v -> {
                if (me != userId && me != item.getUser_id()) return false;
                deleteComment(item);
                return true;
            });
        }
    }
}
