/*
 * Gives typed access to the dialog_welfare_user_detail layout: a ConstraintLayout root holding two
 * images and one text. The inflate overloads create the tree from the layout resource and call
 * bind. bind looks up the three children in the order iv_del, iv_sure, tv_text and returns a
 * holder only when all three are present.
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

public final class DialogWelfareUserDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivSure;

  @NonNull
  public final TextView tvText;

  private DialogWelfareUserDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDel, @NonNull ImageView ivSure, @NonNull TextView tvText) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivSure = ivSure;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWelfareUserDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWelfareUserDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params without attaching; an attachToParent of true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_welfare_user_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWelfareUserDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_sure;
      // A view with this id that is not an ImageView throws ClassCastException at this assignment
      // instead of taking the missing-id path.
      ImageView ivSure = ViewBindings.findChildViewById(rootView, id);
      if (ivSure == null) {
        break missingId;
      }

      id = R.id.tv_text;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      return new DialogWelfareUserDetailBinding((ConstraintLayout) rootView, ivDel, ivSure, tvText);
    }
    // Reaching this line means one lookup returned null; id names that child, and the
    // NullPointerException carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
