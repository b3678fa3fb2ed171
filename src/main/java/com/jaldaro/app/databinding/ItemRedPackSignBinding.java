/*
 * Binds the item_red_pack_sign layout, a ConstraintLayout root with three TextViews, an ImageView
 * and a LinearLayout. bind resolves them by ID in order and throws a NullPointerException naming
 * the first missing one. clMain is the root cast, not a looked-up child, so it and getRoot() are
 * one object.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ItemRedPackSignBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final TextView ivCheckTop;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llNoCheck;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvNum;

  private ItemRedPackSignBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull TextView ivCheckTop, @NonNull ImageView ivGift,
      @NonNull LinearLayout llNoCheck, @NonNull TextView tvGiftNum, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivCheckTop = ivCheckTop;
    this.ivGift = ivGift;
    this.llNoCheck = llNoCheck;
    this.tvGiftNum = tvGiftNum;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackSignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so inflation never attaches; a true attachToParent
    // with a null parent throws there.
    View root = inflater.inflate(R.layout.item_red_pack_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackSignBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the error.
    int id;
    missingId: {
      // The root cast doubles as clMain and fails with ClassCastException before any lookup when
      // the root is not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      id = R.id.iv_check_top;
      TextView ivCheckTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckTop == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // ll_no_check is third in order, so if it and tv_num are both missing, only ll_no_check
      // appears in the error.
      id = R.id.ll_no_check;
      LinearLayout llNoCheck = ViewBindings.findChildViewById(rootView, id);
      if (llNoCheck == null) {
        break missingId;
      }

      id = R.id.tv_gift_num;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemRedPackSignBinding((ConstraintLayout) rootView, clMain, ivCheckTop, ivGift,
          llNoCheck, tvGiftNum, tvNum);
    }
    // Reached only by a break; id then holds the last ID tried, which is the missing one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
