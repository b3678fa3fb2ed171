/*
 * Binds the item_red_pack_reward layout, whose ConstraintLayout root carries three ImageViews,
 * three TextViews and a FrameLayout. bind gets each child by ID in a fixed order and throws on the
 * first one that is absent, naming it; both inflate overloads end there. clMain is not looked up:
 * it is the root itself, so clMain and getRoot() return the same object.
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

public final class ItemRedPackRewardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMain;

  @NonNull
  public final ImageView ivCheckBottom;

  @NonNull
  public final ImageView ivCheckTop;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tips;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final FrameLayout viewGift;

  private ItemRedPackRewardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMain, @NonNull ImageView ivCheckBottom,
      @NonNull ImageView ivCheckTop, @NonNull ImageView ivGift, @NonNull TextView tips,
      @NonNull TextView tvGiftNum, @NonNull TextView tvNum, @NonNull FrameLayout viewGift) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.ivCheckBottom = ivCheckBottom;
    this.ivCheckTop = ivCheckTop;
    this.ivGift = ivGift;
    this.tips = tips;
    this.tvGiftNum = tvGiftNum;
    this.tvNum = tvNum;
    this.viewGift = viewGift;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRedPackRewardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRedPackRewardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation; attachToParent then
    // adds the view with addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.item_red_pack_reward, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRedPackRewardBinding bind(@NonNull View rootView) {
    // Breaks out at the first missing view; its ID goes into the error.
    int id;
    missingId: {
      // Taken from the root directly rather than found by ID, so it needs no null check; the cast
      // throws ClassCastException before any lookup if the root is not a ConstraintLayout.
      ConstraintLayout clMain = (ConstraintLayout) rootView;

      // The order here decides which ID the error names: with iv_gift and tips both absent,
      // iv_gift is reported.
      id = R.id.iv_check_bottom;
      ImageView ivCheckBottom = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckBottom == null) {
        break missingId;
      }

      id = R.id.iv_check_top;
      ImageView ivCheckTop = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckTop == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = ViewBindings.findChildViewById(rootView, id);
      if (tips == null) {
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

      id = R.id.view_gift;
      // view_gift is matched as a FrameLayout and is the last check, so passing it means all seven
      // children exist.
      FrameLayout viewGift = ViewBindings.findChildViewById(rootView, id);
      if (viewGift == null) {
        break missingId;
      }

      return new ItemRedPackRewardBinding((ConstraintLayout) rootView, clMain, ivCheckBottom,
          ivCheckTop, ivGift, tips, tvGiftNum, tvNum, viewGift);
    }
    // Produces a name like com.jaldaro.app:id/iv_gift for the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
