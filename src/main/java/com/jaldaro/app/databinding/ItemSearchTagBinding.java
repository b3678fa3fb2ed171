/*
 * Binds the item_search_tag layout, a FrameLayout root whose one TextView, tv_choice, is looked up
 * in bind; a missing tv_choice raises a NullPointerException naming its full resource ID.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ItemSearchTagBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvChoice;

  private ItemSearchTagBinding(@NonNull FrameLayout rootView, @NonNull TextView tvChoice) {
    this.rootView = rootView;
    this.tvChoice = tvChoice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so nothing is attached and the root lacks container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView attaches when asked and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.item_search_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchTagBinding bind(@NonNull View rootView) {
    int id = R.id.tv_choice;
    TextView tvChoice = ViewBindings.findChildViewById(rootView, id);
    if (tvChoice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be a FrameLayout, or this cast throws ClassCastException; by this point
    // tvChoice is known to be non-null.
    return new ItemSearchTagBinding((FrameLayout) rootView, tvChoice);
  }
}
