/*
 * Fills the three text fields of a MoonCoinAdapter.ViewHolder from its item view, and clears them
 * again on unbind. The holder's constructor calls ButterKnife.bind, which creates this binder.
 */
package com.jaldaro.app.ui.moon.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class MoonCoinAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MoonCoinAdapter.ViewHolder target;

  @UiThread
  public MoonCoinAdapter$ViewHolder_ViewBinding(MoonCoinAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the layout lacks the id or the view has another type, binding
    // fails at once rather than leaving a null field.
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'tvCoin'", TextView.class);
    target.tvGetCoin = Utils.findRequiredViewAsType(source, R.id.tv_get_coin, "field 'tvGetCoin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoonCoinAdapter.ViewHolder target = this.target;
    // The target is cleared after the first call, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvCoin = null;
    target.tvGetCoin = null;
  }
}
