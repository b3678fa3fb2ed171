/*
 * Binds item_tv_wall_list, a ConstraintLayout root with three required ImageViews and one
 * TextView. inflate creates the tree and passes its root to bind. bind finds iv_is_top,
 * iv_wall_gift, iv_wall_head and tv_wall_content in that order and either returns the immutable
 * binding or throws a NullPointerException naming the first ID not found.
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

public final class ItemTvWallListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * All four child fields are set only through bind, which ensures each is non-null before the
   * private constructor runs.
   */
  @NonNull
  public final ImageView ivIsTop;

  @NonNull
  public final ImageView ivWallGift;

  @NonNull
  public final ImageView ivWallHead;

  @NonNull
  public final TextView tvWallContent;

  private ItemTvWallListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivIsTop,
      @NonNull ImageView ivWallGift, @NonNull ImageView ivWallHead,
      @NonNull TextView tvWallContent) {
    this.rootView = rootView;
    this.ivIsTop = ivIsTop;
    this.ivWallGift = ivWallGift;
    this.ivWallHead = ivWallHead;
    this.tvWallContent = tvWallContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTvWallListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTvWallListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout parameters here; attaching is left to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_tv_wall_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTvWallListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_is_top;
      ImageView ivIsTop = ViewBindings.findChildViewById(rootView, id);
      if (ivIsTop == null) {
        break missingId;
      }

      id = R.id.iv_wall_gift;
      ImageView ivWallGift = ViewBindings.findChildViewById(rootView, id);
      if (ivWallGift == null) {
        break missingId;
      }

      id = R.id.iv_wall_head;
      ImageView ivWallHead = ViewBindings.findChildViewById(rootView, id);
      if (ivWallHead == null) {
        break missingId;
      }

      // The sole TextView lookup is last, so it is reached only after all three images were found.
      id = R.id.tv_wall_content;
      TextView tvWallContent = ViewBindings.findChildViewById(rootView, id);
      if (tvWallContent == null) {
        break missingId;
      }

      return new ItemTvWallListBinding((ConstraintLayout) rootView, ivIsTop, ivWallGift, ivWallHead,
          tvWallContent);
    }
    // Example: if iv_wall_head is absent, id was set to R.id.iv_wall_head before the break, and
    // its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
