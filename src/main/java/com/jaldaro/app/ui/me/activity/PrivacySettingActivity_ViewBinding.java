/*
 * Binds PrivacySettingActivity's views and click handlers through ButterKnife's helpers and
 * releases them in unbind. Nine activity fields are filled from the source view tree. The ivMLOn,
 * ivWallOn and iv_back views also get click listeners that forward to target.onClick, and those
 * three views are kept so unbind can remove the listeners.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class PrivacySettingActivity_ViewBinding implements Unbinder {
  private PrivacySettingActivity target;

  private View ivMLOnView;
  private View ivWallOnView;
  private View ivBackView;

  /**
   * Looks views up from the window's decor view, which holds the whole activity layout.
   */
  public PrivacySettingActivity_ViewBinding(PrivacySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PrivacySettingActivity_ViewBinding(final PrivacySettingActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired helpers throw if an id is missing or has the wrong type, and the quoted
    // text names the field in that error.
    target.locationHidden = Utils.findRequiredViewAsType(source, R.id.switch_location_hidden, "field 'locationHidden'", Switch.class);
    target.locationHiddenState = Utils.findRequiredViewAsType(source, R.id.tv_location_hidden_state, "field 'locationHiddenState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_ml_on, "field 'ivMLOn' and method 'onClick'");
    target.ivMLOn = Utils.castView(view, R.id.iv_ml_on, "field 'ivMLOn'", ImageView.class);
    ivMLOnView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before forwarding them to the
    // activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wall_on, "field 'ivWallOn' and method 'onClick'");
    target.ivWallOn = Utils.castView(view, R.id.iv_wall_on, "field 'ivWallOn'", ImageView.class);
    ivWallOnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.levelName = Utils.findRequiredViewAsType(source, R.id.level_name, "field 'levelName'", TextView.class);
    target.rlGiftWall = Utils.findRequiredView(source, R.id.rl_gift_wall, "field 'rlGiftWall'");
    target.onlineHidden = Utils.findRequiredViewAsType(source, R.id.switch_online_hidden, "field 'onlineHidden'", Switch.class);
    target.onlineHiddenState = Utils.findRequiredViewAsType(source, R.id.tv_online_hidden_state, "field 'onlineHiddenState'", TextView.class);
    target.specialOfferSettings = Utils.findRequiredView(source, R.id.tv_special_offer_settings, "field 'specialOfferSettings'");
    // iv_back has no field; only its view is kept, for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrivacySettingActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationHidden = null;
    target.locationHiddenState = null;
    target.ivMLOn = null;
    target.ivWallOn = null;
    target.levelName = null;
    target.rlGiftWall = null;
    target.onlineHidden = null;
    target.onlineHiddenState = null;
    target.specialOfferSettings = null;

    // Removing the listeners drops their references to the activity.
    ivMLOnView.setOnClickListener(null);
    ivMLOnView = null;
    ivWallOnView.setOnClickListener(null);
    ivWallOnView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
