/*
 * Binds the fragment_msg_call layout to typed references: a root ConstraintLayout holding a
 * MaterialHeader, a SmartRefreshLayout, a RecyclerView and a TextView. Both inflate overloads end
 * in bind, which looks up each view by id. It either returns a fully populated instance or throws,
 * so every public field is non-null once an instance exists.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentMsgCallBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialHeader materHeader;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TextView tvNull;

    /**
     * Private, so instances come only from bind, after all four lookups have succeeded.
     */
    private FragmentMsgCallBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull MaterialHeader materHeader, @NonNull SmartRefreshLayout refreshLayout,
                                   @NonNull RecyclerView rvList, @NonNull TextView tvNull) {
        this.rootView = rootView;
        this.materHeader = materHeader;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.tvNull = tvNull;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMsgCallBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and is left detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMsgCallBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches here and the parent only supplies layout params. The attach
        // happens below, so bind always receives the layout's own root rather than the parent.
        // When attachToParent is true, parent must be non-null or addView throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.fragment_msg_call, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMsgCallBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // Lookups run in field order, so if both mater_header and rv_list are absent the reported
        // id is mater_header.
        missingId: {
            id = R.id.mater_header;
            MaterialHeader materHeader = ViewBindings.findChildViewById(rootView, id);
            if (materHeader == null) {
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

            // The cast requires the layout's root element to be a ConstraintLayout; any other root
            // fails with ClassCastException.
            return new FragmentMsgCallBinding((ConstraintLayout) rootView, materHeader, refreshLayout,
                    rvList, tvNull);
        }
        // getResourceName turns the numeric id into package:type/entry form, so a missing rv_list
        // gives a message ending in :id/rv_list. This local shares the label's name, which Java
        // allows because labels have their own namespace.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
