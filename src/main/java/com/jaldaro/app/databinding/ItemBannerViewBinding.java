/*
 * Binds the item_banner_view layout, whose root is itself the only image view. The holder's root
 * and ivImg are therefore the same ImageView, and no child lookup is done.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldaro.app.R;

import java.util.Objects;

public final class ItemBannerViewBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivImg;

  private ItemBannerViewBinding(@NonNull ImageView rootView, @NonNull ImageView ivImg) {
    this.rootView = rootView;
    this.ivImg = ivImg;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_banner_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerViewBinding bind(@NonNull View rootView) {
    // There is no ID lookup to fail here, so a null root is caught explicitly with a
    // NullPointerException naming rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The same view is passed twice; it must be an ImageView or the cast throws.
    return new ItemBannerViewBinding((ImageView) rootView, (ImageView) rootView);
  }
}
