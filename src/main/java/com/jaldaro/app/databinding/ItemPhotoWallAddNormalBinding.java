/*
 * Inflates item_photo_wall_add_normal and exposes its root ConstraintLayout plus three ImageViews
 * (iv_del, iv_img, iv_play) and the TextView tv_status. The no-parent inflate delegates to the
 * three-argument one, which inflates and optionally attaches before handing the root to bind; bind
 * alone can also wrap a view inflated elsewhere. The binding cannot change once built.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ItemPhotoWallAddNormalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivPlay;

  @NonNull
  public final TextView tvStatus;

  private ItemPhotoWallAddNormalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivImg, @NonNull ImageView ivPlay,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivImg = ivImg;
    this.ivPlay = ivPlay;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoWallAddNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoWallAddNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only consulted for layout params here; attaching happens separately below, so
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_photo_wall_add_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoWallAddNormalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run in field order, and the first missing view ends the search: if iv_img and
    // iv_play were both absent, only iv_img would be reported.
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_play;
      ImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type raises
      // ClassCastException after all four children were found.
      return new ItemPhotoWallAddNormalBinding((ConstraintLayout) rootView, ivDel, ivImg, ivPlay,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
