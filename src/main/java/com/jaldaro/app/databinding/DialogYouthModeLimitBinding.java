/*
 * Gives typed access to the dialog_youth_mode_limit layout: a ConstraintLayout root with a single
 * text. inflate creates the tree from the layout resource and passes it to bind, which returns a
 * holder only when that text is present.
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

public final class DialogYouthModeLimitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvSure;

  private DialogYouthModeLimitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYouthModeLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYouthModeLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that bind gets the inflated root; when attachToParent is true the root
    // is added to parent afterwards.
    View root = inflater.inflate(R.layout.dialog_youth_mode_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYouthModeLimitBinding bind(@NonNull View rootView) {
    // With only one required child, no labeled block is needed: the lookup and the throw sit
    // inline and produce the same message form, ending in tv_sure's full resource name.
    int id = R.id.tv_sure;
    TextView tvSure = ViewBindings.findChildViewById(rootView, id);
    if (tvSure == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // This is reached only when tv_sure was found; the cast still throws ClassCastException if the
    // root is not a ConstraintLayout.
    return new DialogYouthModeLimitBinding((ConstraintLayout) rootView, tvSure);
  }
}
