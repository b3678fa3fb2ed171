/*
 * Binds the item_account_day_detail layout, a LinearLayout root with two TextViews, to final
 * fields. inflate creates the tree and bind resolves both ids, returning a binding only when both
 * exist and otherwise throwing with the missing id's name.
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

public final class ItemAccountDayDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvTotalTitle;

  /**
   * Reached only from bind once both lookups succeed, so neither field is null.
   */
  private ItemAccountDayDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView tvTotal,
      @NonNull TextView tvTotalTitle) {
    this.rootView = rootView;
    this.tvTotal = tvTotal;
    this.tvTotalTitle = tvTotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAccountDayDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAccountDayDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; addView attaches the root when asked, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_account_day_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAccountDayDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // A missing tv_total stops the block before this lookup, so the error names tv_total even
      // when tv_total_title is also absent.
      id = R.id.tv_total_title;
      TextView tvTotalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTitle == null) {
        break missingId;
      }

      return new ItemAccountDayDetailBinding((LinearLayout) rootView, tvTotal, tvTotalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
