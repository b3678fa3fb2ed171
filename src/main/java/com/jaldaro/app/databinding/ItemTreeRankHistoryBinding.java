/*
 * Wraps item_tree_rank_history: a ConstraintLayout root holding one ImageView and three TextViews,
 * all required. inflate builds the tree and passes it to bind, which searches for iv_gift,
 * tv_cost, tv_gift_name and tv_time in that order. Each ID is assigned to id before its lookup, so
 * a failed search leaves the culprit's ID behind. The result is an immutable holder whose children
 * are read through the public fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ItemTreeRankHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvTime;

  private ItemTreeRankHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGift, @NonNull TextView tvCost, @NonNull TextView tvGiftName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvCost = tvCost;
    this.tvGiftName = tvGiftName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeRankHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeRankHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tree_rank_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeRankHistoryBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // iv_gift is checked first, so a layout missing every child reports iv_gift.
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // All four children were found at this point; only the root cast to ConstraintLayout can
      // still fail.
      return new ItemTreeRankHistoryBinding((ConstraintLayout) rootView, ivGift, tvCost,
          tvGiftName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching that type will also catch a missing
    // required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
