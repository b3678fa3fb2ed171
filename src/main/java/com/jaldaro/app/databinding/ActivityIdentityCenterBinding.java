/*
 * Binds activity_identity_center: a back icon, a top RelativeLayout, four LinearLayout rows and
 * four TextViews, all final and non-null. inflate creates the tree and passes it to bind. bind
 * resolves ten ids in field order and runs the private constructor only when every one is found.
 * Callers must supply a root that is a LinearLayout, since bind casts it to that type.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ActivityIdentityCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  /**
   * Typed LinearLayout whatever the prefix suggests. The view under rl_identity_head must be a
   * LinearLayout or a subclass, or the typed assignment in bind throws ClassCastException. The
   * same holds for the three fields after it.
   */
  @NonNull
  public final LinearLayout rlIdentityHead;

  @NonNull
  public final LinearLayout rlIdentityNoCard;

  @NonNull
  public final LinearLayout rlIdentityPhone;

  @NonNull
  public final LinearLayout rlIdentityWechat;

  /**
   * The only field typed RelativeLayout; a LinearLayout under rl_top would fail bind with
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout rlTop;

  @NonNull
  public final TextView tvCardNo;

  @NonNull
  public final TextView tvHeadNot;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvWechatNot;

  /**
   * Private, fed only by bind, so the ten public fields are all set before any caller sees the
   * object.
   */
  private ActivityIdentityCenterBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout rlIdentityHead, @NonNull LinearLayout rlIdentityNoCard,
      @NonNull LinearLayout rlIdentityPhone, @NonNull LinearLayout rlIdentityWechat,
      @NonNull RelativeLayout rlTop, @NonNull TextView tvCardNo, @NonNull TextView tvHeadNot,
      @NonNull TextView tvPhone, @NonNull TextView tvWechatNot) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlIdentityHead = rlIdentityHead;
    this.rlIdentityNoCard = rlIdentityNoCard;
    this.rlIdentityPhone = rlIdentityPhone;
    this.rlIdentityWechat = rlIdentityWechat;
    this.rlTop = rlTop;
    this.tvCardNo = tvCardNo;
    this.tvHeadNot = tvHeadNot;
    this.tvPhone = tvPhone;
    this.tvWechatNot = tvWechatNot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIdentityCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is passed false, so parent lends layout parameters only; attaching, when asked,
   * goes through addView and needs a non-null parent.
   */
  @NonNull
  public static ActivityIdentityCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_identity_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With ten ids checked in order, only the first gap is reported. If rl_top and tv_phone are both
   * missing, the message names rl_top, and tv_phone shows up only after rl_top is restored.
   */
  @NonNull
  public static ActivityIdentityCenterBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_identity_head;
      LinearLayout rlIdentityHead = ViewBindings.findChildViewById(rootView, id);
      if (rlIdentityHead == null) {
        break missingId;
      }

      id = R.id.rl_identity_no_card;
      LinearLayout rlIdentityNoCard = ViewBindings.findChildViewById(rootView, id);
      if (rlIdentityNoCard == null) {
        break missingId;
      }

      id = R.id.rl_identity_phone;
      LinearLayout rlIdentityPhone = ViewBindings.findChildViewById(rootView, id);
      if (rlIdentityPhone == null) {
        break missingId;
      }

      id = R.id.rl_identity_wechat;
      LinearLayout rlIdentityWechat = ViewBindings.findChildViewById(rootView, id);
      if (rlIdentityWechat == null) {
        break missingId;
      }

      id = R.id.rl_top;
      RelativeLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.tv_card_no;
      TextView tvCardNo = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNo == null) {
        break missingId;
      }

      id = R.id.tv_head_not;
      TextView tvHeadNot = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadNot == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_wechat_not;
      TextView tvWechatNot = ViewBindings.findChildViewById(rootView, id);
      if (tvWechatNot == null) {
        break missingId;
      }

      return new ActivityIdentityCenterBinding((LinearLayout) rootView, ivBack, rlIdentityHead,
          rlIdentityNoCard, rlIdentityPhone, rlIdentityWechat, rlTop, tvCardNo, tvHeadNot, tvPhone,
          tvWechatNot);
    }
    // The failed id is turned into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
