/*
 * Binds the item_dynamic_like layout: a ConstraintLayout root with three required views, a
 * CirImageView head image, a VipNickTextView name and a TextView time. Both inflate overloads hand
 * the inflated root to bind. bind finds all three before calling the private constructor, so every
 * instance has non-null fields.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemDynamicLikeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemDynamicLikeBinding(@NonNull ConstraintLayout rootView,
      @NonNull CirImageView ivHead, @NonNull VipNickTextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDynamicLikeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDynamicLikeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation; attaching, if asked for, happens
    // next. With attachToParent true, the parent must be non-null.
    View root = inflater.inflate(R.layout.item_dynamic_like, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDynamicLikeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order iv_head, tv_name, tv_time. The first null records its ID and breaks
    // out, so if both iv_head and tv_time are missing, only iv_head is reported.
    missingId: {
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, R.id.iv_head);
      if (ivHead == null) {
        id = R.id.iv_head;
        break missingId;
      }

      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }

      TextView tvTime = ViewBindings.findChildViewById(rootView, R.id.tv_time);
      if (tvTime == null) {
        id = R.id.tv_time;
        break missingId;
      }

      // Reached only when all three views were found. The cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new ItemDynamicLikeBinding((ConstraintLayout) rootView, ivHead, tvName, tvTime);
    }
    // The message carries the full package:id/entry name of the one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
