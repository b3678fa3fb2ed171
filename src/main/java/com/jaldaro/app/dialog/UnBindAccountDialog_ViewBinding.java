/*
 * Wires the cancel and sure buttons of UnBindAccountDialog to its onClick. No view fields are
 * bound, so unbind only detaches the two listeners.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jaldaro.app.R;

public class UnBindAccountDialog_ViewBinding implements Unbinder {
  private UnBindAccountDialog target;

  private View view_tv_cancel;
  private View view_tv_sure;

  public UnBindAccountDialog_ViewBinding(UnBindAccountDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public UnBindAccountDialog_ViewBinding(final UnBindAccountDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws at bind time if the layout lacks tv_cancel or tv_sure.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view_tv_cancel = view;
    // Both listeners forward to the same onClick, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    view_tv_sure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UnBindAccountDialog target = this.target;
    // Throws on a second call, as target is nulled right after the check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view_tv_cancel.setOnClickListener(null);
    view_tv_cancel = null;
    view_tv_sure.setOnClickListener(null);
    view_tv_sure = null;
  }
}
