/*
 * Binds the view_user_detail_empty layout: two ImageViews and a TextView under a RelativeLayout
 * root. inflate inflates the layout and hands the root to bind, which looks up iv_avator, iv_back
 * and tv_content in that order. bind constructs the binding only when all three exist and
 * otherwise throws a NullPointerException carrying the first missing id's resource name.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ViewUserDetailEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAvator;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvContent;

  private ViewUserDetailEmptyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivAvator,
      @NonNull ImageView ivBack, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.ivAvator = ivAvator;
    this.ivBack = ivBack;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserDetailEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and leaving the result unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewUserDetailEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params during inflation; the root joins it solely
    // through addView, which throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.view_user_detail_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewUserDetailEmptyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // If iv_avator is found but iv_back is not, the break leaves id as R.id.iv_back, and
    // tv_content is never searched.
    missingId: {
      id = R.id.iv_avator;
      ImageView ivAvator = ViewBindings.findChildViewById(rootView, id);
      if (ivAvator == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // Runs only after every lookup succeeded; a root that is not a RelativeLayout fails this
      // cast.
      return new ViewUserDetailEmptyBinding((RelativeLayout) rootView, ivAvator, ivBack, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
