/*
 * Opens the withdrawal records web page in CommonWebViewActivity. Whenever the caller's intent
 * lacks them, it fills in a default url carrying the current token and a default title.
 */
package com.jaldaro.app.ui.me.activity;

import android.os.Bundle;
import android.text.TextUtils;

import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.Shareds;

/**
 * 提现明细，网页展示。没有传 url 时打开默认的提现记录页。
 */
public class WithdrawListActivity extends CommonWebViewActivity {

    private static final String WITHDRAW_LIST_URL = "https://www.app.example/withdraw/list.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (TextUtils.isEmpty(getIntent().getStringExtra("url"))) {
            getIntent().putExtra("url", WITHDRAW_LIST_URL + "?token=" + Shareds.getInstance().getToken());
        }
        if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
            getIntent().putExtra("title", "提现明细");
        }
        // The extras are written before super.onCreate, so they are already present when
        // CommonWebViewActivity's onCreate runs.
        super.onCreate(savedInstanceState);
    }
}
