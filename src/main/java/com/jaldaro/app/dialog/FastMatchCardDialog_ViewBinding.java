/*
 * Binds FastMatchCardDialog's title, confirm and cancel views under a root view and sends both
 * taps to target.onClick through DebouncingOnClickListener. The confirm view is stored both as the
 * dialog's field and here, so unbind can clear the fields and detach both listeners.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

/**
 * 快速配准弹窗
 */
public class FastMatchCardDialog_ViewBinding implements Unbinder {
  private FastMatchCardDialog target;

  private View view2131298522;

  private View view2131298064;

  public FastMatchCardDialog_ViewBinding(FastMatchCardDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastMatchCardDialog_ViewBinding(final FastMatchCardDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // tv_sure is both a bound field and a click target, so one lookup serves both, and castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mTvSure' and method 'onClick'");
    target.mTvSure = Utils.castView(view, R.id.tv_sure, "field 'mTvSure'", TextView.class);
    view2131298522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel has no field on the dialog and is kept here only so its listener can be removed.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    view2131298064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastMatchCardDialog target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled before the listeners are detached; both steps need only the views held
    // here.
    target.mTvTitle = null;
    target.mTvSure = null;

    view2131298522.setOnClickListener(null);
    view2131298522 = null;
    view2131298064.setOnClickListener(null);
    view2131298064 = null;
  }
}
