/*
 * Shows one user's posts in a vertical list, loaded page by page from a server endpoint as the
 * user scrolls to the bottom. The user id travels in the fragment arguments and is read back in
 * init(). initData() fetches page 1. Each load-more gesture fetches the current page and advances
 * it only after a successful non-empty response. Every request first returns cached data and then
 * the network result; the cached list is shown at most once per fragment.
 */
package com.jaldaro.app.ui.home;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.bean.dynamic.DynamicListBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.dynamic.adapter.DynamicListAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public class UserDynamicListFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Next page to request. It starts at 1 and grows by one only after a network success that
     * delivered items or was the first page.
     */
    private int page = 1;
    /**
     * Set after the first cached response is shown, so later cached responses are ignored.
     */
    private boolean isInitCache = false;
    private int profile_user_id;
    private DynamicListAdapter mAdtapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * The system uses this no-argument form when it recreates the fragment; the user id then comes
     * only from the arguments bundle.
     */
    public UserDynamicListFragment(){

    }
    /**
     * The user id is kept in the fragment arguments, so a fragment the system recreates keeps it.
     */
    public UserDynamicListFragment(int profile_user_id){
        this.profile_user_id=profile_user_id;
        Bundle bundle = new Bundle();
        bundle.putInt("profile_user_id", profile_user_id);
        setArguments(bundle);
    }

    @Override
    public View initView() {
        View view= LayoutInflater.from(getContext()).inflate(R.layout.fragment_user_dynamic_list,null);
        return view;
    }

    @Override
    public void init() {
        // Reads back the id stored by the one-argument constructor. With no arguments, the id
        // defaults to 0.
        profile_user_id = getArguments() == null ? 0 : getArguments().getInt("profile_user_id");

        // Pull-to-refresh is turned off, so the list grows only through load more. Each load-more
        // gesture calls getUserListData with the current page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getUserListData();
            }
        });
        initAdapter();

        rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }
    private void initAdapter(){
        // mActivity from BaseFragment supplies the context; a vertical LinearLayoutManager stacks
        // posts top to bottom.
        linearLayoutManager=new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdtapter=new DynamicListAdapter(mActivity,"UserDynamicListFragment");
        rv_list.setAdapter(mAdtapter);
    }

    @Override
    public void initData() {
        super.initData();
        getUserListData();
    }

    private void getUserListData(){
        // FIRST_CACHE_THEN_REQUEST makes OkGo deliver any stored response through onCacheSuccess
        // before the network result arrives in onSuccess, so one call can run both callbacks. The
        // request is tagged with this fragment.
        PostRequest request=OkGo.<LzyResponse<DynamicListBean>>post("https://api.server.example/moment/user_list")
                .params("profile_user_id",profile_user_id)
                .params("page",page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this);
        request.execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                Log.e("yyyy","onSuccess");
                // Page 1 replaces the adapter contents and always moves page to 2, even when the
                // list is empty. For example, after the initial load page is 2, and the next load
                // more asks for page 2.
                if (page == 1) {
                    mAdtapter.updateItems(response.body().data.getList());
                    rv_list.setVisibility(View.VISIBLE);
                    refreshLayout.finishLoadMore();
                    page++;
                }else {
                    //加载到没有更多数据时
                    if (response.body().data.getList().size() > 0) {
                        mAdtapter.addItems(response.body().data.getList());
                        refreshLayout.finishLoadMore();
                        page++;
                    } else {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                }
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<DynamicListBean>> response) {
                Log.e("yyyy","onCacheSuccess");
                //缓存只展示一次
                if (!isInitCache) {
                    isInitCache = true;
                    mAdtapter.updateItems(response.body().data.getList());
                    // The list becomes visible only when the cache has items, while the network
                    // page-1 path always shows it.
                    if(response.body().data.getList().size()>0){
                        rv_list.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
