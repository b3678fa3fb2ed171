/*
 * Butter Knife binding for DiscountPayDialog. The constructor finds tv_title and tv_content under
 * the source view and assigns them to the dialog's fields. It sends clicks on iv_close and tv_sure
 * to target.onClick through DebouncingOnClickListener. The findRequired calls throw, naming the
 * field or method, if a view is missing. unbind undoes all of this and can run only once.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jaldaro.app.R;

public class DiscountPayDialog_ViewBinding implements Unbinder {
  private DiscountPayDialog target;

  private View view_iv_close;
  private View view_tv_sure;

  public DiscountPayDialog_ViewBinding(DiscountPayDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountPayDialog_ViewBinding(final DiscountPayDialog target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view_iv_close = view;
    // DebouncingOnClickListener drops further clicks until the one being handled has finished, so
    // quick double taps reach onClick once.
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
    DiscountPayDialog target = this.target;
    // A second unbind throws; target is cleared first so the check catches every later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    // Listeners are removed so the views no longer hold a reference to the dialog.
    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
    view_tv_sure.setOnClickListener(null);
    view_tv_sure = null;
  }
}
