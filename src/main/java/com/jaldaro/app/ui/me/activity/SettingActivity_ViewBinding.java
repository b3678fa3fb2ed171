/*
 * Connects SettingActivity to its layout. The constructor looks up each required view in the
 * source view, stores it in the matching activity field and attaches listeners to the three views
 * that SettingActivity.onClick handles. unbind reverses this by clearing the fields and listeners,
 * and throws if it is called a second time.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class SettingActivity_ViewBinding implements Unbinder {
  private SettingActivity target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f09010d;

  private View view7f09038f;

  private View view7f09081c;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // The one-argument form uses the window's decor view as the source, so lookups search the
    // whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or has another type; the quoted string
    // names the field in that error.
    target.tv_logout = Utils.findRequiredViewAsType(source, R.id.tv_logout, "field 'tv_logout'", TextView.class);
    target.tv_cache_title = Utils.findRequiredViewAsType(source, R.id.tv_cache_title, "field 'tv_cache_title'", TextView.class);
    target.tv_cache = Utils.findRequiredViewAsType(source, R.id.tv_cache, "field 'tv_cache'", TextView.class);
    target.tv_versions = Utils.findRequiredViewAsType(source, R.id.tv_versions, "field 'tv_versions'", TextView.class);
    // tv_sys_setting and telVideoSet are declared as plain View, so they are looked up without a
    // type cast.
    target.tv_sys_setting = Utils.findRequiredView(source, R.id.tv_sys_setting, "field 'tv_sys_setting'");
    target.tv_black = Utils.findRequiredViewAsType(source, R.id.tv_black, "field 'tv_black'", TextView.class);
    target.tv_yinsi = Utils.findRequiredViewAsType(source, R.id.tv_yinsi, "field 'tv_yinsi'", TextView.class);
    target.tv_xieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tv_xieyi'", TextView.class);
    target.telVideoSet = Utils.findRequiredView(source, R.id.tel_video_set, "field 'telVideoSet'");
    target.tv_zhuxiao = Utils.findRequiredViewAsType(source, R.id.tv_zhuxiao, "field 'tv_zhuxiao'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.tv_versions_title = Utils.findRequiredViewAsType(source, R.id.tv_versions_title, "field 'tv_versions_title'", TextView.class);
    target.llInvitation = Utils.findRequiredViewAsType(source, R.id.ll_invitation, "field 'llInvitation'", LinearLayout.class);
    target.tvInvitationInfo = Utils.findRequiredViewAsType(source, R.id.tv_invitation_id, "field 'tvInvitationInfo'", TextView.class);
    target.rlBindAccount = Utils.findRequiredViewAsType(source, R.id.rl_bind_account, "field 'rlBindAccount'", RelativeLayout.class);
    target.rvBind = Utils.findRequiredViewAsType(source, R.id.rv_bind_account, "field 'rvBind'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.help_center, "method 'onClick'");
    view7f09010d = view;
    // DebouncingOnClickListener drops a click that comes right after another one, then forwards
    // the clicked view to target.onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.youth_mode, "method 'onClick'");
    view7f09081c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_set_password, "method 'onClick'");
    view7f09038f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's views, and later use of these fields then fails.
    target.tv_logout = null;
    target.tv_cache_title = null;
    target.tv_cache = null;
    target.tv_versions = null;
    target.tv_sys_setting = null;
    target.tv_black = null;
    target.tv_yinsi = null;
    target.tv_xieyi = null;
    target.telVideoSet = null;
    target.tv_zhuxiao = null;
    target.iv_back = null;
    target.tv_versions_title = null;
    target.llInvitation = null;
    target.tvInvitationInfo = null;
    target.rlBindAccount = null;
    target.rvBind = null;

    // Removing the listeners means the views no longer hold the anonymous classes that refer to
    // the activity.
    view7f09010d.setOnClickListener(null);
    view7f09010d = null;
    view7f09081c.setOnClickListener(null);
    view7f09081c = null;
    view7f09038f.setOnClickListener(null);
    view7f09038f = null;
  }
}
