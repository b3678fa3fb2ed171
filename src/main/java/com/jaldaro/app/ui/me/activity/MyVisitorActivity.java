package com.jaldaro.app.ui.me.activity;

/**
 * 我的访客: users who opened my profile, newest first.
 */
public class MyVisitorActivity extends MyAttentionActivity {

    @Override
    protected String getTitleText() {
        return "我的访客";
    }

    @Override
    protected String getUrl() {
        return "https://api.app.example/user/visitor_list";
    }

    @Override
    protected String getEmptyText() {
        return "暂无访客";
    }
}
