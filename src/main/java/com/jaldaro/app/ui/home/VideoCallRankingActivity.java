/*
 * Shows a one-page ranking screen: a pager whose single page is a RankingListFragment for rank
 * type 3, under a single indicator title, with the back button closing the activity.
 */
package com.jaldaro.app.ui.home;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.databinding.ActivityRankingListBinding;
import com.jaldaro.app.utils.CommonNavigatorUtil;
import com.jaldaro.app.utils.StatusBarUtils;

import java.util.Collections;

/**
 * 周星榜: hosts ranked by their video calls (rank_type 3), on the ranking screen's layout.
 */
public class VideoCallRankingActivity extends BaseActivity<ActivityRankingListBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking_list;
    }

    @Override
    protected void init() {
        // Sets a full-screen status bar with dark icons before any views are wired.
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        bind.ivBack.setOnClickListener(v -> finish());
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT moves only the shown page to RESUMED. With one
        // page, that page is the only fragment there is.
        bind.viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Every position gets rank type 3. getCount returns 1, so only position 0 is ever
                // asked for.
                return new RankingListFragment(3);
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
        // The one title lines up with getCount's one page.
        CommonNavigatorUtil.setNavigator(bind.magicIndicator, Collections.singletonList("周星榜"), bind.viewPager);
    }
}
