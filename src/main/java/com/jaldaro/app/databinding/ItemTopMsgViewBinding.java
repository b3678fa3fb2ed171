/*
 * Gives typed access to the views of item_top_msg_view. inflate builds the layout and delegates to
 * bind, which casts the root to FrameLayout and finds the head image and the red-count text by ID.
 * bind throws naming the first ID not found. The root serves as both getRoot() and flView, so the
 * two always refer to the same FrameLayout.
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
import com.jaldaro.app.view.CirImageView;

public final class ItemTopMsgViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flView;

  @NonNull
  public final CirImageView ivHead;

  @NonNull
  public final TextView tvRedCount;

  private ItemTopMsgViewBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flView,
      @NonNull CirImageView ivHead, @NonNull TextView tvRedCount) {
    this.rootView = rootView;
    this.flView = flView;
    this.ivHead = ivHead;
    this.tvRedCount = tvRedCount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTopMsgViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout parameters from a container, and it is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTopMsgViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_top_msg_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTopMsgViewBinding bind(@NonNull View rootView) {
    // The root view itself is the flView layout.
    FrameLayout flView = (FrameLayout) rootView;

    // Breaks out with the ID of the first required child view that is missing.
    int id;
    missingId: {
      id = R.id.iv_head;
      CirImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      // Reached only after iv_head was found; if this lookup fails, id now holds tv_red_count for
      // the message.
      id = R.id.tv_red_count;
      TextView tvRedCount = ViewBindings.findChildViewById(rootView, id);
      if (tvRedCount == null) {
        break missingId;
      }

      return new ItemTopMsgViewBinding((FrameLayout) rootView, flView, ivHead, tvRedCount);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
