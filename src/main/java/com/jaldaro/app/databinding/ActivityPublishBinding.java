/*
 * Wraps the activity_publish layout. inflate builds the tree and passes it to bind, which finds a
 * back ImageView, a RoundTextView and a title TextView under a ConstraintLayout root and stores
 * them in final fields. An instance is created only when all three are found. Otherwise the first
 * missing id is named in a NullPointerException.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundTextView;

public final class ActivityPublishBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * RoundTextView is an app view class, and bind assigns the lookup result to this type, so the
   * tv_publish entry must be that class or a subclass.
   */
  @NonNull
  public final RoundTextView tvPublish;

  @NonNull
  public final TextView tvTitle;

  private ActivityPublishBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
      @NonNull RoundTextView tvPublish, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams. Attaching is done separately, so bind receives the
    // inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The fixed order iv_back, tv_publish, tv_title decides which id the exception names when more
    // than one is absent.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      RoundTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityPublishBinding((ConstraintLayout) rootView, ivBack, tvPublish, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
