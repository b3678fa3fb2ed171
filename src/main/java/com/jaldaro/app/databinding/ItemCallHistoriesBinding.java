/*
 * Holds typed references to the views of the item_call_histories layout: a ConstraintLayout root
 * with thirteen required child views. Callers can inflate the layout through either inflate
 * method, and both end in bind, or they can pass an already inflated root straight to bind. bind
 * looks up each child by ID in field order. It either builds the binding with all thirteen
 * references or throws, naming the first ID it could not find. Once the binding is built, its
 * references are final and are never looked up again.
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

public final class ItemCallHistoriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flHead;

  @NonNull
  public final TextView heartType;

  @NonNull
  public final ImageView ivCallSound;

  @NonNull
  public final ImageView ivCallVideo;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final ImageView ivHeadBg;

  @NonNull
  public final ImageView ivVipMember;

  @NonNull
  public final LinearLayout llCallActions;

  @NonNull
  public final RecyclerView rvComment;

  @NonNull
  public final VipNickTextView tvNickname;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, which passes only views it found under the same
   * root.
   */
  private ItemCallHistoriesBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flHead,
      @NonNull TextView heartType, @NonNull ImageView ivCallSound, @NonNull ImageView ivCallVideo,
      @NonNull CirImageView ivHead, @NonNull ImageView ivHeadBg, @NonNull ImageView ivVipMember,
      @NonNull LinearLayout llCallActions, @NonNull RecyclerView rvComment,
      @NonNull VipNickTextView tvNickname, @NonNull TextView tvSex, @NonNull TextView tvState,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.flHead = flHead;
    this.heartType = heartType;
    this.ivCallSound = ivCallSound;
    this.ivCallVideo = ivCallVideo;
    this.ivHead = ivHead;
    this.ivHeadBg = ivHeadBg;
    this.ivVipMember = ivVipMember;
    this.llCallActions = llCallActions;
    this.rvComment = rvComment;
    this.tvNickname = tvNickname;
    this.tvSex = tvSex;
    this.tvState = tvState;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallHistoriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays
    // unattached; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallHistoriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, but a non-null parent still supplies layout params for the root.
    // Attaching is done by hand below, so bind always gets the layout root rather than the parent
    // that inflate would return when attaching.
    View root = inflater.inflate(R.layout.item_call_histories, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallHistoriesBinding bind(@NonNull View rootView) {
    // id holds the ID of the lookup being tried, so after a break it names the view that was
    // missing.
    int id;
    // Each failed lookup breaks out of this labelled block; the return at its end runs only when
    // all thirteen lookups succeed.
    missingId: {
      id = R.id.fl_head;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no child has the ID.
      FrameLayout flHead = ViewBindings.findChildViewById(rootView, id);
      if (flHead == null) {
        break missingId;
      }

      id = R.id.heart_type;
      TextView heartType = ViewBindings.findChildViewById(rootView, id);
      if (heartType == null) {
        break missingId;
      }

      id = R.id.iv_call_sound;
      ImageView ivCallSound = ViewBindings.findChildViewById(rootView, id);
      if (ivCallSound == null) {
        break missingId;
      }

      id = R.id.iv_call_video;
      ImageView ivCallVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivCallVideo == null) {
        break missingId;
      }

      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.iv_head_bg;
      ImageView ivHeadBg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_member;
      ImageView ivVipMember = ViewBindings.findChildViewById(rootView, id);
      if (ivVipMember == null) {
        break missingId;
      }

      id = R.id.ll_call_actions;
      LinearLayout llCallActions = ViewBindings.findChildViewById(rootView, id);
      if (llCallActions == null) {
        break missingId;
      }

      id = R.id.rv_comment;
      RecyclerView rvComment = ViewBindings.findChildViewById(rootView, id);
      if (rvComment == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      VipNickTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout. A root of any other type throws
      // ClassCastException here, even when every child was found.
      return new ItemCallHistoriesBinding((ConstraintLayout) rootView, flHead, heartType,
          ivCallSound, ivCallVideo, ivHead, ivHeadBg, ivVipMember, llCallActions, rvComment,
          tvNickname, tvSex, tvState, tvTime);
    }
    // Turns the numeric ID into its resource name. For example, if only tv_state is absent, the
    // lookups before it succeed, id equals R.id.tv_state, and the message ends in a name of the
    // form package:id/tv_state. Only the first missing view in lookup order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
