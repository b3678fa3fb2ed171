/*
 * Binds the views of the charge-setting layout to typed, non-null fields so callers can reach them
 * without calling findViewById themselves. Either inflate overload inflates the layout and hands
 * its root to bind. bind looks up each required child by ID in a fixed order and builds the
 * binding only if every lookup succeeds. Otherwise it throws a NullPointerException naming the
 * first ID it could not find. Because construction goes only through bind, every public field of a
 * returned binding refers to a view that was present.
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

public final class ActivityChargeSettingBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, returned by getRoot. It is declared as a LinearLayout because
   * bind casts the passed root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCallOn;

  @NonNull
  public final ImageView ivVideoOn;

  @NonNull
  public final RelativeLayout layoutCall;

  @NonNull
  public final RelativeLayout layoutCallMoney;

  @NonNull
  public final RelativeLayout layoutChargeMode;

  @NonNull
  public final RelativeLayout layoutPrivateMsg;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final RelativeLayout layoutVideoMoney;

  @NonNull
  public final TextView tvCallMoney;

  @NonNull
  public final TextView tvChargeMode;

  @NonNull
  public final TextView tvCostWeb;

  @NonNull
  public final TextView tvPrivateMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideoMoney;

  /**
   * Private, so bind is the only caller, and bind calls it only after all fifteen child lookups
   * have returned non-null views.
   */
  private ActivityChargeSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCallOn, @NonNull ImageView ivVideoOn,
      @NonNull RelativeLayout layoutCall, @NonNull RelativeLayout layoutCallMoney,
      @NonNull RelativeLayout layoutChargeMode, @NonNull RelativeLayout layoutPrivateMsg,
      @NonNull RelativeLayout layoutVideo, @NonNull RelativeLayout layoutVideoMoney,
      @NonNull TextView tvCallMoney, @NonNull TextView tvChargeMode, @NonNull TextView tvCostWeb,
      @NonNull TextView tvPrivateMsg, @NonNull TextView tvTitle, @NonNull TextView tvVideoMoney) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCallOn = ivCallOn;
    this.ivVideoOn = ivVideoOn;
    this.layoutCall = layoutCall;
    this.layoutCallMoney = layoutCallMoney;
    this.layoutChargeMode = layoutChargeMode;
    this.layoutPrivateMsg = layoutPrivateMsg;
    this.layoutVideo = layoutVideo;
    this.layoutVideoMoney = layoutVideoMoney;
    this.tvCallMoney = tvCallMoney;
    this.tvChargeMode = tvChargeMode;
    this.tvCostWeb = tvCostWeb;
    this.tvPrivateMsg = tvPrivateMsg;
    this.tvTitle = tvTitle;
    this.tvVideoMoney = tvVideoMoney;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChargeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent against which to build layout params, so the
    // root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChargeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. The parent is passed only so layout params can
    // be generated, and the view is attached afterwards with addView. This way the returned root
    // is always the layout's own root, not the parent. If attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_charge_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChargeSettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so when a lookup fails this holds exactly
    // the ID that was missing.
    int id;
    // A failed lookup breaks out of this labeled block and skips the return, landing on the error
    // path below. The only way to leave the block normally is the return at its end.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches the descendants of rootView and returns a generic type. If the
      // view found under this ID is not an ImageView, the assignment throws ClassCastException
      // rather than taking the missing-ID path.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_call_on;
      ImageView ivCallOn = ViewBindings.findChildViewById(rootView, id);
      if (ivCallOn == null) {
        break missingId;
      }

      id = R.id.iv_video_on;
      ImageView ivVideoOn = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoOn == null) {
        break missingId;
      }

      id = R.id.layout_call;
      RelativeLayout layoutCall = ViewBindings.findChildViewById(rootView, id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_call_money;
      RelativeLayout layoutCallMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutCallMoney == null) {
        break missingId;
      }

      id = R.id.layout_charge_mode;
      RelativeLayout layoutChargeMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutChargeMode == null) {
        break missingId;
      }

      id = R.id.layout_private_msg;
      RelativeLayout layoutPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrivateMsg == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.layout_video_money;
      RelativeLayout layoutVideoMoney = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoMoney == null) {
        break missingId;
      }

      id = R.id.tv_call_money;
      TextView tvCallMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvCallMoney == null) {
        break missingId;
      }

      id = R.id.tv_charge_mode;
      TextView tvChargeMode = ViewBindings.findChildViewById(rootView, id);
      if (tvChargeMode == null) {
        break missingId;
      }

      id = R.id.tv_cost_web;
      TextView tvCostWeb = ViewBindings.findChildViewById(rootView, id);
      if (tvCostWeb == null) {
        break missingId;
      }

      id = R.id.tv_private_msg;
      TextView tvPrivateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivateMsg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video_money;
      TextView tvVideoMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoMoney == null) {
        break missingId;
      }

      // The passed view itself must be a LinearLayout, or this cast throws ClassCastException
      // after all lookups have succeeded.
      return new ActivityChargeSettingBinding((LinearLayout) rootView, ivBack, ivCallOn, ivVideoOn,
          layoutCall, layoutCallMoney, layoutChargeMode, layoutPrivateMsg, layoutVideo,
          layoutVideoMoney, tvCallMoney, tvChargeMode, tvCostWeb, tvPrivateMsg, tvTitle,
          tvVideoMoney);
    }
    // The numeric ID is turned into its full resource name, such as com.jaldaro.app:id/iv_back.
    // Only the first missing ID in lookup order is reported. For example, if both iv_back and
    // tv_title are absent, the message names iv_back, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
