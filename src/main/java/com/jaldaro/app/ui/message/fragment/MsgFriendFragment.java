/*
 * Shows a paged list of close friends with pull-to-refresh and load-more, and the fragment itself
 * acts as both listeners. The page field is shared: onRefresh sets it to 1, onLoadMore increments
 * it, and a failed later page decrements it. getData sends the current page, and its callback
 * reads page again when the response arrives, using it to choose between replacing and appending
 * rows. Tapping the add-friend button sends an EventBean through MessageEvent.
 */
package com.jaldaro.app.ui.message.fragment;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.message.MsgFriendBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.ui.message.adapter.MsgFriendAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.socks.library.KLog;

import java.util.List;

public class MsgFriendFragment extends BaseFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_content)
    RecyclerView mRvContent;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_null)
    View tv_null;
    private MsgFriendAdapter mAdapter;
    /**
     * The 1-based page that getData requests; the callbacks read this field rather than a captured
     * copy.
     */
    private int page = 1;

    @Override
    public void init() {
        initRefreshLayout();
        // Builds the RecyclerView with a vertical layout and attaches the friend adapter.
        initAdater();
    }

    private void initAdater() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvContent.setLayoutManager(linearLayoutManager);
        mAdapter = new MsgFriendAdapter(mActivity);
        mRvContent.setAdapter(mAdapter);
    }

    /**
     * Adds nothing to the base class's loadData.
     */
    @Override
    protected void loadData() {
        super.loadData();
    }

    @Override
    public void initData() {
        // Fetches whatever page is current, which is 1 until a refresh or load-more changes it.
        getData();
    }

    private void initRefreshLayout() {
        // Uses a MaterialHeader as the pull-to-refresh header.
        mRefreshLayout.setRefreshHeader(new MaterialHeader(mActivity));
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);

    }

    @OnClick({R.id.tv_add_friend})
    public void onClick(View view) {
        // Sends an EventBean with its index set to true to MessageEvent's listeners.
        EventBean eventBean = new EventBean();
        eventBean.setIndex(true);
        MessageEvent.getInstance().sendEventBean(eventBean);
    }

    private void getData() {

        OkGo.<LzyResponse<MsgFriendBean>>post("https://api.app.example/message/v1_2_1/close_friend")
                .tag(this)
                .params("page", page)
                .execute(new JsonCallback<LzyResponse<MsgFriendBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MsgFriendBean>> response) {
                        KLog.d(" onSuccess -->> " + new Gson().toJson(response.body().data));
                        // Skips the update once the activity is destroyed, or is finishing while
                        // this fragment is detached.
                        if (mActivity == null || mActivity.isDestroyed() || (mActivity.isFinishing() && isDetached())) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            List<MsgFriendBean.ListDTO> list = response.body().data.getList();
                            // Page 1 replaces the rows, even with an empty list; later pages
                            // add to them.
                            if (mAdapter != null) {
                                if (page > 1) {
                                    mAdapter.addItems(list);
                                } else {
                                    mAdapter.updateItems(list);
                                }
                            }
                            // Emptiness is judged on the adapter's full data after the update, so
                            // a later empty page does not hide rows that are already shown.
                            if (mAdapter != null && (mAdapter.getDatas() == null || mAdapter.getDatas().size() == 0)) {
                                tv_null.setVisibility(View.VISIBLE);
                                mRvContent.setVisibility(View.GONE);
                            } else {
                                tv_null.setVisibility(View.GONE);
                                mRvContent.setVisibility(View.VISIBLE);
                            }
                        }
                        // Ends the matching spinner after a 200 ms delay, which also happens when
                        // the body carries no data.
                        if (page > 1) {
                            mRefreshLayout.finishLoadMore(200);
                        } else {
                            mRefreshLayout.finishRefresh(200);
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<MsgFriendBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                        // Example: load-more raises page to 2 and the request fails, so page goes
                        // back to 1 and the next load-more asks for 2 again.
                        if (page > 1) {
                            page--;
                            mRefreshLayout.finishLoadMore(false);
                        } else {
                            mRefreshLayout.finishRefresh(false);
                        }
                    }
                });


    }

    public static MsgFriendFragment getInstance() {
        // Each call returns a new instance.
        MsgFriendFragment msgCallFragment = new MsgFriendFragment();
        return msgCallFragment;
    }

    @Override
    public View initView() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_msg_friend, null);
        return mView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 so the response replaces the rows.
        page = 1;
        getData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Moves to the next page before fetching; onError undoes this on failure.
        page++;
        getData();
    }
}
