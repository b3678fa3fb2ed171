/*
 * Inflates or binds dialog_anti_fraud, whose RelativeLayout root holds one required child. That
 * child is an ImageView stored in contentLayout. bind returns a binding only when that image is
 * found below the root.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class DialogAntiFraudBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView contentLayout;

  private DialogAntiFraudBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView contentLayout) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAntiFraudBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAntiFraudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The addView step that follows does, so a true flag needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_anti_fraud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAntiFraudBinding bind(@NonNull View rootView) {
    // There is only one lookup, so when the exception is thrown it always names content_layout.
    int id;
    missingId: {
      id = R.id.content_layout;
      // The result must be an ImageView. A view with this id of another type throws a
      // ClassCastException on assignment instead.
      ImageView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The root is cast only after the image is found, so a root that is not a RelativeLayout
      // fails here.
      return new DialogAntiFraudBinding((RelativeLayout) rootView, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
