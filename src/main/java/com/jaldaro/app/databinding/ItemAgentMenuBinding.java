/*
 * Inflates or binds the item_agent_menu layout and holds its root LinearLayout plus two required
 * children, ll_menu_item and tv_title. Both inflate overloads pass the fresh tree to bind, which
 * builds the holder only if both children are found.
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

public final class ItemAgentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llMenuItem;

  @NonNull
  public final TextView tvTitle;

  private ItemAgentMenuBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMenuItem,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llMenuItem = llMenuItem;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAgentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAgentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attaching is left to the check below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_agent_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAgentMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_menu_item;
      // findChildViewById searches only below the root, so ll_menu_item is a separate
      // LinearLayout, and getRoot and llMenuItem return different views.
      LinearLayout llMenuItem = ViewBindings.findChildViewById(rootView, id);
      if (llMenuItem == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemAgentMenuBinding((LinearLayout) rootView, llMenuItem, tvTitle);
    }
    // id holds whichever of the two IDs was last assigned, which is the one that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
