/*
 * Hosts two verification pages in a ViewPager2 with matching tab titles, and forwards every
 * activity result to the manual-review page. The fragments are created with the activity and
 * served by position, so the title list and mFragments must keep the same order.
 */
package com.jaldaro.app.ui.identity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.databinding.ActivityIdentityCardBinding;
import com.jaldaro.app.ui.identity.fragment.IdentifyCardFragment;
import com.jaldaro.app.ui.identity.fragment.IdentityManMadeFragment;
import com.jaldaro.app.utils.CommonNavigatorUtil;

import java.util.Arrays;
import java.util.List;

/**
 * Real-name verification: face check by name and ID number, or manual review of ID photos.
 */
public class IdentityCardActivity extends BaseActivity<ActivityIdentityCardBinding> {

    /**
     * Built once per activity instance. createFragment returns these same objects rather than new
     * ones.
     */
    private final List<Fragment> mFragments = Arrays.asList(new IdentifyCardFragment(), new IdentityManMadeFragment());

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identity_card;
    }

    @Override
    protected void init() {
        super.init();
        bind.tvTitle.setText("实名认证");
        bind.ivBack.setOnClickListener(v -> finish());
        bind.viewPager.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Position 0 is IdentifyCardFragment and position 1 is IdentityManMadeFragment,
                // matching the two titles.
                return mFragments.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragments.size();
            }
        });
        CommonNavigatorUtil.setNavigator(bind.magicIndicator, Arrays.asList("刷脸认证", "人工认证"), bind.viewPager);
    }

    /**
     * The manual-review page starts the image picker from this activity, so its results are
     * handed on to it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list's instance is only a fallback. After the activity is recreated, the fragment
        // manager may hold a restored IdentityManMadeFragment that is not this object, so that one
        // is preferred.
        Fragment target = mFragments.get(1);
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof IdentityManMadeFragment) {
                target = fragment;
                break;
            }
        }
        // Every result is forwarded whatever its request code, leaving the fragment to filter.
        target.onActivityResult(requestCode, resultCode, data);
    }
}
