/*
 * Binds AcountUnbindFragment's title, name, number and type views as required views. Debounced
 * clicks on the unbind view go to the fragment's no-argument onClick. unbind clears those fields
 * and the listener once and throws on a second call.
 */
package com.jaldaro.app.ui.acountCard.Fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class AcountUnbindFragment_ViewBinding implements Unbinder {
  private AcountUnbindFragment target;

  /**
   * Kept only so its listener can be removed, since the fragment has no field for this view.
   */
  private View unbindView;

  public AcountUnbindFragment_ViewBinding(final AcountUnbindFragment target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAcountNumber = Utils.findRequiredViewAsType(source, R.id.tv_acount_number, "field 'tvAcountNumber'", TextView.class);
    target.ivType = Utils.findRequiredViewAsType(source, R.id.iv_type, "field 'ivType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_unbind, "method 'onClick'");
    unbindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the target handler takes no arguments.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AcountUnbindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvName = null;
    target.tvAcountNumber = null;
    target.ivType = null;

    unbindView.setOnClickListener(null);
    unbindView = null;
  }
}
