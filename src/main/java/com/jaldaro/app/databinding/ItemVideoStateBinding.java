/*
 * Gives typed access to the item_video_state layout: a RelativeLayout root holding two image views
 * and a title text. inflate builds the tree and passes its root to bind. bind finds the three
 * children in order and creates the binding only when all of them are present.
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

public final class ItemVideoStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivLogoLelf;

  @NonNull
  public final ImageView ivLogoRight;

  @NonNull
  public final TextView tvTitle;

  private ItemVideoStateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivLogoLelf,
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
  public static ItemVideoStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVideoStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; attachment happens through addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_video_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVideoStateBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view in the
    // order iv_logo_lelf, iv_logo_right, tv_title.
    missingId: {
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

      // The root must be a RelativeLayout, or the cast throws ClassCastException after all lookups
      // have passed.
      return new ItemVideoStateBinding((RelativeLayout) rootView, ivLogoLelf, ivLogoRight, tvTitle);
    }
    // The id becomes its full resource name so the exception message names the absent entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
