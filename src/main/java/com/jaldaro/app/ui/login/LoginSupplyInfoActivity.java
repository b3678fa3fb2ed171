/*
 * Hosts the two profile-setup pages in a pager that cannot be swiped, so pages change only through
 * showInfoPage and the back button. It owns the gender value that the first page writes and the
 * second page submits.
 */
package com.jaldaro.app.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.ui.main.MainTabAdpter;
import com.jaldaro.app.view.NoScrollViewPager;

/**
 * 新用户完善资料：先选性别，再填昵称、生日和邀请码
 */
public class LoginSupplyInfoActivity extends BaseActivity {
    @BindView(R.id.vp_content)
    NoScrollViewPager vpContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * 1 男 0 女，-1 未选
     */
    int gender = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_complete_info;
    }

    @Override
    protected void init() {
        // Index 0 is the gender page and index 1 the details page; showInfoPage and onClick rely
        // on this order.
        MainTabAdpter adapter = new MainTabAdpter(getSupportFragmentManager());
        adapter.addFragment(new LoginSupplySexFragment());
        adapter.addFragment(new LoginSupplyAgeFragment());
        vpContent.setNoScroll(true);
        vpContent.setAdapter(adapter);
        tvTitle.setText("选择性别");
    }

    void showInfoPage() {
        vpContent.setCurrentItem(1);
        tvTitle.setText("完善资料");
    }

    @OnClick(R.id.iv_back)
    public void onClick(View view) {
        // Back on the details page returns to the gender page and restores its title; back on the
        // gender page closes the screen.
        if (vpContent.getCurrentItem() == 1) {
            vpContent.setCurrentItem(0);
            tvTitle.setText("选择性别");
        } else {
            finish();
        }
    }
}
