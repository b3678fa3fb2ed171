/*
 * Shows a paged, pull-to-refresh list of users fetched from a list endpoint, and serves as a base
 * whose title, endpoint, empty text and adapter subclasses swap through four protected hooks. init
 * wires the views and listeners, initData loads page 1, and each reply either replaces the list
 * (page 1) or appends to it. The remark name of every loaded user is written to UserRemarkStore,
 * tagged with the account id and the store revision read before the request was sent.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.HomeListBean;
import com.jaldaro.app.bean.home.ItemUserInfoBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.ActivityUserDynamicBinding;
import com.jaldaro.app.ui.me.adapter.MyAttentionAdapter;
import com.jaldaro.app.utils.UserRemarkStore;
import com.jaldaro.app.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * 我的关注. MyFansActivity and MyVisitorActivity show their lists the same way, on the plain list
 * layout of activity_user_dynamic.
 */
public class MyAttentionActivity extends BaseActivity {

    // Bound by hand: BaseActivity finds a binding only from a direct type argument, which the
    // subclasses would not have.
    private ActivityUserDynamicBinding views;
    private BaseRecyclerMoreAdapter<ItemUserInfoBean> mAdapter;
    /**
     * Next page to request. It is reset to 1 on pull-to-refresh and advanced only after a
     * non-empty page arrives.
     */
    private int page = 1;

    protected String getTitleText() {
        return "我的关注";
    }

    protected String getUrl() {
        return "https://api.app.example/user/follow_list";
    }

    protected String getEmptyText() {
        return "暂无关注";
    }

    protected BaseRecyclerMoreAdapter<ItemUserInfoBean> createAdapter() {
        return new MyAttentionAdapter(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamic;
    }

    @Override
    protected void init() {
        // Binds to the first child of the window's content frame, taken here as the root inflated
        // from activity_user_dynamic.
        views = ActivityUserDynamicBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        views.tvTitle.setText(getTitleText());
        views.tvNull.setText(getEmptyText());
        views.ivBack.setOnClickListener(v -> finish());
        views.rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = createAdapter();
        views.rvList.setAdapter(mAdapter);
        views.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        views.refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        int accountId = Shareds.getInstance().getUserId();
        // The account id and revision are captured before the request, so UserRemarkStore.update
        // receives the values from send time rather than whatever changed while the request was in
        // flight.
        long remarkRevision = UserRemarkStore.revision();
        OkGo.<LzyResponse<HomeListBean>>post(getUrl())
                .params("page", page)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        // A reply that arrives after the activity has started finishing is dropped
                        // without touching any view.
                        if (isFinishing()) return;
                        // With no data, both the refresh and load-more indicators stop and page is
                        // kept, so the next pull asks for the same page again.
                        if (response.body().data == null) {
                            views.refreshLayout.finishRefresh();
                            views.refreshLayout.finishLoadMore();
                            return;
                        }
                        List<ItemUserInfoBean> list = response.body().data.getList();
                        if (list != null) {
                            for (ItemUserInfoBean item : list) {
                                UserRemarkStore.update(accountId, item.getUser_id(), item.getRemark_name(), remarkRevision);
                            }
                        }
                        if (page == 1) {
                            mAdapter.updateItems(list);
                            views.refreshLayout.finishRefresh();
                            views.tvNull.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            mAdapter.addItems(list);
                        }
                        // An empty or missing list ends paging. For example, if page 3 returns
                        // nothing, load-more reports no more data and page stays 3. Only a
                        // non-empty reply advances page.
                        if (list == null || list.isEmpty()) {
                            views.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            views.refreshLayout.finishLoadMore();
                            page++;
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);
                        views.refreshLayout.finishRefresh();
                        views.refreshLayout.finishLoadMore();
                    }
                });
    }
}
