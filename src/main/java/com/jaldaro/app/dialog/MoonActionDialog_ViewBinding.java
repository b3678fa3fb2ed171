/*
 * Connects a MoonActionDialog to its layout. iv_bg is stored in the dialog's ivBg field, and both
 * iv_bg and iv_close get a DebouncingOnClickListener that forwards to onClick. view7f0902b0 and
 * view7f0902d0 keep the two clickable views so that unbind can remove their listeners. unbind
 * clears them and the field, and it throws if called a second time.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class MoonActionDialog_ViewBinding implements Unbinder {
  private MoonActionDialog target;

  private View view7f0902b0;

  private View view7f0902d0;

  /**
   * Searches the dialog window's decor view, so the dialog's content must be set before this runs.
   */
  public MoonActionDialog_ViewBinding(MoonActionDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoonActionDialog_ViewBinding(final MoonActionDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onClick'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view7f0902b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_close gets only a click listener, because the dialog has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view7f0902d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoonActionDialog target = this.target;
    // Throws on a second call because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;

    view7f0902b0.setOnClickListener(null);
    view7f0902b0 = null;
    view7f0902d0.setOnClickListener(null);
    view7f0902d0 = null;
  }
}
