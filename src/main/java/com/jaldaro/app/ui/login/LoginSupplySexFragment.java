/*
 * First profile-setup page. Tapping a gender stores it in the host activity and marks the matching
 * option selected. Next moves to the details page only once a gender is set.
 */
package com.jaldaro.app.ui.login;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.databinding.FragmentLoginSupplySexBinding;
import com.jaldaro.app.utils.ToastUtil;

/**
 * 完善资料第一步：选择性别
 */
public class LoginSupplySexFragment extends BaseFragment {

    private FragmentLoginSupplySexBinding bind;

    @Override
    public View initView() {
        return null;
    }

    @Override
    public View initBindView(LayoutInflater inflater, ViewGroup container) {
        bind = FragmentLoginSupplySexBinding.inflate(inflater, container, false);
        return bind.getRoot();
    }

    @Override
    public void init() {
        bind.tvMan.setOnClickListener(v -> choose(1));
        bind.tvWoman.setOnClickListener(v -> choose(0));
        bind.tvNext.setOnClickListener(v -> {
            // -1 is the activity's unchosen value, so Next only warns until one option has been
            // tapped.
            if (activity().gender == -1) {
                ToastUtil.showToast("请选择性别");
                return;
            }
            activity().showInfoPage();
        });
    }

    private void choose(int gender) {
        activity().gender = gender;
        // Both options are updated on each tap, so only the chosen one stays selected.
        bind.tvMan.setSelected(gender == 1);
        bind.tvWoman.setSelected(gender == 0);
    }

    /**
     * The cast assumes the fragment is hosted by LoginSupplyInfoActivity.
     */
    private LoginSupplyInfoActivity activity() {
        return (LoginSupplyInfoActivity) mActivity;
    }
}
