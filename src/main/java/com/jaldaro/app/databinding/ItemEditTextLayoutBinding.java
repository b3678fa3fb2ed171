/*
 * Wraps one inflated item_edit_text_layout, whose root must be a LinearLayout, and exposes four
 * child views as final fields. inflate produces the root and delegates to bind. bind checks each
 * id in order and throws a NullPointerException naming the first one it cannot find. Only a
 * complete set of views reaches the private constructor.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundRelativeLayout;

/**
 * The type Item edit text layout binding.
 */
public final class ItemEditTextLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDeleteItem;

  @NonNull
  public final RoundRelativeLayout rrlText;

  @NonNull
  public final TextView tvItemTitle;

  @NonNull
  public final TextView tvStatus;

  private ItemEditTextLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDeleteItem,
      @NonNull RoundRelativeLayout rrlText, @NonNull TextView tvItemTitle,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.ivDeleteItem = ivDeleteItem;
    this.rrlText = rrlText;
    this.tvItemTitle = tvItemTitle;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching, so the result is a detached
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditTextLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false but with a parent gives the root parent-based layout params
    // while still returning the root itself. addView then attaches it only when asked, and needs a
    // non-null parent to do so.
    View root = inflater.inflate(R.layout.item_edit_text_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditTextLayoutBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the labeled block can report it. For example,
    // with tv_item_title absent, the lookups of iv_delete_item and rrl_text have already passed
    // and the message names tv_item_title.
    int id;
    missingId: {
      id = R.id.iv_delete_item;
      ImageView ivDeleteItem = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteItem == null) {
        break missingId;
      }

      id = R.id.rrl_text;
      RoundRelativeLayout rrlText = ViewBindings.findChildViewById(rootView, id);
      if (rrlText == null) {
        break missingId;
      }

      id = R.id.tv_item_title;
      TextView tvItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemTitle == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      return new ItemEditTextLayoutBinding((LinearLayout) rootView, ivDeleteItem, rrlText,
          tvItemTitle, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
