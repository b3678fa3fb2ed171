/*
 * Gives typed access to the three children of the item_ud_gift_view layout, so callers don't look
 * up views by ID. The inflate overloads build the layout and pass its root to bind, and bind can
 * also be called directly on a root that is already inflated. bind looks up each required child by
 * ID in a fixed order and stops at the first one that is missing, so any binding it returns holds
 * all three views. iv_gift is typed as the app's CirImageView.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public final class ItemUdGiftViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CirImageView ivGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvValue;

  private ItemUdGiftViewBinding(@NonNull LinearLayout rootView, @NonNull CirImageView ivGift,
      @NonNull TextView tvGiftName, @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.ivGift = ivGift;
    this.tvGiftName = tvGiftName;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUdGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, LayoutInflater has nothing to resolve the root's layout_ attributes
    // against, so those attributes are dropped; pass a parent when the item's size rules matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUdGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and parent only supplies layout parameters;
    // attaching is done in the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_ud_gift_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUdGiftViewBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // A failed lookup leaves this block with id still holding the ID that was searched for.
    // Example: if tv_gift_name is absent, iv_gift was already found, tv_value is never searched,
    // and the exception names tv_gift_name.
    missingId: {
      id = R.id.iv_gift;
      CirImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.tv_gift_name;
      TextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      // The cast means a root that is not a LinearLayout fails here with ClassCastException
      // instead of the missing-view exception.
      return new ItemUdGiftViewBinding((LinearLayout) rootView, ivGift, tvGiftName, tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
