/*
 * Connects AuchorInviteCallDialog's fields and click handler to its layout views with ButterKnife,
 * and undoes that in unbind.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class AuchorInviteCallDialog_ViewBinding implements Unbinder {
  private AuchorInviteCallDialog target;

  /**
   * Click views kept so unbind can detach their listeners; view7f09090a is tv_to_call and
   * view7f0902da is iv_del.
   */
  private View view7f09090a;

  private View view7f0902da;

  @UiThread
  public AuchorInviteCallDialog_ViewBinding(AuchorInviteCallDialog target) {
    // Binds against the dialog window's decor view, so the content view must already be set;
    // BaseDialog.onCreate calls setContentView before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuchorInviteCallDialog_ViewBinding(final AuchorInviteCallDialog target, View source) {
    this.target = target;

    View view;
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_to_call, "field 'mTvToCall' and method 'onClick'");
    target.mTvToCall = Utils.castView(view, R.id.tv_to_call, "field 'mTvToCall'", TextView.class);
    view7f09090a = view;
    // Both views route into the same onClick through a debouncing listener, so rapid repeat taps
    // are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    view7f0902da = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AuchorInviteCallDialog target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvContent = null;
    target.mTvToCall = null;

    view7f09090a.setOnClickListener(null);
    view7f09090a = null;
    view7f0902da.setOnClickListener(null);
    view7f0902da = null;
  }
}
