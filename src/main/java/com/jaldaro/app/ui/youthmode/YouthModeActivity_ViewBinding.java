/*
 * Butter Knife view binding for the youth mode screen: it assigns tvOpen and tvStatus and routes
 * clicks on tv_open and iv_back to the activity's single onClick, which switches on the view id.
 * unbind clears the fields and listeners.
 */
package com.jaldaro.app.ui.youthmode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class YouthModeActivity_ViewBinding implements Unbinder {
  private YouthModeActivity target;

  /**
   * The clicked views are kept so unbind can detach their listeners.
   */
  private View tvOpenView;

  private View ivBackView;

  public YouthModeActivity_ViewBinding(YouthModeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YouthModeActivity_ViewBinding(final YouthModeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_open, "field 'tvOpen' and method 'onClick'");
    target.tvOpen = Utils.castView(view, R.id.tv_open, "field 'tvOpen'", TextView.class);
    tvOpenView = view;
    // DebouncingOnClickListener passes the click on to onClick through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    // iv_back gets a click listener only; no field is assigned for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YouthModeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOpen = null;
    target.tvStatus = null;

    // Removing the listeners stops them from holding the activity after it is unbound.
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
