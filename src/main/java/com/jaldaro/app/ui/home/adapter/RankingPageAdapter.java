package com.jaldaro.app.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldaro.app.ui.home.RankingListFragment;

/**
 * The charm list (rank_type 1) and the rich list (rank_type 2), in the order of the titles.
 */
public class RankingPageAdapter extends FragmentPagerAdapter {

    public RankingPageAdapter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public Fragment getItem(int position) {
        return new RankingListFragment(position + 1);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
