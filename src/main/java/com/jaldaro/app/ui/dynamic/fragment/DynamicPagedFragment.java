/*
 * Pages a moment's comment or like list from the server, with pull-to-refresh off and load-more
 * on. initData() starts again at page 1. Each load-more fetches the current page, and only a
 * successful non-empty page advances it. Page 1 replaces the adapter's items and posts the total
 * through numEvent, while later pages append. Subclasses pass the endpoint and the event factory
 * to the constructor and must assign mAdapter before init().
 */
package com.jaldaro.app.ui.dynamic.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.dynamic.DynamicCommentBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.FragmentUserDynamicListBinding;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.function.IntFunction;

/**
 * A moment's comments or likes, paged by load-more. The total goes to the detail screen's tab as
 * the event that numEvent makes. Subclasses set mAdapter before init().
 */
abstract class DynamicPagedFragment extends BaseFragment {

    private final String url;
    /**
     * Turns the list total into the object posted on the EventBus, for example
     * CommentNumEvent::new.
     */
    private final IntFunction<Object> numEvent;
    FragmentUserDynamicListBinding binding;
    BaseRecyclerMoreAdapter<DynamicCommentBean.ListBean> mAdapter;
    int momentId;
    /**
     * The next page to request. initData() resets it to 1, and it advances only after a non-empty
     * answer.
     */
    private int page = 1;

    DynamicPagedFragment(String url, IntFunction<Object> numEvent) {
        this.url = url;
        this.numEvent = numEvent;
    }

    /**
     * Stores the id in the arguments so that init() can read it back.
     */
    static <T extends DynamicPagedFragment> T withMomentId(T fragment, int momentId) {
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
        // Falls back to 0 when the fragment has no arguments, for example when it was built
        // without withMomentId.
        momentId = getArguments() == null ? 0 : getArguments().getInt("moment_id");
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
        binding.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        binding.rvList.setAdapter(mAdapter);
    }

    @Override
    public void initData() {
        page = 1;
        getData();
    }

    private void getData() {
        OkGo.<LzyResponse<DynamicCommentBean>>post(url)
                .params("moment_id", momentId)
                .params("page", page)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicCommentBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicCommentBean>> response) {
                        // Drops the answer once the fragment is no longer added, so binding is not
                        // touched after that.
                        if (!isAdded()) return;
                        // When there is no data, the load-more spinner stops but page stays the
                        // same, so the next load-more asks for that page again.
                        if (response.body().data == null) {
                            binding.refreshLayout.finishLoadMore();
                            return;
                        }
                        DynamicCommentBean data = response.body().data;
                        if (page == 1) {
                            // Clears any earlier no-more-data state so that loading more can
                            // resume after a reload.
                            binding.refreshLayout.setNoMoreData(false);
                            mAdapter.updateItems(data.getList());
                            EventBus.getDefault().post(numEvent.apply(data.getTotal()));
                        } else {
                            mAdapter.addItems(data.getList());
                        }
                        // For example, page 1 returns 10 rows and page becomes 2. If page 2 then
                        // returns an empty list, load-more is closed and page stays 2.
                        if (data.getList() == null || data.getList().isEmpty()) {
                            binding.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            binding.refreshLayout.finishLoadMore();
                            page++;
                        }
                    }
                });
    }
}
