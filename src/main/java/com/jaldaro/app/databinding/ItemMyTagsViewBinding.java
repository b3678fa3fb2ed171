/*
 * Binds item_my_tags_view, whose root is a single TextView, so there are no children to look up.
 * bind reuses the root as tvTags. The only failures are a null root or a root that is not a
 * TextView.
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

public final class ItemMyTagsViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTags;

  private ItemMyTagsViewBinding(@NonNull TextView rootView, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyTagsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_tags_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyTagsViewBinding bind(@NonNull View rootView) {
    // Casting null would succeed and produce a holder with null fields. A null root is therefore
    // rejected here, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvTags and getRoot() return the same object; a root of another view class throws
    // ClassCastException here.
    TextView tvTags = (TextView) rootView;

    return new ItemMyTagsViewBinding((TextView) rootView, tvTags);
  }
}
