/*
 * Binds the views of one top-up option row to the fields of TopUpMoneyAdapter.ItemViewHolder by
 * id, and releases them on unbind.
 */
package com.jaldaro.app.ui.me.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class TopUpMoneyAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private TopUpMoneyAdapter.ItemViewHolder target;

  public TopUpMoneyAdapter$ItemViewHolder_ViewBinding(TopUpMoneyAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A missing id or a wrong view type makes the lookup throw with the field named in the
    // message, so the row layout must contain all five views.
    target.tv_one_money = Utils.findRequiredViewAsType(source, R.id.tv_one_money, "field 'tv_one_money'", TextView.class);
    target.tv_one_jinbi = Utils.findRequiredViewAsType(source, R.id.tv_one_jinbi, "field 'tv_one_jinbi'", TextView.class);
    target.ll_money = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'll_money'", LinearLayout.class);
    target.tv_extra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tv_extra'", TextView.class);
    target.tv_tag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tv_tag'", TextView.class);
  }

  @Override
  public void unbind() {
    TopUpMoneyAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared before the fields, a second unbind throws rather than doing
    // nothing.
    this.target = null;

    target.tv_one_money = null;
    target.tv_one_jinbi = null;
    target.ll_money = null;
    target.tv_extra = null;
    target.tv_tag = null;
  }
}
