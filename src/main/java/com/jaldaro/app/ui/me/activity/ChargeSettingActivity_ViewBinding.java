/*
 * Binds the activity's view fields from a view tree and sends clicks on eight of those views to
 * the activity's single onClick method. The constructor looks up each view by id, checks its type,
 * assigns it to the activity and keeps its own reference to every clickable view. unbind reverses
 * this by clearing the activity's fields and removing each stored listener. Bind once, then unbind
 * once: a second unbind throws.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class ChargeSettingActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; a null value marks the bindings as already cleared.
   */
  private ChargeSettingActivity target;

  /**
   * Each of these fields keeps one view that got a click listener, so unbind can remove that
   * listener later. Views without a listener are not kept here.
   */
  private View view7f0902ae;

  private View view7f0903d7;

  private View view7f0903e9;

  private View view7f0903f7;

  private View view7f0903da;

  private View view7f09073e;

  private View view7f0903d6;

  private View view7f0903f6;

  public ChargeSettingActivity_ViewBinding(ChargeSettingActivity target) {
    // Uses the window's decor view as the root for the lookups, so the activity's content must
    // already be set before this runs, or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public ChargeSettingActivity_ViewBinding(final ChargeSettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is not in the tree. The description string is only used
    // in that error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onClick'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    view7f0902ae = view;
    // The debouncing listener ignores a click that arrives too soon after one it just handled.
    // Every listener here calls the same onClick, which must tell the views apart by v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.iv_call_on = Utils.findRequiredViewAsType(source, R.id.iv_call_on, "field 'iv_call_on'", ImageView.class);
    target.iv_video_on = Utils.findRequiredViewAsType(source, R.id.iv_video_on, "field 'iv_video_on'", ImageView.class);
    target.tv_call_money = Utils.findRequiredViewAsType(source, R.id.tv_call_money, "field 'tv_call_money'", TextView.class);
    target.tv_video_money = Utils.findRequiredViewAsType(source, R.id.tv_video_money, "field 'tv_video_money'", TextView.class);
    // The field name and the view id differ here. The quoted text names the field only for error
    // reporting.
    target.tv_chat_money = Utils.findRequiredViewAsType(source, R.id.tv_private_msg, "field 'tv_chat_money'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout_call_money, "field 'rlSoundCallSetting' and method 'onClick'");
    target.rlSoundCallSetting = Utils.castView(view, R.id.layout_call_money, "field 'rlSoundCallSetting'", RelativeLayout.class);
    view7f0903d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_private_msg, "field 'rlMsgSetting' and method 'onClick'");
    target.rlMsgSetting = Utils.castView(view, R.id.layout_private_msg, "field 'rlMsgSetting'", RelativeLayout.class);
    view7f0903e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video_money, "field 'rlVideoSetting' and method 'onClick'");
    target.rlVideoSetting = Utils.castView(view, R.id.layout_video_money, "field 'rlVideoSetting'", RelativeLayout.class);
    view7f0903f7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_charge_mode, "field 'rlChargeMode' and method 'onClick'");
    target.rlChargeMode = Utils.castView(view, R.id.layout_charge_mode, "field 'rlChargeMode'", RelativeLayout.class);
    view7f0903da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cost_web, "field 'tvCostWeb' and method 'onClick'");
    target.tvCostWeb = Utils.castView(view, R.id.tv_cost_web, "field 'tvCostWeb'", TextView.class);
    view7f09073e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvChargeMode = Utils.findRequiredViewAsType(source, R.id.tv_charge_mode, "field 'tvChargeMode'", TextView.class);
    // This view and the one below get a click handler but no field on the activity, so the stored
    // reference is the only one this class keeps.
    view = Utils.findRequiredView(source, R.id.layout_call, "method 'onClick'");
    view7f0903d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_video, "method 'onClick'");
    view7f0903f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChargeSettingActivity target = this.target;
    // Clearing this.target right after the check means a repeated unbind call fails here instead
    // of touching the cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_back = null;
    target.iv_call_on = null;
    target.iv_video_on = null;
    target.tv_call_money = null;
    target.tv_video_money = null;
    target.tv_chat_money = null;
    target.rlSoundCallSetting = null;
    target.rlMsgSetting = null;
    target.rlVideoSetting = null;
    target.rlChargeMode = null;
    target.tvCostWeb = null;
    target.tvChargeMode = null;

    // Removing each listener stops these views from keeping the activity reachable through the
    // listener's captured target after unbind.
    view7f0902ae.setOnClickListener(null);
    view7f0902ae = null;
    view7f0903d7.setOnClickListener(null);
    view7f0903d7 = null;
    view7f0903e9.setOnClickListener(null);
    view7f0903e9 = null;
    view7f0903f7.setOnClickListener(null);
    view7f0903f7 = null;
    view7f0903da.setOnClickListener(null);
    view7f0903da = null;
    view7f09073e.setOnClickListener(null);
    view7f09073e = null;
    view7f0903d6.setOnClickListener(null);
    view7f0903d6 = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
  }
}
