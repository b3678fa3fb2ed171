/*
 * Binds the activity_video_coming layout, whose root is a ConstraintLayout, to nine typed child
 * views. inflate builds the tree and passes its root to bind. bind looks up each child by ID in a
 * fixed order and stops at the first one that is absent, throwing a NullPointerException that
 * names it. Otherwise it hands all the views to the private constructor, so each field of a
 * returned binding is non-null.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.widget.VipNickTextView;

public final class ActivityVideoComingBinding implements ViewBinding {
    /**
     * Unlike the children, the root is not looked up; bind casts whatever view it is given, but
     * only after all nine lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivCloseVideo;

    @NonNull
    public final CirImageView ivHead;

    @NonNull
    public final FrameLayout localVideoCall;

    @NonNull
    public final TextView tvAccept;

    @NonNull
    public final TextView tvFromHeart;

    @NonNull
    public final VipNickTextView tvName;

    @NonNull
    public final TextView tvNoOpenColor;

    @NonNull
    public final TextView tvStop;

    @NonNull
    public final TextView tvTip;

    /**
     * Argument order must match the final call in bind. Several parameters share TextView, so a
     * swapped pair would compile and bind the wrong view.
     */
    private ActivityVideoComingBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivCloseVideo, @NonNull CirImageView ivHead,
            @NonNull FrameLayout localVideoCall, @NonNull TextView tvAccept,
            @NonNull TextView tvFromHeart, @NonNull VipNickTextView tvName,
            @NonNull TextView tvNoOpenColor, @NonNull TextView tvStop, @NonNull TextView tvTip) {
        this.rootView = rootView;
        this.ivCloseVideo = ivCloseVideo;
        this.ivHead = ivHead;
        this.localVideoCall = localVideoCall;
        this.tvAccept = tvAccept;
        this.tvFromHeart = tvFromHeart;
        this.tvName = tvName;
        this.tvNoOpenColor = tvNoOpenColor;
        this.tvStop = tvStop;
        this.tvTip = tvTip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVideoComingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent and no attaching, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVideoComingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false because with true the inflater would return parent, not the
        // inflated root, and bind would search the wrong tree.
        View root = inflater.inflate(R.layout.activity_video_coming, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVideoComingBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id first, so a break leaves id on the first absent view. If tv_stop
        // and tv_tip are both absent, only tv_stop is reported, because the search ends there.
        missingId: {
            id = R.id.iv_close_video;
            // Searches the views beneath rootView and returns null when none has this ID. A match
            // of another class throws ClassCastException at this assignment rather than breaking
            // out.
            ImageView ivCloseVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivCloseVideo == null) {
                break missingId;
            }

            id = R.id.iv_head;
            CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.local_video_call;
            FrameLayout localVideoCall = ViewBindings.findChildViewById(rootView, id);
            if (localVideoCall == null) {
                break missingId;
            }

            id = R.id.tv_accept;
            TextView tvAccept = ViewBindings.findChildViewById(rootView, id);
            if (tvAccept == null) {
                break missingId;
            }

            id = R.id.tv_from_heart;
            TextView tvFromHeart = ViewBindings.findChildViewById(rootView, id);
            if (tvFromHeart == null) {
                break missingId;
            }

            id = R.id.tv_name;
            VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_no_open_color;
            TextView tvNoOpenColor = ViewBindings.findChildViewById(rootView, id);
            if (tvNoOpenColor == null) {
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

            // The root is cast only here, so a root that is not a ConstraintLayout throws
            // ClassCastException only after every child has been found.
            return new ActivityVideoComingBinding((ConstraintLayout) rootView, ivCloseVideo, ivHead,
                    localVideoCall, tvAccept, tvFromHeart, tvName, tvNoOpenColor, tvStop, tvTip);
        }
        // Turns the numeric ID into its full resource name, such as com.jaldaro.app:id/tv_accept
        // when tv_accept is absent, so the message names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
