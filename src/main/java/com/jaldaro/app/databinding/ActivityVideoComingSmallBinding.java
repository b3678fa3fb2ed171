/*
 * Binds the activity_video_coming_small layout, rooted in a RelativeLayout, to five typed child
 * views. inflate produces the tree, and bind looks up iv_head, tv_accept, tv_name, tv_stop and
 * tv_tip in that order. It throws a NullPointerException carrying the resource name of the first
 * one absent; otherwise it builds the binding through the private constructor, so every field of a
 * returned binding is non-null.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.widget.VipNickTextView;

public final class ActivityVideoComingSmallBinding implements ViewBinding {
    /**
     * Set from the view passed to bind and returned unchanged by getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CirImageView ivHead;

    @NonNull
    public final TextView tvAccept;

    @NonNull
    public final VipNickTextView tvName;

    @NonNull
    public final TextView tvStop;

    @NonNull
    public final TextView tvTip;

    /**
     * Reached only from bind, after all five lookups succeed; the parameter order must match that
     * call.
     */
    private ActivityVideoComingSmallBinding(@NonNull RelativeLayout rootView,
            @NonNull CirImageView ivHead, @NonNull TextView tvAccept,
            @NonNull VipNickTextView tvName, @NonNull TextView tvStop, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivHead = ivHead;
        this.tvAccept = tvAccept;
        this.tvName = tvName;
        this.tvStop = tvStop;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoComingSmallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoComingSmallBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root for bind. When
        // attachToParent is true the root is added by hand, which requires a non-null parent.
        View root = inflater.inflate(R.layout.activity_video_coming_small, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoComingSmallBinding bind(@NonNull View rootView) {
        int id;
        // Single failure exit: a null lookup breaks here while id still holds that view's ID. For
        // example, a missing tv_name stops the search before tv_stop and tv_tip are looked up.
        missingId: {
            id = R.id.iv_head;
            CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.tv_accept;
            TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tv_name;
            VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_stop;
            TextView tvStop = ViewBindings.findChildViewById(rootView, id);
            if (tvStop == null) {
                break missingId;
            }

            id = R.id.tv_tip;
            TextView tvTip = ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            // The root is cast only after the lookups, so a root that is not a RelativeLayout
            // throws ClassCastException here rather than the missing-view error.
            return new ActivityVideoComingSmallBinding((RelativeLayout) rootView, ivHead, tvAccept,
                    tvName, tvStop, tvTip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding; the message carries the resource name
        // looked up just above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
