/*
 * Wraps the item_card_tags_view layout, a lone TextView root that also serves as tvTags, so both
 * point at the same view. bind does no child lookups and fails only on a null root or a root that
 * is not a TextView.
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

public final class ItemCardTagsViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvTags;

  private ItemCardTagsViewBinding(@NonNull TextView rootView, @NonNull TextView tvTags) {
    this.rootView = rootView;
    this.tvTags = tvTags;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCardTagsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without parent layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCardTagsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_card_tags_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCardTagsViewBinding bind(@NonNull View rootView) {
    // Rejects a null root, which would otherwise pass the cast and give a binding of nulls.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView id = (TextView) rootView;

    return new ItemCardTagsViewBinding((TextView) rootView, id);
  }
}
