/*
 * Wraps the activity_privacy_setting layout and exposes its LinearLayout root and thirteen child
 * views as typed final fields, so callers read widgets directly instead of searching for them.
 * Both inflate overloads pass the built tree to bind, the only place views are looked up and
 * checked. bind resolves every id before calling the constructor, so an instance exists only when
 * all thirteen children were found. If any child is absent, bind throws and names the first
 * missing id. The field references never change after construction.
 */
package com.jaldaro.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldaro.app.R;

public final class ActivityPrivacySettingBinding implements ViewBinding {
  /**
   * Private and typed as LinearLayout. getRoot is its only accessor, and bind casts the root to
   * this type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMlOn;

  @NonNull
  public final ImageView ivWallOn;

  @NonNull
  public final TextView levelName;

  @NonNull
  public final RelativeLayout rlGiftWall;

  /**
   * Typed as LinearLayout, unlike the two RelativeLayout fields, so the rl_location entry must be
   * a LinearLayout or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout rlLocation;

  @NonNull
  public final RelativeLayout rlMlValue;

  @NonNull
  public final Switch switchLocationHidden;

  @NonNull
  public final Switch switchOnlineHidden;

  @NonNull
  public final TextView tvLocationHiddenState;

  @NonNull
  public final TextView tvOnlineHiddenState;

  @NonNull
  public final TextView tvSpecialOfferSettings;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument. The
   * constructor itself only stores references.
   */
  private ActivityPrivacySettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivMlOn, @NonNull ImageView ivWallOn, @NonNull TextView levelName,
      @NonNull RelativeLayout rlGiftWall, @NonNull LinearLayout rlLocation,
      @NonNull RelativeLayout rlMlValue, @NonNull Switch switchLocationHidden,
      @NonNull Switch switchOnlineHidden, @NonNull TextView tvLocationHiddenState,
      @NonNull TextView tvOnlineHiddenState, @NonNull TextView tvSpecialOfferSettings,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivMlOn = ivMlOn;
    this.ivWallOn = ivWallOn;
    this.levelName = levelName;
    this.rlGiftWall = rlGiftWall;
    this.rlLocation = rlLocation;
    this.rlMlValue = rlMlValue;
    this.switchLocationHidden = switchLocationHidden;
    this.switchOnlineHidden = switchOnlineHidden;
    this.tvLocationHiddenState = tvLocationHiddenState;
    this.tvOnlineHiddenState = tvOnlineHiddenState;
    this.tvSpecialOfferSettings = tvSpecialOfferSettings;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the value returned is the layout's own root
    // rather than the parent. The parent still supplies LayoutParams, and attaching is done in the
    // next step.
    View root = inflater.inflate(R.layout.activity_privacy_setting, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing child throws only after the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump past the return while id still holds the id
    // just tried. For example, if iv_back is found but iv_ml_on is not, id equals R.id.iv_ml_on at
    // the break. When several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.iv_back;
      // findChildViewById searches beneath rootView, not rootView itself, so the root's own id
      // never satisfies a lookup.
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_ml_on;
      ImageView ivMlOn = ViewBindings.findChildViewById(rootView, id);
      if (ivMlOn == null) {
        break missingId;
      }

      id = R.id.iv_wall_on;
      ImageView ivWallOn = ViewBindings.findChildViewById(rootView, id);
      if (ivWallOn == null) {
        break missingId;
      }

      id = R.id.level_name;
      TextView levelName = ViewBindings.findChildViewById(rootView, id);
      if (levelName == null) {
        break missingId;
      }

      id = R.id.rl_gift_wall;
      RelativeLayout rlGiftWall = ViewBindings.findChildViewById(rootView, id);
      if (rlGiftWall == null) {
        break missingId;
      }

      id = R.id.rl_location;
      LinearLayout rlLocation = ViewBindings.findChildViewById(rootView, id);
      if (rlLocation == null) {
        break missingId;
      }

      id = R.id.rl_ml_value;
      RelativeLayout rlMlValue = ViewBindings.findChildViewById(rootView, id);
      if (rlMlValue == null) {
        break missingId;
      }

      id = R.id.switch_location_hidden;
      Switch switchLocationHidden = ViewBindings.findChildViewById(rootView, id);
      if (switchLocationHidden == null) {
        break missingId;
      }

      id = R.id.switch_online_hidden;
      Switch switchOnlineHidden = ViewBindings.findChildViewById(rootView, id);
      if (switchOnlineHidden == null) {
        break missingId;
      }

      id = R.id.tv_location_hidden_state;
      TextView tvLocationHiddenState = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationHiddenState == null) {
        break missingId;
      }

      id = R.id.tv_online_hidden_state;
      TextView tvOnlineHiddenState = ViewBindings.findChildViewById(rootView, id);
      if (tvOnlineHiddenState == null) {
        break missingId;
      }

      id = R.id.tv_special_offer_settings;
      TextView tvSpecialOfferSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialOfferSettings == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when every child was
      // found.
      return new ActivityPrivacySettingBinding((LinearLayout) rootView, ivBack, ivMlOn, ivWallOn,
          levelName, rlGiftWall, rlLocation, rlMlValue, switchLocationHidden, switchOnlineHidden,
          tvLocationHiddenState, tvOnlineHiddenState, tvSpecialOfferSettings, tvTitle);
    }
    // Turns the numeric id into its resource name, for example "com.jaldaro.app:id/tv_title", so
    // the message points at the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
