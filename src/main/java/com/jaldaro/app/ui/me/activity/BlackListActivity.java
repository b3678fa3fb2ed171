/*
 * Shows the blocked-users list. initData posts once for the list, and each row's remove button
 * posts a removal and drops that row locally on success. Both requests are tagged with the
 * activity and cancelled by tag in onDestroy. The empty-state view is updated after the load and
 * after each removal. The adapter is an inner class so rows can call removeBlack directly.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.bean.message.ChatUserListBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.ItemBlackBinding;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 黑名单列表，可移出黑名单
 */
public class BlackListActivity extends BaseActivity {
    /**
     * Shared by the load callback, the removals and row binding.
     */
    private BlackAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black_list;
    }

    @Override
    protected void init() {
        setToolbar("黑名单");
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new BlackAdapter();
        rvList.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        OkGo.<LzyResponse<ChatUserListBean>>post("https://api.app.example/user/user_black_list")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<ChatUserListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<ChatUserListBean>> response) {
                        ChatUserListBean data = response.body().data;
                        // A missing body list leaves the adapter as it was, and the empty view
                        // then reflects what the adapter already holds.
                        if (data != null && data.getList() != null) {
                            mAdapter.updateItems(data.getList());
                        }
                        // The empty view shows when the adapter has no rows, for example after an
                        // empty list.
                        findViewById(R.id.tv_null).setVisibility(mAdapter.getDataSize() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    private void removeBlack(ConversationBean bean) {
        OkGo.<LzyResponse<Object>>post("https://api.app.example/user/user_black_remove")
                .params("black_user_id", bean.getUser_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<Object>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<Object>> response) {
                        ToastUtil.showToast("已移出黑名单");
                        // Removes the same bean instance the row was bound with; the list is not
                        // reloaded from the server.
                        mAdapter.removeItem(bean);
                        findViewById(R.id.tv_null).setVisibility(mAdapter.getDataSize() == 0 ? View.VISIBLE : View.GONE);
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the requests tagged with this activity, so their callbacks do not run after
        // destroy.
        OkGo.getInstance().cancelTag(this);
    }

    private class BlackAdapter extends BaseRecyclerMoreAdapter<ConversationBean> {
        BlackAdapter() {
            super(BlackListActivity.this);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An anonymous holder is enough, because each bind looks the views up again from
            // itemView.
            return new RecyclerView.ViewHolder(ItemBlackBinding.inflate(LayoutInflater.from(mContext), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ConversationBean bean = mDatas.get(position);
            // Binding on itemView repeats the view lookups on every bind instead of caching them
            // in the holder.
            ItemBlackBinding b = ItemBlackBinding.bind(holder.itemView);
            ImageLoadeUtils.loadImage(mContext, bean.getAvatar(), b.civHead);
            VipNickTextViewUtil.setTextData(b.tvName, bean.getDisplayName(), bean);
            // The age goes into the view named for sex, and the city into the time view.
            b.tvSex.setText(String.valueOf(bean.getAge()));
            b.tvTime.setText(bean.getCity());
            // The listener captures this row's bean, so a tap removes the bean shown at bind time.
            b.tvRemoveBlack.setOnClickListener(v -> removeBlack(bean));
        }
    }
}
