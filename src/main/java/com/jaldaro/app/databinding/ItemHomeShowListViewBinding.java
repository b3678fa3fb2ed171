/*
 * Holds one inflated item_home_show_list_view layout: a ConstraintLayout root plus twenty-one
 * child views in final fields, so callers reach each view without repeated lookups. Both inflate
 * overloads end in bind, which looks up every child by id in a fixed order and calls the
 * constructor only when all lookups succeed. The first id that finds nothing ends the search and
 * is reported in a NullPointerException, so a partly filled binding is never returned. The
 * binding's references never change after construction.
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
import com.jaldaro.app.view.RoundedImagView;
import com.google.android.flexbox.FlexboxLayout;

public final class ItemHomeShowListViewBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, which returns it already typed as
     * ConstraintLayout; the cast in bind is what guarantees that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public view field is non-null by construction, because bind calls the constructor only
     * after every lookup has returned a view, so callers can read these fields without null
     * checks.
     */
    @NonNull
    public final FrameLayout flHead;

    @NonNull
    public final FlexboxLayout flexTags;

    @NonNull
    public final ImageView ivComingCall;

    @NonNull
    public final RoundedImagView ivHead;

    @NonNull
    public final ImageView ivHeadBg;

    @NonNull
    public final ImageView ivIdentifyVip;

    @NonNull
    public final ImageView ivRealMan;

    @NonNull
    public final ImageView ivRealName;

    @NonNull
    public final ImageView ivVip;

    @NonNull
    public final LinearLayout layoutBadges;

    @NonNull
    public final LinearLayout llChat;

    @NonNull
    public final LinearLayout llOnline;

    @NonNull
    public final RecyclerView rvPhotos;

    @NonNull
    public final TextView tvAgeInline;

    @NonNull
    public final TextView tvChatAccost;

    @NonNull
    public final TextView tvChatMsg;

    @NonNull
    public final TextView tvHomeNewBadge;

    @NonNull
    public final TextView tvHomeRealVerified;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvSign;

    @NonNull
    public final TextView tvSingle;

    /**
     * Private so that instances come only from bind, which has checked every argument; the
     * constructor itself only stores references and checks nothing.
     */
    private ItemHomeShowListViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flHead,
            @NonNull FlexboxLayout flexTags,
            @NonNull ImageView ivComingCall,
            @NonNull RoundedImagView ivHead,
            @NonNull ImageView ivHeadBg,
            @NonNull ImageView ivIdentifyVip,
            @NonNull ImageView ivRealMan,
            @NonNull ImageView ivRealName,
            @NonNull ImageView ivVip,
            @NonNull LinearLayout layoutBadges,
            @NonNull LinearLayout llChat,
            @NonNull LinearLayout llOnline,
            @NonNull RecyclerView rvPhotos,
            @NonNull TextView tvAgeInline,
            @NonNull TextView tvChatAccost,
            @NonNull TextView tvChatMsg,
            @NonNull TextView tvHomeNewBadge,
            @NonNull TextView tvHomeRealVerified,
            @NonNull TextView tvName,
            @NonNull TextView tvSign,
            @NonNull TextView tvSingle) {
        this.rootView = rootView;
        this.flHead = flHead;
        this.flexTags = flexTags;
        this.ivComingCall = ivComingCall;
        this.ivHead = ivHead;
        this.ivHeadBg = ivHeadBg;
        this.ivIdentifyVip = ivIdentifyVip;
        this.ivRealMan = ivRealMan;
        this.ivRealName = ivRealName;
        this.ivVip = ivVip;
        this.layoutBadges = layoutBadges;
        this.llChat = llChat;
        this.llOnline = llOnline;
        this.rvPhotos = rvPhotos;
        this.tvAgeInline = tvAgeInline;
        this.tvChatAccost = tvChatAccost;
        this.tvChatMsg = tvChatMsg;
        this.tvHomeNewBadge = tvHomeNewBadge;
        this.tvHomeRealVerified = tvHomeRealVerified;
        this.tvName = tvName;
        this.tvSign = tvSign;
        this.tvSingle = tvSingle;
    }

    /**
     * Returns the same view bind received, narrowed to ConstraintLayout so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the inflater has no ViewGroup to build layout params from, so the root's
     * layout_width and layout_height from the XML are not applied.
     */
    @NonNull
    public static ItemHomeShowListViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemHomeShowListViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false so the inflater returns the layout's own root rather
        // than the parent; a non-null parent still lets it build matching layout params, and
        // attaching is done separately below.
        View root = inflater.inflate(R.layout.item_home_show_list_view, parent, false);
        // A true attachToParent requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach, so if a view is missing the root has already been added to
        // the parent when the exception is thrown.
        return bind(root);
    }

    @NonNull
    public static ItemHomeShowListViewBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id whose
        // lookup failed.
        int id;
        // Every lookup follows one pattern: set id, search under rootView for it, break on null.
        // The order decides only which id is reported: if both iv_head and tv_name are absent, the
        // block breaks at iv_head first and tv_name is never checked.
        missingId: {
            id = R.id.fl_head;
            FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
            if (flHead == null) {
                break missingId;
            }

            id = R.id.flex_tags;
            FlexboxLayout flexTags = ViewBindings.findChildViewById(rootView, id);
            if (flexTags == null) {
                break missingId;
            }

            id = R.id.iv_coming_call;
            ImageView ivComingCall = ViewBindings.findChildViewById(rootView, id);
            if (ivComingCall == null) {
                break missingId;
            }

            id = R.id.iv_head;
            // findChildViewById is generic, so if the view under this id is not a RoundedImagView
            // the assignment throws ClassCastException instead of the missing-view error.
            RoundedImagView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_head_bg;
            ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
            if (ivHeadBg == null) {
                break missingId;
            }

            id = R.id.iv_identify_vip;
            ImageView ivIdentifyVip = ViewBindings.findChildViewById(rootView, id);
            if (ivIdentifyVip == null) {
                break missingId;
            }

            id = R.id.iv_real_man;
            ImageView ivRealMan = ViewBindings.findChildViewById(rootView, id);
            if (ivRealMan == null) {
                break missingId;
            }

            id = R.id.iv_real_name;
            ImageView ivRealName = ViewBindings.findChildViewById(rootView, id);
            if (ivRealName == null) {
                break missingId;
            }

            id = R.id.iv_vip;
            ImageView ivVip = ViewBindings.findChildViewById(rootView, id);
            if (ivVip == null) {
                break missingId;
            }

            id = R.id.layout_badges;
            LinearLayout layoutBadges = ViewBindings.findChildViewById(rootView, id);
            if (layoutBadges == null) {
                break missingId;
            }

            id = R.id.ll_chat;
            LinearLayout llChat = ViewBindings.findChildViewById(rootView, id);
            if (llChat == null) {
                break missingId;
            }

            id = R.id.ll_online;
            LinearLayout llOnline = ViewBindings.findChildViewById(rootView, id);
            if (llOnline == null) {
                break missingId;
            }

            id = R.id.rv_photos;
            RecyclerView rvPhotos = ViewBindings.findChildViewById(rootView, id);
            if (rvPhotos == null) {
                break missingId;
            }

            id = R.id.tv_age_inline;
            TextView tvAgeInline = ViewBindings.findChildViewById(rootView, id);
            if (tvAgeInline == null) {
                break missingId;
            }

            id = R.id.tv_chat_accost;
            TextView tvChatAccost = ViewBindings.findChildViewById(rootView, id);
            if (tvChatAccost == null) {
                break missingId;
            }

            id = R.id.tv_chat_msg;
            TextView tvChatMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvChatMsg == null) {
                break missingId;
            }

            id = R.id.tv_home_new_badge;
            TextView tvHomeNewBadge = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeNewBadge == null) {
                break missingId;
            }

            id = R.id.tv_home_real_verified;
            TextView tvHomeRealVerified = ViewBindings.findChildViewById(rootView, id);
            if (tvHomeRealVerified == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.tv_single;
            TextView tvSingle = ViewBindings.findChildViewById(rootView, id);
            if (tvSingle == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned a view. The cast requires the
            // inflated root to be a ConstraintLayout; any other root class throws
            // ClassCastException here.
            return new ItemHomeShowListViewBinding((ConstraintLayout) rootView, flHead, flexTags, ivComingCall,
                    ivHead, ivHeadBg, ivIdentifyVip, ivRealMan, ivRealName, ivVip, layoutBadges, llChat, llOnline,
                    rvPhotos, tvAgeInline, tvChatAccost, tvChatMsg, tvHomeNewBadge, tvHomeRealVerified, tvName,
                    tvSign, tvSingle);
        }
        // This is reached only through a break. getResourceName gives the full name for the
        // message, for example "com.jaldaro.app:id/tv_single".
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, so only the message, not the
        // exception type, tells which view was absent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
