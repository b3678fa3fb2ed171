/*
 * Supplies the gift dialog's two ViewPager2 pages: position 1 builds the pack list and every other
 * position builds the gift list.
 */
package com.jaldaro.app.ui.gift.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jaldaro.app.ui.gift.fragment.GiftListFragment;

/**
 * The two pages of GiftDialog: 0 the gifts, 1 the pack.
 */
public class GiftMainAdapter extends FragmentStateAdapter {

    public GiftMainAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return GiftListFragment.newInstance(position == 1);
    }

    @Override
    public int getItemCount() {
        // Fixed at two to match the positions that createFragment handles.
        return 2;
    }
}
