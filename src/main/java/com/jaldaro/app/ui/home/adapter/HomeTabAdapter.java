/*
 * Supplies the home tab's pages. Position 0 is always the recommended list from
 * HomeItemFragment.getInstance("rec"). Position 1, a new SpecialOfferFragment, exists only when
 * the constructor flag is true.
 */
package com.jaldaro.app.ui.home.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.jaldaro.app.ui.home.fragment.HomeItemFragment;
import com.jaldaro.app.ui.home.fragment.SpecialOfferFragment;

/**
 * Pages of the home tab: the recommended list, and for men the special-offer zone after it.
 */
public class HomeTabAdapter extends FragmentPagerAdapter {

    /**
     * The flag is fixed at construction, so changing the page count needs a new adapter.
     */
    private final boolean showSpecialOffer;

    public HomeTabAdapter(FragmentManager fm, boolean showSpecialOffer) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.showSpecialOffer = showSpecialOffer;
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 1) {
            return new SpecialOfferFragment();
        }
        return HomeItemFragment.getInstance("rec");
    }

    @Override
    public int getCount() {
        // With the flag false the pager never asks for position 1, so getItem's special-offer
        // branch never runs.
        return showSpecialOffer ? 2 : 1;
    }
}
