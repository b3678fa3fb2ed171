/*
 * Binds the item_bind_icon layout, whose root ImageView is also exposed as ivIcon. Both inflate
 * overloads create the view and hand it to bind, which does no child lookup.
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

public final class ItemBindIconBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView ivIcon;

  private ItemBindIconBinding(@NonNull ImageView rootView, @NonNull ImageView ivIcon) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBindIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBindIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's layout params. The view is attached below when requested,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_bind_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBindIconBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");

    // Root and ivIcon are one object, so changes made through either field affect the same view.
    return new ItemBindIconBinding((ImageView) rootView, (ImageView) rootView);
  }
}
