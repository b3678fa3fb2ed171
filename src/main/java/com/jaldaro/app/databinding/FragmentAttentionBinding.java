/*
 * Binds the attention fragment layout. bind finds the RecyclerView and the empty-state TextView
 * under a ConstraintLayout root and keeps them with the root in final fields.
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

/**
 * Holds the fragment_attention views: the follow or fans list and its empty text. bind either
 * fills every field or throws, so none is ever null.
 */
public final class FragmentAttentionBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView tvNull;

    /**
     * Reached only from bind, once both views have been found.
     */
    private FragmentAttentionBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull TextView tvNull) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tvNull = tvNull;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAttentionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root, which
        // bind casts. When attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_attention, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAttentionBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the exception names the first missing one.
        int id;
        missingId: {
            // The order of lookups decides which id the exception names when several are absent:
            // recycler_view is reported before tv_null.
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tv_null;
            TextView tvNull = ViewBindings.findChildViewById(rootView, id);
            if (tvNull == null) {
                break missingId;
            }

            // A root other than a ConstraintLayout fails this cast with ClassCastException.
            return new FragmentAttentionBinding((ConstraintLayout) rootView, recyclerView, tvNull);
        }
        // getResourceName gives the full resource name, package and type included, so the message
        // names the exact id from the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
