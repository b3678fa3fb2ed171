/*
 * Links CallPowerDialog's three row fields and four clickable views to views under a source view,
 * using ButterKnife's helper classes. findRequiredView and findRequiredViewAsType throw when an id
 * is missing or the type does not match. Each click is passed to target.onClick through a
 * DebouncingOnClickListener, so onClick tells the buttons apart by view id. unbind nulls the row
 * fields, then removes each listener and clears its view reference. A second unbind call throws
 * because target is already null.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class CallPowerDialog_ViewBinding implements Unbinder {
  private CallPowerDialog target;

  /**
   * Kept so that unbind can detach each listener; none of these views is stored on the dialog.
   */
  private View viewIvDel;
  private View viewOpenNotify;
  private View viewOpenWindow;
  private View viewOpenBackground;

  public CallPowerDialog_ViewBinding(CallPowerDialog target) {
    // Uses the dialog window's decor view as the search root, so the content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public CallPowerDialog_ViewBinding(final CallPowerDialog target, View source) {
    this.target = target;

    // The row containers are bound as fields, so CallPowerDialog.initView can hide them.
    target.llNotify = Utils.findRequiredViewAsType(source, R.id.ll_notify, "field 'llNotify'", LinearLayout.class);
    target.llWindow = Utils.findRequiredViewAsType(source, R.id.ll_window, "field 'llWindow'", LinearLayout.class);
    target.llBackground = Utils.findRequiredViewAsType(source, R.id.ll_background, "field 'llBackground'", LinearLayout.class);
    // All four click targets share one handler; the ids that reach onClick are iv_del,
    // tv_open_notify, tv_open_window and tv_open_background.
    viewIvDel = Utils.findRequiredView(source, R.id.iv_del, "method 'onClick'");
    viewIvDel.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewOpenNotify = Utils.findRequiredView(source, R.id.tv_open_notify, "method 'onClick'");
    viewOpenNotify.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewOpenWindow = Utils.findRequiredView(source, R.id.tv_open_window, "method 'onClick'");
    viewOpenWindow.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewOpenBackground = Utils.findRequiredView(source, R.id.tv_open_background, "method 'onClick'");
    viewOpenBackground.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallPowerDialog target = this.target;
    // Guards against a repeated unbind, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the dialog's fields releases its view references; the dialog must not use them
    // afterwards.
    target.llNotify = null;
    target.llWindow = null;
    target.llBackground = null;

    // Removing the listeners drops the references they capture to the dialog.
    viewIvDel.setOnClickListener(null);
    viewIvDel = null;
    viewOpenNotify.setOnClickListener(null);
    viewOpenNotify = null;
    viewOpenWindow.setOnClickListener(null);
    viewOpenWindow = null;
    viewOpenBackground.setOnClickListener(null);
    viewOpenBackground = null;
  }
}
