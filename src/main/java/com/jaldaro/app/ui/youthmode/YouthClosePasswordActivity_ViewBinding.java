/*
 * Binds YouthClosePasswordActivity's input view and next button from a root view and routes taps
 * on next, back and forgot-password to its onClick through debouncing listeners. The three
 * clickable views are kept so that unbind can remove their listeners after clearing the target's
 * fields, and a second unbind throws IllegalStateException.
 */
package com.jaldaro.app.ui.youthmode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.VerCodeInputView;

public class YouthClosePasswordActivity_ViewBinding implements Unbinder {
  private YouthClosePasswordActivity target;

  private View view7f0906d3;

  private View view7f0904d9;

  private View view7f09078d;

  public YouthClosePasswordActivity_ViewBinding(YouthClosePasswordActivity target) {
    // Uses the window decor view, so the content view must be set before this runs or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public YouthClosePasswordActivity_ViewBinding(final YouthClosePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", VerCodeInputView.class);
    // tv_next is both a bound field and a click source, so one lookup serves both and the view is
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view7f0906d3 = view;
    // Debouncing keeps a double tap on next from sending two close requests at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f0904d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "method 'onClick'");
    view7f09078d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YouthClosePasswordActivity target = this.target;
    // Clearing target first turns a repeat unbind into this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.tvNext = null;

    // Removing the listeners drops the views' hold on the activity through the anonymous listener
    // classes.
    view7f0906d3.setOnClickListener(null);
    view7f0906d3 = null;
    view7f0904d9.setOnClickListener(null);
    view7f0904d9 = null;
    view7f09078d.setOnClickListener(null);
    view7f09078d = null;
  }
}
