/*
 * Inflates or wraps fragment_login_supply_sex and holds three TextViews under a ConstraintLayout
 * root. The inflate overloads lead to bind, which resolves tv_man, tv_next and tv_woman in that
 * order. It throws a NullPointerException naming the first absent one, and otherwise returns the
 * holder.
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

public final class FragmentLoginSupplySexBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvMan;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvWoman;

  /**
   * Only bind constructs instances, after all three lookups have succeeded.
   */
  private FragmentLoginSupplySexBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvMan, @NonNull TextView tvNext, @NonNull TextView tvWoman) {
    this.rootView = rootView;
    this.tvMan = tvMan;
    this.tvNext = tvNext;
    this.tvWoman = tvWoman;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginSupplySexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginSupplySexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is withheld from the inflater so that addView attaches exactly once; with it
    // true and parent null, addView throws.
    View root = inflater.inflate(R.layout.fragment_login_supply_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginSupplySexBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.tv_man;
      // Each lookup searches rootView's descendants, and a null result jumps straight past the
      // constructor to the error path.
      TextView tvMan = ViewBindings.findChildViewById(rootView, id);
      if (tvMan == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_woman;
      TextView tvWoman = ViewBindings.findChildViewById(rootView, id);
      if (tvWoman == null) {
        break missingId;
      }

      // Requires a ConstraintLayout root, otherwise this cast throws ClassCastException.
      return new FragmentLoginSupplySexBinding((ConstraintLayout) rootView, tvMan, tvNext,
          tvWoman);
    }
    // id still holds the failing lookup here, because every path into this line comes from a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
