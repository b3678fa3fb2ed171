/*
 * Binds item_my_item_adapter, a LinearLayout root with three required children: an ImageView and
 * two TextViews found by id. inflate creates the tree and calls bind. bind either returns all four
 * references or throws a NullPointerException naming the first missing id, in the order img,
 * title, tv_share.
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

public final class ItemMyItemAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvShare;

  private ItemMyItemAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView img,
      @NonNull TextView title, @NonNull TextView tvShare) {
    this.rootView = rootView;
    this.img = img;
    this.title = title;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyItemAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyItemAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_item_adapter, parent, false);
    if (attachToParent) {
      // addView uses the layout params already produced by inflating against this parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyItemAdapterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Example: if img and title exist but tv_share does not, id is R.id.tv_share when the block is
    // left.
    missingId: {
      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even though all three
      // children were found.
      return new ItemMyItemAdapterBinding((LinearLayout) rootView, img, title, tvShare);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
