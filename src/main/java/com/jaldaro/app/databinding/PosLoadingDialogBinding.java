/*
 * Binds the pos_loading_dialog layout, whose single looked-up child is an AVLoadingIndicatorView
 * inside a LinearLayout root. inflate creates the tree and passes it to bind, which requires that
 * one child to exist before constructing the instance.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.loadingview.AVLoadingIndicatorView;

public final class PosLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AVLoadingIndicatorView dy3;

  private PosLoadingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AVLoadingIndicatorView dy3) {
    this.rootView = rootView;
    this.dy3 = dy3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PosLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PosLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the optional addView below is the only place the root joins
    // parent; that call needs parent non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pos_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PosLoadingDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // With a single lookup, the only way to reach the throw is a missing dy3, so the message
    // always names that id.
    missingId: {
      id = R.id.dy3;
      AVLoadingIndicatorView dy3 = ViewBindings.findChildViewById(rootView, id);
      if (dy3 == null) {
        break missingId;
      }

      // The root must be a LinearLayout; its type is first checked by this cast.
      return new PosLoadingDialogBinding((LinearLayout) rootView, dy3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
