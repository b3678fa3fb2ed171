/*
 * Supplies pager pages from a list filled by addFragment, in insertion order. With
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page reaches the resumed state.
 */
package com.jaldaro.app.ui.main;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ViewPager 的 Fragment 适配器，页面按 addFragment 的顺序排列
 */
public class MainTabAdpter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments = new ArrayList<>();

    public MainTabAdpter(FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void addFragment(Fragment fragment) {
        mFragments.add(fragment);
    }

    public void clear() {
        mFragments.clear();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position must be below getCount, or the list throws IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
