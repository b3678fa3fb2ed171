/*
 * Inflates item_pub_image and holds its ConstraintLayout root, the ImageViews iv_close and
 * iv_play_state, and the RoundedImagView iv_image. Callers either inflate through one of the two
 * overloads or hand an existing view to bind; both paths end in bind's lookups, after which the
 * fields are fixed.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundedImagView;

public final class ItemPubImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundedImagView ivImage;

  @NonNull
  public final ImageView ivPlayState;

  private ItemPubImageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivClose,
      @NonNull RoundedImagView ivImage, @NonNull ImageView ivPlayState) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.ivPlayState = ivPlayState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPubImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPubImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root the parent's layout params; the
    // addView below then attaches it, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_pub_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPubImageBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first null result skips the rest, so the error names only the earliest missing id among
    // iv_close, iv_image and iv_play_state.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_image;
      // The result is assigned straight to RoundedImagView; if the view with that id is some other
      // type, a ClassCastException is thrown here rather than the missing-view error.
      RoundedImagView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_play_state;
      ImageView ivPlayState = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayState == null) {
        break missingId;
      }

      return new ItemPubImageBinding((ConstraintLayout) rootView, ivClose, ivImage, ivPlayState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
