/*
 * Wraps the single-view item_point layout, whose root is itself the view exposed as point, so no
 * child lookup is needed.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldaro.app.R;

public final class ItemPointBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final View point;

  private ItemPointBinding(@NonNull View rootView, @NonNull View point) {
    this.rootView = rootView;
    this.point = point;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.item_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointBinding bind(@NonNull View rootView) {
    // This binding has no lookup that could fail, so a null root is the only error it reports.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // point and rootView are the same object; changes made through one are seen through the other.
    View point = rootView;

    return new ItemPointBinding(rootView, point);
  }
}
