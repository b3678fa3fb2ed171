/*
 * Binds a layout that is inflated straight into a caller-supplied parent. The binding's root is
 * that parent, not a view created here, and it exposes no child views.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jaldaro.app.R;

/**
 * The type Item dynamic new details head binding.
 */
public final class ItemDynamicNewDetailsHeadBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemDynamicNewDetailsHeadBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicNewDetailsHeadBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The check runs even though parent is annotated non-null. The two-argument inflate below
    // attaches the content to parent and returns parent, which bind then wraps as the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.item_dynamic_new_details_head, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemDynamicNewDetailsHeadBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemDynamicNewDetailsHeadBinding(rootView);
  }
}
