/*
 * Reuses MyAttentionActivity's paged list for the user's fans. It changes only the title, the
 * endpoint, the empty text and the adapter, which is MyFansAdapter.
 */
package com.jaldaro.app.ui.me.activity;

import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.ItemUserInfoBean;
import com.jaldaro.app.ui.me.adapter.MyFansAdapter;

/**
 * 我的粉丝, each with a follow-back button.
 */
public class MyFansActivity extends MyAttentionActivity {

    @Override
    protected String getTitleText() {
        return "我的粉丝";
    }

    @Override
    protected String getUrl() {
        return "https://api.app.example/user/fans_list";
    }

    @Override
    protected String getEmptyText() {
        return "暂无粉丝";
    }

    @Override
    protected BaseRecyclerMoreAdapter<ItemUserInfoBean> createAdapter() {
        // Called once from init, so this adapter stays for the screen's whole life.
        return new MyFansAdapter(this);
    }
}
