/*
 * Inflates or binds the item_call_gift layout and holds its root ConstraintLayout, exposed both by
 * getRoot and as clContent, plus three required children. Both inflate overloads pass the new tree
 * to bind. bind builds the holder only when every child is found and otherwise throws, naming the
 * first missing ID.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public final class ItemCallGiftBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object that getRoot returns, not a separate nested layout.
   */
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final CirImageView ivFlyGift;

  @NonNull
  public final TextView tvFlyGiftName;

  @NonNull
  public final TextView tvFlyName;

  private ItemCallGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull CirImageView ivFlyGift,
      @NonNull TextView tvFlyGiftName, @NonNull TextView tvFlyName) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.ivFlyGift = ivFlyGift;
    this.tvFlyGiftName = tvFlyGiftName;
    this.tvFlyName = tvFlyName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. attachToParent then adds the view and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_call_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallGiftBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id, so a break leaves the failing view's ID for the
    // message.
    missingId: {
      // The root layout doubles as the content container.
      ConstraintLayout clContent = (ConstraintLayout) rootView;

      // The root cast happens before this first lookup, so a root of the wrong type fails with
      // ClassCastException before any ID is checked.
      id = R.id.iv_fly_gift;
      CirImageView ivFlyGift = ViewBindings.findChildViewById(rootView, id);
      if (ivFlyGift == null) {
        break missingId;
      }

      id = R.id.tv_fly_gift_name;
      TextView tvFlyGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyGiftName == null) {
        break missingId;
      }

      id = R.id.tv_fly_name;
      TextView tvFlyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFlyName == null) {
        break missingId;
      }

      return new ItemCallGiftBinding((ConstraintLayout) rootView, clContent, ivFlyGift,
          tvFlyGiftName, tvFlyName);
    }
    // Example: with iv_fly_gift found but tv_fly_gift_name missing, id holds R.id.tv_fly_gift_name
    // and tv_fly_name is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
