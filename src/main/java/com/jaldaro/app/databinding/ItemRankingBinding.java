/*
 * Inflates item_ranking and exposes its ConstraintLayout root, the CirImageView iv_head, the
 * VipNickTextView tv_name and the TextViews tv_hint, tv_id and tv_sex. The inflate overloads
 * create the view tree and pass its root to bind, which finds all five children once and throws if
 * any is absent, so every field of a built binding is non-null.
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

public final class ItemRankingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final VipNickTextView tvName;

  @NonNull
  public final TextView tvSex;

  private ItemRankingBinding(@NonNull ConstraintLayout rootView, @NonNull CirImageView ivHead,
      @NonNull TextView tvHint, @NonNull TextView tvId, @NonNull VipNickTextView tvName,
      @NonNull TextView tvSex) {
    this.rootView = rootView;
    this.ivHead = ivHead;
    this.tvHint = tvHint;
    this.tvId = tvId;
    this.tvName = tvName;
    this.tvSex = tvSex;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params while attaching is deferred to the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_ranking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups follow a fixed order, so only the first missing child is named; a layout lacking
    // both tv_id and tv_sex reports tv_id.
    missingId: {
      id = R.id.iv_head;
      // The assignments to CirImageView here and VipNickTextView below check the found view's
      // type; a view of another type under that id throws ClassCastException rather than the
      // missing-view error.
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_id;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_sex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException.
      return new ItemRankingBinding((ConstraintLayout) rootView, ivHead, tvHint, tvId, tvName,
          tvSex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
