/*
 * Links BindWechatDialog's annotated members to its views using ButterKnife's helper classes. The
 * constructor finds tv_content and three clickable views under a source view, and throws if any
 * required view is missing. Every click goes to target.onClick through a
 * DebouncingOnClickListener. unbind clears the field and listeners, and it can run only once.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class BindWechatDialog_ViewBinding implements Unbinder {
  private BindWechatDialog target;

  /**
   * The clickable views are kept so that unbind can detach their listeners.
   */
  private View viewToBind;
  private View viewIvDel;
  private View viewCancel;

  public BindWechatDialog_ViewBinding(BindWechatDialog target) {
    // With no source given, views are looked up under the dialog window's decor view, so the
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BindWechatDialog_ViewBinding(final BindWechatDialog target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    viewToBind = Utils.findRequiredView(source, R.id.tv_to_bind, "method 'onClick'");
    viewToBind.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewIvDel = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewCancel = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClick'");
    viewCancel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindWechatDialog target = this.target;
    // A second unbind call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Detaching the listeners drops their references to the dialog.
    viewToBind.setOnClickListener(null);
    viewToBind = null;
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
