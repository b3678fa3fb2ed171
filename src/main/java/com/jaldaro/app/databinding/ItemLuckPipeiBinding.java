/*
 * Holds one inflated item_luck_pipei item: a ConstraintLayout root with a CirImageView and an
 * ImageView. inflate creates the tree and passes it to bind, which finds iv_head and then
 * iv_select and returns the binding only when both exist, otherwise throwing a
 * NullPointerException with the first missing id.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public final class ItemLuckPipeiBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CirImageView ivHead;

    @NonNull
    public final ImageView ivSelect;

    private ItemLuckPipeiBinding(@NonNull ConstraintLayout rootView, @NonNull CirImageView ivHead,
            @NonNull ImageView ivSelect) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.ivSelect = ivSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemLuckPipeiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemLuckPipeiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the ConstraintLayout root is returned; attaching is a separate
        // step that needs a non-null parent.
        View root = inflater.inflate(R.layout.item_luck_pipei, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemLuckPipeiBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // iv_head is checked before iv_select and must be a CirImageView, or the assignment
            // throws ClassCastException.
            id = R.id.iv_head;
            CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_select;
            ImageView ivSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivSelect == null) {
                break missingId;
            }

            // Both views were found; the cast requires the root to be a ConstraintLayout.
            return new ItemLuckPipeiBinding((ConstraintLayout) rootView, ivHead, ivSelect);
        }
        // Reached only through a break, so id is the first lookup that returned null, for example
        // the iv_select id when only that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
