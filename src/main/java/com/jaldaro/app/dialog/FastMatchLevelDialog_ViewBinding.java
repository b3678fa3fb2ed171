/*
 * Binds FastMatchLevelDialog's title and confirm views under a root view, by default the dialog
 * window's decor view. Confirm taps go to target.onClick through DebouncingOnClickListener, and
 * unbind clears both fields and detaches that listener.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

/**
 * 配准低阶弹窗
 */
public class FastMatchLevelDialog_ViewBinding implements Unbinder {
  private FastMatchLevelDialog target;

  private View view2131298522;

  public FastMatchLevelDialog_ViewBinding(FastMatchLevelDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public FastMatchLevelDialog_ViewBinding(final FastMatchLevelDialog target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // The same lookup fills the mtvSure field and supplies the click target; a missing id throws.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'mtvSure' and method 'onClick'");
    target.mtvSure = Utils.castView(view, R.id.tv_sure, "field 'mtvSure'", TextView.class);
    view2131298522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FastMatchLevelDialog target = this.target;
    // Calling unbind twice throws because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mtvSure = null;

    // Detaching the listener drops this binding's last reference to the dialog through the view.
    view2131298522.setOnClickListener(null);
    view2131298522 = null;
  }
}
