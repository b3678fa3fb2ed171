/*
 * Binds the item_official_push layout to typed view fields. inflate builds the tree and passes its
 * LinearLayout root to bind. bind looks up ten required children by ID in a fixed order and stores
 * them in final fields, stopping at the first missing one. It then throws a NullPointerException
 * naming that ID.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;
import com.jaldaro.app.view.RoundedImagView;

public final class ItemOfficialPushBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundedImagView ivImage;

  @NonNull
  public final LinearLayout llWechatLook;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWechatLookAgree;

  @NonNull
  public final TextView tvWechatLookRefuse;

  @NonNull
  public final TextView tvWechatStatus;

  @NonNull
  public final View vLine;

  private ItemOfficialPushBinding(@NonNull LinearLayout rootView,
      @NonNull RoundedImagView ivImage, @NonNull LinearLayout llWechatLook,
      @NonNull TextView tvContent, @NonNull TextView tvLook, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvWechatLookAgree,
      @NonNull TextView tvWechatLookRefuse, @NonNull TextView tvWechatStatus,
      @NonNull View vLine) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.llWechatLook = llWechatLook;
    this.tvContent = tvContent;
    this.tvLook = tvLook;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvWechatLookAgree = tvWechatLookAgree;
    this.tvWechatLookRefuse = tvWechatLookRefuse;
    this.tvWechatStatus = tvWechatStatus;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficialPushBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficialPushBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; the
    // addView below does the attaching and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_official_push, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficialPushBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it holds the ID that failed. If both
    // tv_time and v_line are missing, only tv_time is reported, because lookups stop at the first
    // gap.
    missingId: {
      id = R.id.iv_image;
      // The generic result is cast to RoundedImagView at this assignment, so a view with this ID
      // of another class throws ClassCastException instead of taking the missing path.
      RoundedImagView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ll_wechat_look;
      // llWechatLook is a LinearLayout nested inside the root and is looked up like any other
      // child, unlike the root, which is never searched for.
      LinearLayout llWechatLook = ViewBindings.findChildViewById(rootView, id);
      if (llWechatLook == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_look;
      TextView tvLook = ViewBindings.findChildViewById(rootView, id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_wechat_look_agree;
      TextView tvWechatLookAgree = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLookAgree == null) {
        break missingId;
      }

      id = R.id.tv_wechat_look_refuse;
      TextView tvWechatLookRefuse = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatLookRefuse == null) {
        break missingId;
      }

      id = R.id.tv_wechat_status;
      TextView tvWechatStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatStatus == null) {
        break missingId;
      }

      id = R.id.v_line;
      View vLine = ViewBindings.findChildViewById(rootView, id);
      if (vLine == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout; it runs only after
      // all ten lookups have succeeded.
      return new ItemOfficialPushBinding((LinearLayout) rootView, ivImage, llWechatLook, tvContent,
          tvLook, tvTime, tvTitle, tvWechatLookAgree, tvWechatLookRefuse, tvWechatStatus, vLine);
    }
    // getResourceName gives a readable package:id/entry name for the message instead of the raw
    // int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
