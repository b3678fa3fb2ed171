/*
 * Binds PayDialog's four views and the close button click to their layout ids, and unbind clears
 * them again. Each lookup fails if its view is missing from the layout, and unbind may run only
 * once.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class PayDialog_ViewBinding implements Unbinder {
  private PayDialog target;

  private View ivCloseRdia;

  public PayDialog_ViewBinding(PayDialog target) {
    // Looks up views under the dialog window's decor view, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PayDialog_ViewBinding(final PayDialog target, View source) {
    this.target = target;

    View view;
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.tv_pay_value = Utils.findRequiredViewAsType(source, R.id.tv_pay_value, "field 'tv_pay_value'", TextView.class);
    target.tv_hint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tv_hint'", TextView.class);
    target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'mRvPayType'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_close_rdia, "method 'onClick'");
    ivCloseRdia = view;
    // DebouncingOnClickListener filters rapid repeat taps before PayDialog.onClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayDialog target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_list = null;
    target.tv_pay_value = null;
    target.tv_hint = null;
    target.mRvPayType = null;

    // Removes the click listener so the close button no longer refers to the dialog.
    ivCloseRdia.setOnClickListener(null);
    ivCloseRdia = null;
  }
}
