/*
 * Shows the user's call history from a paged POST endpoint in a RecyclerView, with pull-to-refresh
 * and load-more. The shared page field drives paging: refresh sets it to 1, load-more increments
 * it, and a failed later page steps it back. A first page replaces the list and switches between
 * the list and the empty text; later pages append rows or mark the end of the data. The fragment
 * registers with EventBus in init and unregisters in onDestroy, and a RefreshCallListEvent with
 * index 2 starts a refresh through the same path.
 */
package com.jaldaro.app.ui.message.fragment;

import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.bean.message.CallHistoriesBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.event.RefreshCallListEvent;
import com.jaldaro.app.ui.message.adapter.CallHistoriesAdapter;
import com.jaldaro.app.utils.ClickUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MsgCallFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.mater_header)
    MaterialHeader mater_header;
    /**
     * Empty-state text, shown in place of the list when the first page has no rows.
     */
    @BindView(R.id.tv_null)
    TextView tv_null;
    private CallHistoriesAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    private boolean isRefresh;
    private boolean isInitCache = false;

    @Override
    public void init() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public static MsgCallFragment getInstance() {
        MsgCallFragment msgCallFragment = new MsgCallFragment();
        return msgCallFragment;
    }

    @Override
    public View initView() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_msg_call, null);
        return mView;
    }

    /**
     * The 1-based page number last requested; onRefresh, onLoadMore and onError all change it.
     */
    private int page = 1;

    @Override
    public void initData() {
        super.initData();

        // Sets the two colors of the pull-to-refresh spinner.
        mater_header.setColorSchemeColors(Color.parseColor("#F78361"), Color.parseColor("#F54B64"));

        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new CallHistoriesAdapter(mActivity);
        rv_list.setAdapter(mAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Back to page 1 so the response replaces the list instead of appending to it.
                page = 1;
                getCallListData(page);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request; onError steps it back if this page fails.
                page++;
                getCallListData(page);
            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshCallListEvent(RefreshCallListEvent event) {
        // Only the call tab's index, 2, triggers a reload.
        if (event.getIndex() != 2) {
            return;
        }
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            // The reload goes on only when ClickUtils.isFastClick() returns true.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            KLog.d(" loadData ---> ");
            // autoRefresh runs the OnRefreshListener set in initData, so the page resets to 1 and
            // the list is fetched again.
            refreshLayout.autoRefresh();

        }

    }


    /**
     * pages is captured per request, so each callback knows which page it answered even if page
     * has since changed.
     */
    private void getCallListData(final int pages) {
        OkGo.<LzyResponse<CallHistoriesBean>>post("https://api.app.example/message/voicecall/list").tag(this)
                .params("page", pages)
                .execute(new JsonCallback<LzyResponse<CallHistoriesBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CallHistoriesBean>> response) {
                        Log.e("yyyy","onSuccess page = " + pages);
                        // Drops the response once the host activity is finishing or destroyed.
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed()) {
                            return;
                        }
                        //成功
                        if (pages == 1) {
                            // Page 1 replaces all rows; finishRefresh(500) ends the spinner after
                            // a 500 ms delay.
                            mAdapter.updateItems(response.body().data.getList());
                            refreshLayout.finishRefresh(500);
                            rv_list.setVisibility(View.VISIBLE);

                            // An empty first page hides the whole refresh layout and shows tv_null
                            // instead.
                            if (response.body().data.getList().size() > 0) {
                                tv_null.setVisibility(View.GONE);
                                refreshLayout.setVisibility(View.VISIBLE);
                            } else {
                                tv_null.setVisibility(View.VISIBLE);
                                refreshLayout.setVisibility(View.GONE);
                            }
                        } else {
                            // A later page never shows the empty text, even when it returns no
                            // rows.
                            tv_null.setVisibility(View.GONE);
                            if (response.body().data.getList().size() > 0) {
                                mAdapter.addItems(response.body().data.getList());
                                refreshLayout.setNoMoreData(false);
                                refreshLayout.finishLoadMore();
                            } else {
                                // An empty later page marks the end, so the footer stops offering
                                // more data.
                                refreshLayout.setNoMoreData(true);
                            }
                        }


                    }

                    @Override
                    public void onError(Response<LzyResponse<CallHistoriesBean>> response) {
                        super.onError(response);
                        KLog.d("  onError  ");
                        // A failed first page only ends the refresh as failed; the current rows
                        // stay.
                        if (pages == 1) {
                            refreshLayout.finishRefresh(false);
                        } else {
                            refreshLayout.finishLoadMore(false);
                            // Step back so the next load-more asks for this page again.
                            if (page == pages) {
                                page--;
                            }
                        }
                    }
                });


    }


}
