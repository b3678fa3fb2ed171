/*
 * Lists one user's moments in pages fetched from the server, drawn with the moments feed item
 * layout. The user id comes from the "user_id" extra that toActivity() sets, and the title says
 * whether the page is the signed-in user's own. initData() fetches page 1; pull-to-refresh resets
 * page to 1 and fetches again, and load-more fetches the current page, which each non-empty answer
 * advances. Pending requests are cancelled and videos released when the screen is destroyed.
 */
package com.jaldaro.app.ui.dynamic.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.dynamic.DynamicListBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.ActivityUserDynamicBinding;
import com.jaldaro.app.ui.dynamic.adapter.DynamicListAdapter;
import com.jaldaro.app.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.List;

/**
 * All moments of one user, with pull-to-refresh and load-more.
 */
public class UserDynamicActivity extends BaseActivity<ActivityUserDynamicBinding> {

    private int userId;
    /**
     * Next page to request; it starts at 1 and goes up by one after each non-empty page.
     */
    private int page = 1;
    private DynamicListAdapter mAdapter;

    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDynamicActivity.class);
        intent.putExtra("user_id", userId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_dynamic;
    }

    @Override
    protected void init() {
        // Without the extra, userId is 0.
        userId = getIntent().getIntExtra("user_id", 0);
        bind.tvTitle.setText(userId == Shareds.getInstance().getUserId() ? "我的动态" : "TA的动态");
        bind.ivBack.setOnClickListener(v -> finish());
        bind.rvList.setLayoutManager(new LinearLayoutManager(this));
        // This name prefixes each item's video play tag, keeping the tags apart from another
        // list's.
        mAdapter = new DynamicListAdapter(this, "UserDynamicActivity");
        bind.rvList.setAdapter(mAdapter);
        bind.refreshLayout.setOnRefreshListener(refreshLayout -> {
            page = 1;
            getData();
        });
        bind.refreshLayout.setOnLoadMoreListener(refreshLayout -> getData());
    }

    @Override
    protected void initData() {
        getData();
    }

    private void getData() {
        OkGo.<LzyResponse<DynamicListBean>>post("https://api.app.example/moment/user_list")
                .params("profile_user_id", userId)
                .params("page", page)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        if (isFinishing()) return;
                        // A body without data ends both spinners without touching the list or the
                        // page number.
                        if (response.body().data == null) {
                            bind.refreshLayout.finishRefresh();
                            bind.refreshLayout.finishLoadMore();
                            return;
                        }
                        List<DynamicListBean.ListBean> list = response.body().data.getList();
                        // Page 1 replaces the items and shows the empty note when nothing came
                        // back; later pages append.
                        if (page == 1) {
                            mAdapter.updateItems(list);
                            bind.refreshLayout.finishRefresh();
                            bind.tvNull.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            mAdapter.addItems(list);
                        }
                        // An empty page stops further load-more. Otherwise page advances, e.g.
                        // after page 1 returns items, the next load-more asks for page 2.
                        if (list == null || list.isEmpty()) {
                            bind.refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            bind.refreshLayout.finishLoadMore();
                            page++;
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<DynamicListBean>> response) {
                        // Errors only stop the spinners; page stays the same, so the next
                        // load-more asks for the same page again.
                        super.onError(response);
                        bind.refreshLayout.finishRefresh();
                        bind.refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity, so their answers are not delivered to the
        // destroyed screen; videos played from the list are released too.
        OkGo.getInstance().cancelTag(this);
        GSYVideoManager.releaseAllVideos();
    }
}
