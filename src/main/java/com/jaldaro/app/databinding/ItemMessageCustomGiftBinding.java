/*
 * Binds the item_message_custom_gift layout: a RelativeLayout root with an image, a gift container
 * and three text views. inflate creates and optionally attaches the tree, then bind looks up the
 * five children in order. bind builds the binding, or throws a NullPointerException naming the
 * first child that is missing.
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

public final class ItemMessageCustomGiftBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain ImageView, so any ImageView subclass under iv_img binds here.
   */
  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final RelativeLayout layoutGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftPrice;

  @NonNull
  public final TextView tvTip;

  private ItemMessageCustomGiftBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull RelativeLayout layoutGift, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftPrice, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.layoutGift = layoutGift;
    this.tvGiftName = tvGiftName;
    this.tvGiftPrice = tvGiftPrice;
    this.tvTip = tvTip;
  }

  @NonNull
  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageCustomGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMessageCustomGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is left to addView, so the binding is
    // built from the same root either way, and parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.item_message_custom_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageCustomGiftBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.iv_img;
      // findChildViewById skips the root and searches its children's subtrees. A null result jumps
      // past the constructor to the throw.
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.layout_gift;
      RelativeLayout layoutGift = ViewBindings.findChildViewById(rootView, id);
      if (layoutGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_gift_price;
      TextView tvGiftPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPrice == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a RelativeLayout is reported as a
      // ClassCastException, and only after all five lookups succeed.
      return new ItemMessageCustomGiftBinding((RelativeLayout) rootView, ivImg, layoutGift,
          tvGiftName, tvGiftPrice, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
