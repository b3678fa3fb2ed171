/*
 * Binds the five required child views of the activity_user_dynamic layout, whose root must be a
 * ConstraintLayout, to final fields. Both inflate methods end in bind, which looks each id up in
 * turn and throws a NullPointerException naming the first one it cannot find.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityUserDynamicBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNull;

    @NonNull
    public final TextView tvTitle;

    private ActivityUserDynamicBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvList, @NonNull TextView tvNull,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvNull = tvNull;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityUserDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no container layout params and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityUserDynamicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached so the layout's own root is returned. parent, if given, only
        // supplies layout params, and it must be non-null when attachToParent is true, since
        // addView is called on it.
        View root = inflater.inflate(R.layout.activity_user_dynamic, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityUserDynamicBinding bind(@NonNull View rootView) {
        // id tracks the current lookup. For example, if rv_list is missing, id is R.id.rv_list
        // when the block is left, and that name ends up in the exception message.
        int id = R.id.iv_back;
        // Any missing child view leaves this block with its id still set
        missingId: {
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.refreshLayout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = ViewBindings.findChildViewById(rootView, id);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.tv_null;
            TextView tvNull = ViewBindings.findChildViewById(rootView, id);
            if (tvNull == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast succeeds only if the layout's root is a ConstraintLayout. Otherwise a
            // ClassCastException is thrown after all five lookups pass.
            return new ActivityUserDynamicBinding((ConstraintLayout) rootView, ivBack, refreshLayout, rvList, tvNull,
                    tvTitle);
        }
        // Reached only through a break, so id is the first required view that was not found.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
