/*
 * Shows a paged list of call histories fetched from a server, with pull-to-refresh and load-more.
 * init sets up the list and both gestures, then loads the first page. getCallListData posts the
 * current page number; on success it replaces the list when page is 1 and appends otherwise. The
 * shared field page is used by both gestures and the success callback, which is why refresh resets
 * it to 1 before fetching. A cached copy of a response may fill the list once before the network
 * answer arrives.
 */
package com.jaldaro.app.ui.message.activity;

import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.message.CallHistoriesBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.message.adapter.CallHistoriesAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class CallHistoriesActivity extends BaseActivity {
    private LinearLayoutManager linearLayoutManager;
    private CallHistoriesAdapter mAdapter;

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.mater_header)
    MaterialHeader mater_header;
    @BindView(R.id.tv_null)
    TextView tv_null;

    /**
     * Set once the first cached response is shown, so any later cache hits are ignored and do not
     * overwrite the list.
     */
    private boolean isInitCache = false;

    /**
     * Next page to request; 1 means the next successful result replaces the list. Example: after
     * the first load page is 2; a load-more that returns 10 items makes it 3, and one that returns
     * 0 items leaves it at 2.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_call_histories;
    }

    @Override
    protected void init() {
        // Two colours for the progress animation of the pull-down header.
        mater_header.setColorSchemeColors(Color.parseColor("#F78361"), Color.parseColor("#F54B64"));
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new CallHistoriesAdapter(this);
        rv_list.setAdapter(mAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 sends onSuccess down the replace branch instead of appending.
                page = 1;
                getCallListData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is not changed here, because onSuccess already moved it past the last page
                // loaded.
                getCallListData();
            }
        });


        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // Initial load with page 1; this first request is also the one that can show a cached
        // list.
        getCallListData();
    }

    private void getCallListData() {
        // FIRST_CACHE_THEN_REQUEST delivers any stored response through onCacheSuccess first and
        // still hits the network, whose result goes to onSuccess.
        OkGo.<LzyResponse<CallHistoriesBean>>post("https://api.app.example/message/voicecall/list")
                .params("page",page)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CallHistoriesBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallHistoriesBean>> response) {
                        Log.e("yyyy","onSuccess");
                        // First page: the adapter contents are replaced and page goes to 2, even
                        // when the list is empty.
                        if (page == 1){
                            mAdapter.updateItems(response.body().data.getList());
                            // Ends the refresh animation after a 500 ms delay.
                            refreshLayout.finishRefresh(500);
                            rv_list.setVisibility(View.VISIBLE);
                            page++;
                            // An empty first page swaps the refresh layout for the tv_null
                            // message; a non-empty one does the reverse.
                            if (response.body().data.getList().size() > 0){
                                tv_null.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            }
                            else{
                                tv_null.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        }
                        else{
                            // Later pages are appended only when non-empty. An empty page ends
                            // load-more in the no-more-data state and leaves page unchanged.
                            if (response.body().data.getList().size() > 0){
                                mAdapter.addItems(response.body().data.getList());
                                refreshLayout.finishLoadMore();
                                page++;
                            }
                            else
                                refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<CallHistoriesBean>> response) {
                        Log.e("yyyy","onCacheSuccess");
                        // Only the first cache hit is applied. It fills the list but leaves page
                        // at 1, so the network response that follows still replaces it.
                        if (!isInitCache){
                            isInitCache = true;
                            mAdapter.updateItems(response.body().data.getList());
                            if (response.body().data.getList().size() > 0)
                                rv_list.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallHistoriesBean>> response) {
                        // Ends any running refresh or load-more. page is left as it was.
                        super.onError(response);
                        // Passing false ends each animation as failed rather than successful.
                        refreshLayout.finishRefresh(false);
                        refreshLayout.finishLoadMore(false);
                    }
                });
    }
}
