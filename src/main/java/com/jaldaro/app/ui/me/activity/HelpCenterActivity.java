/*
 * Shows the help center screen with two entries: one opens the feedback screen, and the other
 * passes this activity to Kf53CustomerServiceManager to open customer service.
 */
package com.jaldaro.app.ui.me.activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.ui.message.activity.FeedBackActivity;
import com.jaldaro.app.utils.Kf53CustomerServiceManager;

/**
 * 帮助中心: 意见反馈、联系客服
 */
public class HelpCenterActivity extends BaseActivity {

    /**
     * Needs no caller context, because ActivityUtils starts the screen from the activity currently
     * on top.
     */
    public static void toActivity() {
        ActivityUtils.startActivity(HelpCenterActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void init() {
        setToolbar("帮助中心");
        findViewById(R.id.tv_feedback).setOnClickListener(v -> ActivityUtils.startActivity(FeedBackActivity.class));
        findViewById(R.id.tv_kefu).setOnClickListener(v -> Kf53CustomerServiceManager.openCustomerService(this));
    }
}
