/*
 * Gives typed access to the children of the item_ud_gift_view_from_wall layout. The layout matches
 * the plain gift item in shape, but here iv_gift is a plain ImageView. Both inflate overloads end
 * in bind, which resolves iv_gift, tv_gift_name and tv_value in that order and throws at the first
 * one it cannot find. Callers therefore get either a complete binding or an exception, never a
 * binding with null views.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ItemUdGiftViewFromWallBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvValue;

  private ItemUdGiftViewFromWallBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivGift,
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
  public static ItemUdGiftViewFromWallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not applied, and the view is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUdGiftViewFromWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is always detached so that bind sees the item's own root; attaching to parent
    // happens only afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_ud_gift_view_from_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUdGiftViewFromWallBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out with id set to the missing view's ID, and later IDs are not
    // checked. If the view with tv_value is absent, both earlier views are found first, and the
    // error names tv_value.
    missingId: {
      id = R.id.iv_gift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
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

      // This is reached only when all three lookups succeed. The root must be a LinearLayout, or
      // the cast throws ClassCastException.
      return new ItemUdGiftViewFromWallBinding((LinearLayout) rootView, ivGift, tvGiftName,
          tvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
