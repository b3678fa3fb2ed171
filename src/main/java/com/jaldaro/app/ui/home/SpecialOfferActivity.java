/*
 * Shows a back button and places one SpecialOfferFragment in offer_container.
 */
package com.jaldaro.app.ui.home;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.ui.home.fragment.SpecialOfferFragment;

public class SpecialOfferActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_offer_list;
    }

    @Override
    protected void init() {
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // When the system restores the activity, its fragment is already in the container; this
        // check stops a second copy from being added.
        if (getSupportFragmentManager().findFragmentById(R.id.offer_container) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.offer_container, new SpecialOfferFragment()).commit();
        }
    }
}
