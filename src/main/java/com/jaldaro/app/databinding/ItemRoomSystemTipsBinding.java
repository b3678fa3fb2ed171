/*
 * Binds the item_room_system_tips layout, a FrameLayout root with one TextView, looking up item_tv
 * and throwing a NullPointerException with its resource name if it is absent.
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

public final class ItemRoomSystemTipsBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView itemTv;

  private ItemRoomSystemTipsBinding(@NonNull FrameLayout rootView, @NonNull TextView itemTv) {
    this.rootView = rootView;
    this.itemTv = itemTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRoomSystemTipsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRoomSystemTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false; attaching is done by addView, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_room_system_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRoomSystemTipsBinding bind(@NonNull View rootView) {
    // With a single required child, no labelled block is needed and the check throws directly.
    int id = R.id.item_tv;
    TextView itemTv = ViewBindings.findChildViewById(rootView, id);
    if (itemTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a FrameLayout.
    return new ItemRoomSystemTipsBinding((FrameLayout) rootView, itemTv);
  }
}
