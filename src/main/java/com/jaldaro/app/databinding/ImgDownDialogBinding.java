/*
 * Binds the img_down_dialog layout, rooted at a RoundLinearLayout, to three TextViews, a
 * LinearLayout and one plain View. inflate builds the tree and bind resolves the five ids in
 * order, constructing the binding only when each is found and otherwise throwing with the first
 * absent id's name.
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

public final class ImgDownDialogBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView delete;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView tvTop;

  @NonNull
  public final TextView tvTopHint;

  /**
   * Typed as plain View, so only View methods are available, and bind accepts whatever view class
   * carries the v_line id.
   */
  @NonNull
  public final View vLine;

  private ImgDownDialogBinding(@NonNull RoundLinearLayout rootView, @NonNull TextView delete,
      @NonNull LinearLayout llTop, @NonNull TextView tvTop, @NonNull TextView tvTopHint,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.delete = delete;
    this.llTop = llTop;
    this.tvTop = tvTop;
    this.tvTopHint = tvTopHint;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImgDownDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImgDownDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only contributes layout params; adding to it happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.img_down_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImgDownDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If delete exists but ll_top does not, the break leaves id as R.id.ll_top and the message
      // names that resource.
      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = ViewBindings.findChildViewById(rootView, id);
      if (tvTop == null) {
        break missingId;
      }

      id = R.id.tv_top_hint;
      TextView tvTopHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTopHint == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast requires the passed root to be a RoundLinearLayout.
      return new ImgDownDialogBinding((RoundLinearLayout) rootView, delete, llTop, tvTop,
          tvTopHint, vLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
