/*
 * Connects TvGiftWallNoteDialog to its layout. It binds tvContent and sends clicks on the confirm
 * button to the dialog's onClick through a debouncing listener. unbind clears both, and a second
 * call throws.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class TvGiftWallNoteDialog_ViewBinding implements Unbinder {
  private TvGiftWallNoteDialog target;

  private View viewTvSure;

  public TvGiftWallNoteDialog_ViewBinding(TvGiftWallNoteDialog target) {
    // With no root given, views are looked up in the dialog window's decor view, so the layout
    // must be set on the window first.
    this(target, target.getWindow().getDecorView());
  }

  public TvGiftWallNoteDialog_ViewBinding(final TvGiftWallNoteDialog target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an error naming tvContent when the layout has no TextView with this id.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onClick'");
    viewTvSure = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TvGiftWallNoteDialog target = this.target;
    // A target already set to null means unbind has already run, so it throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    // Detaching the listener releases the button's reference to the dialog.
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
