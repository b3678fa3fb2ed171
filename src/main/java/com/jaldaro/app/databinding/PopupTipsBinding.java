/*
 * Binds the popup_tips layout to four typed TextView fields under a LinearLayout root. Both
 * inflate overloads lead into bind, which can also be called on an already inflated tree. bind
 * looks up dialog_cancel, dialog_determine, dialog_title and remark in that order and builds the
 * instance only if each is present, so the fields are never null once it is constructed.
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

public final class PopupTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dialogCancel;

  @NonNull
  public final TextView dialogDetermine;

  @NonNull
  public final TextView dialogTitle;

  @NonNull
  public final TextView remark;

  private PopupTipsBinding(@NonNull LinearLayout rootView, @NonNull TextView dialogCancel,
      @NonNull TextView dialogDetermine, @NonNull TextView dialogTitle, @NonNull TextView remark) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogDetermine = dialogDetermine;
    this.dialogTitle = dialogTitle;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and false, so the result is detached and has no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popup_tips, parent, false);
    // Attaching happens here rather than inside the inflater call, so the root is added once; with
    // attachToParent true and a null parent, this call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupTipsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A null lookup leaves the block early with id naming the missing view; a missing
    // dialog_title, for instance, stops the search before remark is tried.
    missingId: {
      id = R.id.dialog_cancel;
      TextView dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_determine;
      TextView dialogDetermine = ViewBindings.findChildViewById(rootView, id);
      if (dialogDetermine == null) {
        break missingId;
      }

      id = R.id.dialog_title;
      TextView dialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitle == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // This point is reached only when all four lookups succeeded; the root itself is cast to
      // LinearLayout, so a different root type throws ClassCastException.
      return new PopupTipsBinding((LinearLayout) rootView, dialogCancel, dialogDetermine,
          dialogTitle, remark);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
