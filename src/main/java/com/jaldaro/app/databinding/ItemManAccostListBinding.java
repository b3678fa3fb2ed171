/*
 * Binds the views of the item_man_accost_list layout to typed fields. inflate builds the view tree
 * and hands its root to bind, which casts the root, looks up three required children by id and
 * passes them all to the private constructor. The root doubles as clMain, so clMain and getRoot()
 * return the same ConstraintLayout. Any missing child ends binding with a NullPointerException
 * that names the first absent id.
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
import com.jaldaro.app.widget.RoundImageView;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemManAccostListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView. bind takes it from the root by cast because child lookups never
     * match the root itself.
     */
    @NonNull
    public final ConstraintLayout clMain;

    @NonNull
    public final ImageView ivCheck;

    @NonNull
    public final RoundImageView ivHead;

    @NonNull
    public final VipNickTextView tvName;

    private ItemManAccostListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clMain,
            @NonNull ImageView ivCheck, @NonNull RoundImageView ivHead, @NonNull VipNickTextView tvName) {
        this.rootView = rootView;
        this.clMain = clMain;
        this.ivCheck = ivCheck;
        this.ivHead = ivHead;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemManAccostListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemManAccostListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attach set to false lets the root take layout params from parent
        // while it stays detached. attachToParent then decides whether it is attached, and parent
        // must be non-null when it is true.
        View root = inflater.inflate(R.layout.item_man_accost_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemManAccostListBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException ahead of any missing-id check.
            ConstraintLayout clMain = (ConstraintLayout) rootView;

            id = R.id.iv_check;
            ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.iv_head;
            RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_name;
            VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ItemManAccostListBinding((ConstraintLayout) rootView, clMain, ivCheck, ivHead, tvName);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
