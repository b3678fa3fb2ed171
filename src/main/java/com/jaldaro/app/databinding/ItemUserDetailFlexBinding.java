/*
 * Binds the item_user_detail_flex layout, which consists only of a TextView root. bind checks that
 * the root is not null and casts it, so tvTag and getRoot() refer to the same view. inflate
 * inflates detached and then calls bind, attaching the root to parent only when asked.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldaro.app.R;

public final class ItemUserDetailFlexBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTag;

  private ItemUserDetailFlexBinding(@NonNull TextView rootView, @NonNull TextView tvTag) {
    this.rootView = rootView;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDetailFlexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDetailFlexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached so that bind receives the item's own root; parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.item_user_detail_flex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDetailFlexBinding bind(@NonNull View rootView) {
    // Java allows null to be cast, so this check is the only thing stopping a binding with null
    // fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Casting here throws ClassCastException if the root is not a TextView.
    TextView tvTag = (TextView) rootView;

    return new ItemUserDetailFlexBinding((TextView) rootView, tvTag);
  }
}
