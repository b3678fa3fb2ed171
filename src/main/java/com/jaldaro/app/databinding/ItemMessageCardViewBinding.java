/*
 * Binds the item_message_card_view layout, whose ConstraintLayout root is also exposed as clCard.
 * bind casts the root first, then looks up twelve required children in a fixed order: head and
 * frame images, a photo RecyclerView, sign and info images with their texts, and two MyTextView
 * labels. It builds the binding only when all twelve are present. Otherwise it throws a
 * NullPointerException naming the first missing id. Both inflate overloads end in bind, so every
 * binding passes the same checks however it was created.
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
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.widget.RoundImageView;

public final class ItemMessageCardViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as rootView, taken from the root by cast in bind.
     */
    @NonNull
    public final ConstraintLayout clCard;

    @NonNull
    public final RoundImageView infoImg;

    @NonNull
    public final ImageView ivCardHeadFrame;

    @NonNull
    public final ImageView ivCardHeadFrameSelf;

    @NonNull
    public final RoundImageView ivHead;

    @NonNull
    public final RoundImageView ivHead2;

    @NonNull
    public final RoundImageView photoImg;

    /**
     * bind sets no adapter or layout manager on this view; those are left to the caller.
     */
    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final RoundImageView signImg;

    @NonNull
    public final MyTextView tvAttention;

    @NonNull
    public final MyTextView tvHeartValue;

    @NonNull
    public final TextView tvInfo;

    @NonNull
    public final TextView tvSign;

    /**
     * Private, so bind is the only way in, and every argument reaching it has either passed a null
     * check or is the root.
     */
    private ItemMessageCardViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCard, @NonNull RoundImageView infoImg,
            @NonNull ImageView ivCardHeadFrame, @NonNull ImageView ivCardHeadFrameSelf,
            @NonNull RoundImageView ivHead, @NonNull RoundImageView ivHead2,
            @NonNull RoundImageView photoImg, @NonNull RecyclerView rvPhoto,
            @NonNull RoundImageView signImg, @NonNull MyTextView tvAttention,
            @NonNull MyTextView tvHeartValue, @NonNull TextView tvInfo, @NonNull TextView tvSign) {
        this.rootView = rootView;
        this.clCard = clCard;
        this.infoImg = infoImg;
        this.ivCardHeadFrame = ivCardHeadFrame;
        this.ivCardHeadFrameSelf = ivCardHeadFrameSelf;
        this.ivHead = ivHead;
        this.ivHead2 = ivHead2;
        this.photoImg = photoImg;
        this.rvPhoto = rvPhoto;
        this.signImg = signImg;
        this.tvAttention = tvAttention;
        this.tvHeartValue = tvHeartValue;
        this.tvInfo = tvInfo;
        this.tvSign = tvSign;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMessageCardViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the layout file are dropped and the view
        // is returned detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMessageCardViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets its layout params apply. attachToParent
        // set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_message_card_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMessageCardViewBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error below.
        int id;
        missingId: {
            // The cast comes before any lookup, so a root of another type throws
            // ClassCastException at once, ahead of any missing-child error.
            ConstraintLayout clCard = (ConstraintLayout) rootView;

            id = R.id.info_img;
            // The search covers the root's children and their descendants but not the root. If an
            // id repeats, the first match in child order wins.
            RoundImageView infoImg = ViewBindings.findChildViewById(rootView, id);
            if (infoImg == null) {
                break missingId;
            }

            id = R.id.iv_card_head_frame;
            ImageView ivCardHeadFrame = ViewBindings.findChildViewById(rootView, id);
            if (ivCardHeadFrame == null) {
                break missingId;
            }

            id = R.id.iv_card_head_frame_self;
            ImageView ivCardHeadFrameSelf = ViewBindings.findChildViewById(rootView, id);
            if (ivCardHeadFrameSelf == null) {
                break missingId;
            }

            id = R.id.iv_head;
            // iv_head and iv_head2 are separate ids, and both are required even though they share
            // the RoundImageView type.
            RoundImageView ivHead = ViewBindings.findChildViewById(rootView, id);
            if (ivHead == null) {
                break missingId;
            }

            id = R.id.iv_head2;
            RoundImageView ivHead2 = ViewBindings.findChildViewById(rootView, id);
            if (ivHead2 == null) {
                break missingId;
            }

            id = R.id.photo_img;
            RoundImageView photoImg = ViewBindings.findChildViewById(rootView, id);
            if (photoImg == null) {
                break missingId;
            }

            id = R.id.rv_photo;
            RecyclerView rvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (rvPhoto == null) {
                break missingId;
            }

            id = R.id.sign_img;
            RoundImageView signImg = ViewBindings.findChildViewById(rootView, id);
            if (signImg == null) {
                break missingId;
            }

            id = R.id.tv_attention;
            // The assignment casts to MyTextView. A view of another class under tv_attention
            // throws ClassCastException instead of reaching the missing-id path.
            MyTextView tvAttention = ViewBindings.findChildViewById(rootView, id);
            if (tvAttention == null) {
                break missingId;
            }

            id = R.id.tv_heart_value;
            MyTextView tvHeartValue = ViewBindings.findChildViewById(rootView, id);
            if (tvHeartValue == null) {
                break missingId;
            }

            id = R.id.tv_info;
            TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = ViewBindings.findChildViewById(rootView, id);
            if (tvSign == null) {
                break missingId;
            }

            // The root is cast again here so getRoot() can return it as a ConstraintLayout. It is
            // the same object as clCard.
            return new ItemMessageCardViewBinding((ConstraintLayout) rootView, clCard, infoImg,
                    ivCardHeadFrame, ivCardHeadFrameSelf, ivHead, ivHead2, photoImg, rvPhoto,
                    signImg, tvAttention, tvHeartValue, tvInfo, tvSign);
        }
        // id names the lookup that broke out, for example R.id.rv_photo when the first six
        // children exist. getResourceName gives it in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
