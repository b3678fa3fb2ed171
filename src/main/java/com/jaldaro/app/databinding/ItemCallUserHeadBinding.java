/*
 * Holds references to the views of the item_call_user_head layout. Its ConstraintLayout root
 * doubles as the clUserHead field, so clUserHead and getRoot return the same object. Both inflate
 * methods end in bind, which casts the root and then looks up the six remaining views in field
 * order. It builds the binding only when all six are found; a missing view stops the lookups at
 * once and throws with the name of that view's ID.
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
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.widget.VipNickTextView;

public final class ItemCallUserHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clUserHead;

  @NonNull
  public final CirImageView ivUserHead;

  /**
   * Typed as a plain View, so any view class with the line_city ID satisfies the lookup.
   */
  @NonNull
  public final View lineCity;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvHeartValue;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final VipNickTextView tvName;

  private ItemCallUserHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUserHead, @NonNull CirImageView ivUserHead,
      @NonNull View lineCity, @NonNull TextView tvAge, @NonNull TextView tvCity,
      @NonNull TextView tvHeartValue, @NonNull TextView tvLevel, @NonNull VipNickTextView tvName) {
    this.rootView = rootView;
    this.clUserHead = clUserHead;
    this.ivUserHead = ivUserHead;
    this.lineCity = lineCity;
    this.tvAge = tvAge;
    this.tvCity = tvCity;
    this.tvHeartValue = tvHeartValue;
    this.tvLevel = tvLevel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallUserHeadBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation: the root gets no parent layout params, and the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallUserHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_call_user_head, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallUserHeadBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a lookup breaks out of this block, id names the view
    // that was absent.
    missingId: {
      // Taken by cast rather than lookup, because findChildViewById searches only below the root
      // and never matches the root's own ID. If the root is not a ConstraintLayout, this cast
      // throws ClassCastException before any lookup.
      ConstraintLayout clUserHead = (ConstraintLayout) rootView;

      id = R.id.iv_user_head;
      CirImageView ivUserHead = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHead == null) {
        break missingId;
      }

      id = R.id.line_city;
      View lineCity = ViewBindings.findChildViewById(rootView, id);
      if (lineCity == null) {
        break missingId;
      }

      id = R.id.tv_age;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = ViewBindings.findChildViewById(rootView, id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_heart_value;
      TextView tvHeartValue = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartValue == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      VipNickTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemCallUserHeadBinding((ConstraintLayout) rootView, clUserHead, ivUserHead,
          lineCity, tvAge, tvCity, tvHeartValue, tvLevel, tvName);
    }
    // Only the first absent view is named. For example, if tv_age and tv_level are both missing,
    // the break at tv_age stops the search and the message carries the name of tv_age.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
