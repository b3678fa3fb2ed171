/*
 * Holds typed references to the views of the item_tel_state layout. inflate builds that layout and
 * hands its root to bind, which looks up the three required children by ID. bind either wraps them
 * with the root in a new instance or throws naming the first missing ID. Instances are immutable
 * once built, and callers reach the tree through getRoot and the public fields.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ItemTelStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogoLelf;

  @NonNull
  public final ImageView ivLogoRight;

  @NonNull
  public final TextView tvTitle;

  private ItemTelStateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogoLelf,
      @NonNull ImageView ivLogoRight, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivLogoLelf = ivLogoLelf;
    this.ivLogoRight = ivLogoRight;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTelStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTelStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters are applied to the new root; attachment
    // happens separately below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_tel_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTelStateBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, so id holds the ID of the view that just failed whenever the
      // block is left by break.
      id = R.id.iv_logo_lelf;
      ImageView ivLogoLelf = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoLelf == null) {
        break missingId;
      }

      id = R.id.iv_logo_right;
      ImageView ivLogoRight = ViewBindings.findChildViewById(rootView, id);
      if (ivLogoRight == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ItemTelStateBinding((RelativeLayout) rootView, ivLogoLelf, ivLogoRight, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
