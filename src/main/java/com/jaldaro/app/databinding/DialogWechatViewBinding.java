/*
 * Gives typed access to the views of the dialog_wechat_view layout: its ConstraintLayout root and
 * six required children, two images, a LinearLayout and three texts. The two inflate overloads
 * build the view tree from the layout resource and pass it to bind, which can also be called alone
 * on a tree inflated elsewhere. bind looks up each child by id in a fixed order and either builds
 * the holder with every reference or throws. All fields are final, so a holder always refers to
 * the same views it was built with.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

/**
 * Holds references only and adds no behaviour; every reference is non-null once the constructor
 * runs, because bind returns only after all six lookups succeed.
 */
public final class DialogWechatViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDel;

  @NonNull
  public final ImageView ivWechat;

  @NonNull
  public final LinearLayout llWx;

  @NonNull
  public final TextView tvCopy;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechatText;

  private DialogWechatViewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDel,
      @NonNull ImageView ivWechat, @NonNull LinearLayout llWx, @NonNull TextView tvCopy,
      @NonNull TextView tvTitle, @NonNull TextView tvWechatText) {
    this.rootView = rootView;
    this.ivDel = ivDel;
    this.ivWechat = ivWechat;
    this.llWx = llWx;
    this.tvCopy = tvCopy;
    this.tvTitle = tvTitle;
    this.tvWechatText = tvWechatText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here because inflating with attach true would return parent
    // instead of the layout's root, and bind needs the root; the parent, when given, still
    // supplies layout params. When attachToParent is true, parent must not be null, since addView
    // is called on it directly.
    View root = inflater.inflate(R.layout.dialog_wechat_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.iv_del;
      // The generic result is cast on assignment, so a view that has this id but is not an
      // ImageView throws ClassCastException here instead of yielding null.
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.iv_wechat;
      ImageView ivWechat = ViewBindings.findChildViewById(rootView, id);
      if (ivWechat == null) {
        break missingId;
      }

      id = R.id.ll_wx;
      LinearLayout llWx = ViewBindings.findChildViewById(rootView, id);
      if (llWx == null) {
        break missingId;
      }

      id = R.id.tv_copy;
      TextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_text;
      TextView tvWechatText = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatText == null) {
        break missingId;
      }

      return new DialogWechatViewBinding((ConstraintLayout) rootView, ivDel, ivWechat, llWx, tvCopy,
          tvTitle, tvWechatText);
    }
    // id still holds the id that failed, so if iv_wechat is absent the message ends with its full
    // resource name in package:id/iv_wechat form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
