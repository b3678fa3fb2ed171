/*
 * Binds the item_home_photo_list layout, whose root is itself a RoundedImagView, so there are no
 * child lookups: bind checks for null, casts the root and stores the same view as both rootView
 * and img.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundedImagView;

public final class ItemHomePhotoListBinding implements ViewBinding {
  @NonNull
  private final RoundedImagView rootView;

  /**
   * Same object as rootView; there is no separate child view.
   */
  @NonNull
  public final RoundedImagView img;

  private ItemHomePhotoListBinding(@NonNull RoundedImagView rootView,
      @NonNull RoundedImagView img) {
    this.rootView = rootView;
    this.img = img;
  }

  @Override
  @NonNull
  public RoundedImagView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomePhotoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePhotoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_home_photo_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePhotoListBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java, which would otherwise yield a binding holding
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RoundedImagView.
    RoundedImagView img = (RoundedImagView) rootView;

    return new ItemHomePhotoListBinding((RoundedImagView) rootView, img);
  }
}
