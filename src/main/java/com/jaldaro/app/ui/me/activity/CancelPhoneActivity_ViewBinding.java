/*
 * Wires the back and submit views of CancelPhoneActivity to its onClick, and unbind undoes this.
 * Each view is kept in a field only so its listener can be removed later. None of the activity's
 * view fields are filled.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jaldaro.app.R;

public class CancelPhoneActivity_ViewBinding implements Unbinder {
  private CancelPhoneActivity target;

  private View view_iv_back;
  private View view_tv_submit;

  public CancelPhoneActivity_ViewBinding(CancelPhoneActivity target) {
    // Searches the window's decor view, so the layout must already be set, or the required lookups
    // fail.
    this(target, target.getWindow().getDecorView());
  }

  public CancelPhoneActivity_ViewBinding(final CancelPhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    view_tv_submit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CancelPhoneActivity target = this.target;
    // Calling unbind twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Listeners are removed so the views no longer hold the activity after unbind.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_submit.setOnClickListener(null);
    view_tv_submit = null;
  }
}
