/*
 * Binds the activity_vip layout, rooted in a ConstraintLayout, to thirteen typed child views,
 * among them two RecyclerViews and two imported shape layout types. inflate creates the tree and
 * passes its root to bind, which finds each child by ID in declaration order and hands the views
 * to the private constructor. A binding is returned only when every lookup succeeds. The first
 * absent ID ends the search with a NullPointerException that names it.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.widget.VipNickTextView;
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeLinearLayout;

public final class ActivityVipBinding implements ViewBinding {
    /**
     * Returned by getRoot. It is the view given to bind, cast to ConstraintLayout only once all
     * the children have been found.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ShapeConstraintLayout clVipCard;

    @NonNull
    public final FrameLayout flVipAvatar;

    @NonNull
    public final CirImageView ivAvatar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ShapeLinearLayout ll1;

    @NonNull
    public final LinearLayout ll2;

    /**
     * The binding only locates the two RecyclerViews; nothing here sets an adapter on either one.
     */
    @NonNull
    public final RecyclerView rvPayChannel;

    @NonNull
    public final RecyclerView rvVip;

    @NonNull
    public final TextView tvDesc1;

    @NonNull
    public final VipNickTextView tvName;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvVipStatus;

    @NonNull
    public final TextView tvWebview;

    /**
     * Called only by bind, whose argument list must follow this order. tvDesc1, tvTitle,
     * tvVipStatus and tvWebview share a type, so a swap among them would still compile.
     */
    private ActivityVipBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeConstraintLayout clVipCard, @NonNull FrameLayout flVipAvatar,
            @NonNull CirImageView ivAvatar, @NonNull ImageView ivBack, @NonNull ShapeLinearLayout ll1,
            @NonNull LinearLayout ll2, @NonNull RecyclerView rvPayChannel,
            @NonNull RecyclerView rvVip, @NonNull TextView tvDesc1,
            @NonNull VipNickTextView tvName, @NonNull TextView tvTitle,
            @NonNull TextView tvVipStatus, @NonNull TextView tvWebview) {
        this.rootView = rootView;
        this.clVipCard = clVipCard;
        this.flVipAvatar = flVipAvatar;
        this.ivAvatar = ivAvatar;
        this.ivBack = ivBack;
        this.ll1 = ll1;
        this.ll2 = ll2;
        this.rvPayChannel = rvPayChannel;
        this.rvVip = rvVip;
        this.tvDesc1 = tvDesc1;
        this.tvName = tvName;
        this.tvTitle = tvTitle;
        this.tvVipStatus = tvVipStatus;
        this.tvWebview = tvWebview;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root has no layout params from a
        // container until it is added to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityVipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes the call return the inflated root rather than parent, and the
        // inflated root is what bind must search.
        View root = inflater.inflate(R.layout.activity_vip, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true, and then parent must not be null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityVipBinding bind(@NonNull View rootView) {
        int id;
        // id is written before every lookup, so the code after this block knows which lookup
        // failed. With cl_vip_card present but fl_vip_avatar absent, id is R.id.fl_vip_avatar and
        // the other eleven IDs are never searched.
        missingId: {
            id = R.id.cl_vip_card;
            // Looks under rootView, not at rootView itself, and yields null for an absent ID. A
            // view of an incompatible class under that ID throws ClassCastException at this
            // assignment instead.
            ShapeConstraintLayout clVipCard = ViewBindings.findChildViewById(rootView, id);
            if (clVipCard == null) {
                break missingId;
            }

            id = R.id.fl_vip_avatar;
            FrameLayout flVipAvatar = ViewBindings.findChildViewById(rootView, id);
            if (flVipAvatar == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            CirImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ll_1;
            // ll_1 and ll_2 are read as different classes, ShapeLinearLayout and LinearLayout.
            // Each declared type must be the view's own class or a superclass of it.
            ShapeLinearLayout ll1 = ViewBindings.findChildViewById(rootView, id);
            if (ll1 == null) {
                break missingId;
            }

            id = R.id.ll_2;
            LinearLayout ll2 = ViewBindings.findChildViewById(rootView, id);
            if (ll2 == null) {
                break missingId;
            }

            id = R.id.rv_pay_channel;
            RecyclerView rvPayChannel = ViewBindings.findChildViewById(rootView, id);
            if (rvPayChannel == null) {
                break missingId;
            }

            id = R.id.rv_vip;
            RecyclerView rvVip = ViewBindings.findChildViewById(rootView, id);
            if (rvVip == null) {
                break missingId;
            }

            id = R.id.tv_desc_1;
            TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc1 == null) {
                break missingId;
            }

            id = R.id.tv_name;
            VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_vip_status;
            TextView tvVipStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvVipStatus == null) {
                break missingId;
            }

            id = R.id.tv_webview;
            TextView tvWebview = ViewBindings.findChildViewById(rootView, id);
            if (tvWebview == null) {
                break missingId;
            }

            // Reached only after all thirteen lookups succeed; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            return new ActivityVipBinding((ConstraintLayout) rootView, clVipCard, flVipAvatar,
                    ivAvatar, ivBack, ll1, ll2, rvPayChannel, rvVip, tvDesc1, tvName,
                    tvTitle, tvVipStatus, tvWebview);
        }
        // Only reached through a break. A missing rv_vip, for example, yields "Missing required
        // view with ID: com.jaldaro.app:id/rv_vip".
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown rather than returning a binding with a null field, so callers can use every field
        // without checking it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
