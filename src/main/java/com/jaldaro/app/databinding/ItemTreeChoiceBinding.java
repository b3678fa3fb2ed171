/*
 * Holds the ConstraintLayout root of item_tree_choice together with its two required TextViews,
 * tv_cost and tv_count. inflate creates the layout and hands the root to bind. bind finds both
 * children by ID and builds the binding, or throws with the resource name of the first one
 * missing.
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

public final class ItemTreeChoiceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCount;

  private ItemTreeChoiceBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCost,
      @NonNull TextView tvCount) {
    this.rootView = rootView;
    this.tvCost = tvCost;
    this.tvCount = tvCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTreeChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTreeChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters even though the inflater is told not to attach; attaching
    // is done by addView only when requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_tree_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTreeChoiceBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      // Checked only after tv_cost succeeded, so a failure here reports tv_count.
      if (tvCount == null) {
        break missingId;
      }

      return new ItemTreeChoiceBinding((ConstraintLayout) rootView, tvCost, tvCount);
    }
    // id still refers to a declared resource, so getResourceName can name it, giving a full name
    // that ends in id/tv_cost or id/tv_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
