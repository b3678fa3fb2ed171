/*
 * Binds the remove_comment_dialog layout to a LinearLayout, two TextViews and a plain View; the
 * root is the app's RoundLinearLayout. inflate produces the tree and passes it to bind. bind looks
 * up ll_top, tv_cancal, tv_del and v_line in that order and constructs the binding only when every
 * one is found, so the public fields are non-null once the object exists.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundLinearLayout;

public final class RemoveCommentDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvCancal;

  @NonNull
  public final TextView tvDel;

  @NonNull
  public final View vLine;

  private RemoveCommentDialogBinding(@NonNull RoundLinearLayout rootView,
      @NonNull LinearLayout llTop, @NonNull TextView tvCancal, @NonNull TextView tvDel,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.llTop = llTop;
    this.tvCancal = tvCancal;
    this.tvDel = tvDel;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    // Returns the narrower RoundLinearLayout type, so callers can use its methods without a cast.
    return rootView;
  }

  @NonNull
  public static RemoveCommentDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveCommentDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params; attachment is left to the
    // addView below, which needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.remove_comment_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemoveCommentDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If ll_top and tv_cancal are found but tv_del is not, id is R.id.tv_del when the block is
    // left, and v_line is not searched.
    missingId: {
      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_cancal;
      TextView tvCancal = ViewBindings.findChildViewById(rootView, id);
      if (tvCancal == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = ViewBindings.findChildViewById(rootView, id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The root must be a RoundLinearLayout; a root of another class fails this cast even though
      // every child was found.
      return new RemoveCommentDialogBinding((RoundLinearLayout) rootView, llTop, tvCancal, tvDel,
          vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
