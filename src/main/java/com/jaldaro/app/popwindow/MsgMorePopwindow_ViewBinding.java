/*
 * Generated binding that sends clicks on tv_read and tv_del to the popup's single onClick, which
 * tells them apart by view id. It keeps both views so that unbind can remove their listeners.
 */
package com.jaldaro.app.popwindow;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class MsgMorePopwindow_ViewBinding implements Unbinder {
  private MsgMorePopwindow target;

  private View readView;
  private View delView;

  public MsgMorePopwindow_ViewBinding(MsgMorePopwindow target, View source) {
    this.target = target;

    // Throws if tv_read is not in the inflated view.
    readView = Utils.findRequiredView(source, R.id.tv_read, "method 'onClick'");
    // Through DebouncingOnClickListener, a fast second tap does not reach onClick.
    readView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    delView= Utils.findRequiredView(source, R.id.tv_del, "method 'onClick'");
    delView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Clearing the listeners stops the views from calling a popup that has been unbound.
    readView.setOnClickListener(null);
    readView = null;
    delView.setOnClickListener(null);
    delView = null;
  }
}
