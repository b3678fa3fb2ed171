/*
 * Holds typed references to the root and ten child views of the activity_login_one_key layout;
 * they are filled once and never reassigned. Both inflate overloads create the views from the
 * layout resource and end in bind. bind resolves each id in a fixed order and only then calls the
 * private constructor. Callers that already have the inflated tree call bind directly, and a
 * layout that lacks any of the listed ids makes bind throw instead of returning a partial object.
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

public final class ActivityLoginOneKeyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvBottomTitle;

  @NonNull
  public final RoundTextView tvLogin;

  @NonNull
  public final TextView tvOtherPhone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final TextView tvYinsi;

  /**
   * Private, so bind is the only caller and every argument has already passed its null check
   * there.
   */
  private ActivityLoginOneKeyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivTop,
      @NonNull TextView tvAnd, @NonNull TextView tvBottomTitle, @NonNull RoundTextView tvLogin,
      @NonNull TextView tvOtherPhone, @NonNull TextView tvPhone, @NonNull TextView tvQq,
      @NonNull TextView tvWeixin, @NonNull TextView tvXieyi, @NonNull TextView tvYinsi) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.tvAnd = tvAnd;
    this.tvBottomTitle = tvBottomTitle;
    this.tvLogin = tvLogin;
    this.tvOtherPhone = tvOtherPhone;
    this.tvPhone = tvPhone;
    this.tvQq = tvQq;
    this.tvWeixin = tvWeixin;
    this.tvXieyi = tvXieyi;
    this.tvYinsi = tvYinsi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginOneKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has nothing to build layout params from, so the layout_
    // attributes on the root element are dropped until it is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginOneKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login_one_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginOneKeyBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Lookups run in field order from iv_top to tv_yinsi and stop at the first miss, so a layout
    // lacking both tv_and and tv_qq reports only tv_and.
    missingId: {
      id = R.id.iv_top;
      ImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tv_and;
      TextView tvAnd = ViewBindings.findChildViewById(rootView, id);
      if (tvAnd == null) {
        break missingId;
      }

      id = R.id.tv_bottom_title;
      TextView tvBottomTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomTitle == null) {
        break missingId;
      }

      id = R.id.tv_login;
      // The generic lookup result is cast on this assignment. A view with id tv_login that is not
      // a RoundTextView therefore throws ClassCastException here rather than the missing-view
      // error.
      RoundTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_other_phone;
      TextView tvOtherPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherPhone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_qq;
      TextView tvQq = ViewBindings.findChildViewById(rootView, id);
      if (tvQq == null) {
        break missingId;
      }

      id = R.id.tv_weixin;
      TextView tvWeixin = ViewBindings.findChildViewById(rootView, id);
      if (tvWeixin == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = ViewBindings.findChildViewById(rootView, id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.tv_yinsi;
      TextView tvYinsi = ViewBindings.findChildViewById(rootView, id);
      if (tvYinsi == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind only accepts a tree whose root element is
      // that class.
      return new ActivityLoginOneKeyBinding((ConstraintLayout) rootView, ivTop, tvAnd,
          tvBottomTitle, tvLogin, tvOtherPhone, tvPhone, tvQq, tvWeixin, tvXieyi, tvYinsi);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
