/*
 * Gives typed access to the dialog_youth_mode layout: a ConstraintLayout root with two texts.
 * inflate creates the tree from the layout resource and passes it to bind. bind looks up
 * tv_setting_detail and then tv_sure, and throws naming the first of the two that is absent.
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

public final class DialogYouthModeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSettingDetail;

  @NonNull
  public final TextView tvSure;

  private DialogYouthModeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSettingDetail, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvSettingDetail = tvSettingDetail;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYouthModeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYouthModeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root for bind; the root is then added to
    // parent only when attachToParent is true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_youth_mode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYouthModeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.tv_setting_detail;
      TextView tvSettingDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingDetail == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      // This lookup runs only when tv_setting_detail was found, so with both views missing the
      // exception names tv_setting_detail.
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // ConstraintLayout.
      return new DialogYouthModeBinding((ConstraintLayout) rootView, tvSettingDetail, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
