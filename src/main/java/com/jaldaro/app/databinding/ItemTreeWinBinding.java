/*
 * Gives typed access to item_tree_win: a RelativeLayout root, five required children found by ID,
 * and rlMain, which is the root itself rather than a child. inflate builds the tree and delegates
 * to bind. bind checks iv_center and iv_gift, takes rlMain from the root, then checks tv_coin,
 * tv_name and tv_num, throwing with the first missing ID's resource name. getRoot and rlMain
 * therefore return the same RelativeLayout.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemTreeWinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivCenter;

  @NonNull
  public final ImageView ivGift;

  /**
   * Never looked up by ID; bind assigns the root to it, so changes made through rlMain affect the
   * view returned by getRoot().
   */
  @NonNull
  public final RelativeLayout rlMain;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvNum;

  private ItemTreeWinBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCenter,
      @NonNull ImageView ivGift, @NonNull RelativeLayout rlMain, @NonNull TextView tvCoin,
      @NonNull VipNickTextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.ivCenter = ivCenter;
    this.ivGift = ivGift;
    this.rlMain = rlMain;
    this.tvCoin = tvCoin;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeWinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, leaving the root's container layout
    // parameters unset.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeWinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false gives the root parent-style layout
    // parameters; the explicit addView then attaches it only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_tree_win, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeWinBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_center;
      ImageView ivCenter = ViewBindings.findChildViewById(rootView, id);
      if (ivCenter == null) {
        break missingId;
      }

      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      // The root view itself is the rlMain layout.
      RelativeLayout rlMain = (RelativeLayout) rootView;

      // id is not reassigned for rlMain, so if the root cast above fails the error is
      // ClassCastException, not the missing-view message.
      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_num;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ItemTreeWinBinding((RelativeLayout) rootView, ivCenter, ivGift, rlMain, tvCoin,
          tvName, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
