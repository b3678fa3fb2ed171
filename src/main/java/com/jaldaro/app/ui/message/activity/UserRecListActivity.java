/*
 * Shows a list of recommended online users from the server, with pull-to-refresh and a polling
 * loop that reloads the list every 20 seconds. init attaches the adapter to the shared mList,
 * registers the refresh and load-more listeners, sends the first request with option "data" and
 * starts polling, which sends "new". Every request goes through getRec_list, where page decides
 * whether a response replaces mList or is appended to it, and isInitCache lets only the first
 * cached response fill the list. chat_quick posts a message to the given user ids, broadcasts an
 * EventBean marking one-key hi as finished, and closes the screen. onDestroy stops the polling.
 */
package com.jaldaro.app.ui.message.activity;

import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.message.RecListV4Bean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.ui.message.adapter.UserRecListNewAdapter;
import com.jaldaro.app.utils.httputils.NetWorkUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class UserRecListActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.mater_header)
    MaterialHeader mater_header;
    @BindView(R.id.tv_one_key_call)
    TextView tv_one_key_call;
    private UserRecListNewAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Set by the first cached response, so cached copies that come with later refreshes or polls
     * never overwrite the list again.
     */
    private boolean isInitCache = false;
    /**
     * Value 1 makes the next response replace the list; refresh and each poll tick reset it to 1,
     * and it only rises after a non-empty append.
     */
    private int page = 1;
    /**
     * The adapter holds this list by reference, so it must be changed in place and followed by a
     * notify, never reassigned.
     */
    private List<RecListV4Bean.ListBean> mList = new ArrayList<>();
    /**
     * Created while the activity is built on the main thread, so posted runnables run there and
     * may touch views.
     */
    private Handler mHandler = new Handler();
    private Runnable runnable;


    //轮询查询用户
    private void getPolling() {
        runnable = new Runnable() {
            @Override
            public void run() {
                // The runnable posts itself again before requesting, so the loop continues every
                // 20000 ms whatever the request returns, until onDestroy removes it.
                mHandler.postDelayed(this, 20000);
                page = 1;
                getRec_list("new");
            }
        };
        // The first poll fires 20 s after init, following the initial "data" request.
        mHandler.postDelayed(runnable, 20000);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_rec_list;
    }

    @Override
    protected void init() {
        mater_header.setColorSchemeColors(Color.parseColor("#F78361"), Color.parseColor("#F54B64"));
        linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new UserRecListNewAdapter(mContext, mList);
        rv_list.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pulling to refresh resets page so the response replaces the list instead of
                // being appended.
                page = 1;
                getRec_list("data");
            }
        });
        // Load-more is turned off, so the listener registered next fires only if it is enabled
        // again.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getRec_list("data");
            }
        });
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        getRec_list("data");
        getPolling();
    }


    public void getRec_list(String option) {
        // Offline, no request is sent and no callback runs; only a pending refresh header is closed.
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            refreshLayout.finishRefresh();
            return;
        }
        // Option "data" comes from the first load, refresh and load-more, and "new" from polling.
        // The cache mode gives a cached copy first and then the network copy.
        OkGo.<LzyResponse<RecListV4Bean>>post("https://api.example/message/v1_0_4/user/online_rec")
                .params("option", option)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse<RecListV4Bean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RecListV4Bean>> response) {
                        if (response != null && response.body() != null) {
                            // The body's data is read without a null check, so a response with no
                            // data throws here.
                            List<RecListV4Bean.ListBean> list_member = response.body().data.getList();
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(list_member);
                                mAdapter.notifyDataSetChanged();
                                // The 500 ms delay keeps the refresh header visible briefly after
                                // the list updates.
                                refreshLayout.finishRefresh(500);
                                rv_list.setVisibility(View.VISIBLE);
                            } else {
                                if (response.body().data.getList().size() > 0) {
                                    mList.addAll(list_member);
                                    mAdapter.notifyDataSetChanged();
                                    refreshLayout.finishLoadMore();
                                    page++;
                                } else {
                                    // An empty page ends load-more and shows the no-more-data
                                    // state instead of advancing page.
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                            }
                        }
                    }

                    @Override
                    public void onCacheSuccess(Response<LzyResponse<RecListV4Bean>> response) {
                        // Only the first cached copy is shown; the list is made visible only when
                        // that copy has entries.
                        if (!isInitCache) {
                            isInitCache = true;
                            mList.clear();
                            mList.addAll(response.body().data.getList());
                            mAdapter.notifyDataSetChanged();
                            if (response.body().data.getList().size() > 0) {
                                rv_list.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RecListV4Bean>> response) {
                        super.onError(response);
                        // Closes the refresh header on failure so the spinner does not stay open.
                        refreshLayout.finishRefresh();

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    public void chat_quick(String chat_userids, String content) {
        // Offline, nothing is sent and the screen stays open.
        if (!NetWorkUtils.isNetworkAvailable(mContext)) {
            return;
        }
        OkGo.<LzyResponse>post("https://api.example/message/chat/quick")
                .params("chat_userids", chat_userids)
                .params("content", content)
                .tag(mContext)
                .execute(new JsonCallback<LzyResponse>() {
                    @Override
                    public void onSuccess(Response<LzyResponse> response) {
                        // The event goes through the MessageEvent singleton so other screens learn
                        // the quick greeting finished before this one closes.
                        EventBean eventBean = new EventBean();
                        eventBean.setOne_key_hi_finish(true);
                        MessageEvent.getInstance().sendEventBean(eventBean);
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse> response) {
                        super.onError(response);

                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(runnable);
        // removeCallbacksAndMessages(null) clears everything still posted on this handler,
        // including a poll that has already re-posted itself.
        mHandler.removeCallbacksAndMessages(null);
    }
}
