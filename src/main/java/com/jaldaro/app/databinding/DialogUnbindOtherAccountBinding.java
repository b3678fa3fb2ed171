/*
 * Provides typed fields for the dialog_unbind_other_account layout: a delete image plus cancel and
 * confirm text views inside a RoundLinearLayout root. A caller inflates through either inflate
 * overload or binds an existing root. All paths meet in bind, which looks up each view by id in
 * order and throws at the first missing one, so every returned holder is fully populated.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundLinearLayout;

public final class DialogUnbindOtherAccountBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private DialogUnbindOtherAccountBinding(@NonNull RoundLinearLayout rootView,
      @NonNull ImageView ivDel, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUnbindOtherAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindOtherAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Calling the one-argument overload is the same as passing a null parent and false here, so
    // the root is created with no parent and no layout params generated for one.
    View root = inflater.inflate(R.layout.dialog_unbind_other_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindOtherAccountBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The order iv_del, tv_cancel, tv_sure decides which id the exception names when more than
      // one is absent.
      id = R.id.iv_del;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // All three views were found above; a root that is not a RoundLinearLayout throws
      // ClassCastException at this cast.
      return new DialogUnbindOtherAccountBinding((RoundLinearLayout) rootView, ivDel, tvCancel,
          tvSure);
    }
    // A layout lacking iv_del produces a NullPointerException whose message is the fixed prefix
    // followed by iv_del's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
