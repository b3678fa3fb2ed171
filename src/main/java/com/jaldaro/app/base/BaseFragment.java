/*
 * Gives fragments two ways to supply their view and a fixed setup order. onAttach stores the host
 * activity and context. onCreateView takes the view from initView() and binds it with ButterKnife,
 * or, when that is null, uses initBindView. onViewCreated then runs init() before initData().
 * loadData() runs on the first resume after each view creation, because onDestroyView clears that
 * flag and the ButterKnife binding.
 */
package com.jaldaro.app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.jaldaro.app.utils.LoadingDialogUtil;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's fragments. Java fragments return their view from initView() and are bound
 * with ButterKnife; Kotlin ones return null there and inflate their ViewBinding in initBindView().
 */
public abstract class BaseFragment extends Fragment {

    /**
     * Set in onAttach, so it is null before the fragment is attached.
     */
    protected FragmentActivity mActivity;
    protected Context mContext;
    private Unbinder mUnbinder;
    /**
     * True once loadData has run for the current view; reset in onDestroyView so a recreated view
     * loads again.
     */
    private boolean isDataLoaded;

    public abstract View initView();

    public abstract void init();

    /**
     * Returns null by default, so a subclass that also returns null from initView ends up with no
     * view.
     */
    public View initBindView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }

    public void initData() {
    }

    /**
     * Runs once, the first time the fragment is resumed.
     */
    protected void loadData() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = initView();
        if (view != null) {
            // Only views from initView are bound; views from initBindView leave mUnbinder null.
            mUnbinder = ButterKnife.bind(this, view);
            return view;
        }
        return initBindView(inflater, container);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
        initData();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isDataLoaded) {
            isDataLoaded = true;
            loadData();
        }
    }

    public void showLoadingDialog() {
        // Passes the context stored in onAttach, which is null if this is called before attach.
        LoadingDialogUtil.getInstance().showLoadingDialog(mContext);
    }

    public void closeLoadingDialog() {
        LoadingDialogUtil.getInstance().closeLoadingDialog();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isDataLoaded = false;
        if (mUnbinder != null) {
            mUnbinder.unbind();
            // Cleared so that a later onDestroyView with no new binding does not unbind a second
            // time.
            mUnbinder = null;
        }
    }
}
