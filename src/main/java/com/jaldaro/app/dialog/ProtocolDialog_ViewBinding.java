/*
 * Binds ProtocolDialog's annotated fields and its click handler to views found under a root view,
 * and undoes all of it in unbind. tv_agree and tv_cancel each get a DebouncingOnClickListener that
 * forwards to target.onClick. Both views are kept in fields so unbind can remove those listeners.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class ProtocolDialog_ViewBinding implements Unbinder {
  private ProtocolDialog target;

  private View view7f0906e8;

  private View view7f090710;

  public ProtocolDialog_ViewBinding(ProtocolDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must already be
    // set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public ProtocolDialog_ViewBinding(final ProtocolDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, naming the field and the method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_agree, "field 'tvAgree' and method 'onClick'");
    target.tvAgree = Utils.castView(view, R.id.tv_agree, "field 'tvAgree'", TextView.class);
    view7f0906e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view7f090710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scroll, "field 'mScrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    ProtocolDialog target = this.target;
    // target is set to null right after this check, so a second unbind call throws instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAgree = null;
    target.tvCancel = null;
    target.tvContent = null;
    target.mScrollView = null;

    // Removes the listeners from the saved views so they no longer hold a reference to the dialog.
    view7f0906e8.setOnClickListener(null);
    view7f0906e8 = null;
    view7f090710.setOnClickListener(null);
    view7f090710 = null;
  }
}
