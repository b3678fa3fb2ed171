/*
 * Gives typed access to the single RoundImageView inside the item_user_detail_min_image layout,
 * whose root is a LinearLayout. inflate creates the layout and hands its root to bind. bind looks
 * up the image child by ID and either returns a complete binding or throws a NullPointerException
 * naming the missing ID.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.widget.RoundImageView;

public final class ItemUserDetailMinImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundImageView image;

  private ItemUserDetailMinImageBinding(@NonNull LinearLayout rootView,
      @NonNull RoundImageView image) {
    this.rootView = rootView;
    this.image = image;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDetailMinImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDetailMinImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is detached, and the root is added to parent afterwards only on request; that path
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_user_detail_min_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDetailMinImageBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a missing view can be reported by name.
    int id;
    // The block has only one lookup, so a failure always reports the image ID; the shared id
    // variable keeps the same shape as the multi-view bindings.
    missingId: {
      id = R.id.image;
      RoundImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException even when the
      // image child exists.
      return new ItemUserDetailMinImageBinding((LinearLayout) rootView, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
