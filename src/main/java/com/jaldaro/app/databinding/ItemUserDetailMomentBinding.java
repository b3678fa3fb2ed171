/*
 * Binds the item_user_detail_moment layout, whose root is itself a RoundImageView exposed as
 * ivHead. bind performs no child search: it rejects a null root and casts it, so ivHead and
 * getRoot() are the same object. inflate creates the layout detached, passes its root to bind, and
 * attaches it to parent only if asked.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jaldaro.app.R;
import com.jaldaro.app.widget.RoundImageView;

public final class ItemUserDetailMomentBinding implements ViewBinding {
  @NonNull
  private final RoundImageView rootView;

  @NonNull
  public final RoundImageView ivHead;

  private ItemUserDetailMomentBinding(@NonNull RoundImageView rootView,
      @NonNull RoundImageView ivHead) {
    this.rootView = rootView;
    this.ivHead = ivHead;
  }

  @Override
  @NonNull
  public RoundImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserDetailMomentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserDetailMomentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes only layout parameters here; with attachToParent true the root is added
    // afterwards, so parent must not be null then.
    View root = inflater.inflate(R.layout.item_user_detail_moment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserDetailMomentBinding bind(@NonNull View rootView) {
    // Because casting null succeeds, this check is what keeps ivHead and rootView from both being
    // null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RoundImageView throws ClassCastException at this cast.
    RoundImageView ivHead = (RoundImageView) rootView;

    return new ItemUserDetailMomentBinding((RoundImageView) rootView, ivHead);
  }
}
