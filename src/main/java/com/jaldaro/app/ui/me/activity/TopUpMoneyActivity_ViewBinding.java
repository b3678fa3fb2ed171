/*
 * Binds seven views from a layout to fields of TopUpMoneyActivity using Butter Knife: a
 * constructor looks each one up by resource id and assigns it, and unbind() sets every one of
 * those fields back to null.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class TopUpMoneyActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind() runs, then becomes null to mark the bindings as
   * cleared.
   */
  private TopUpMoneyActivity target;

  public TopUpMoneyActivity_ViewBinding(TopUpMoneyActivity target) {
    // Searches the whole window decor view, so the activity's layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TopUpMoneyActivity_ViewBinding(TopUpMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, and names the field
    // in that error.
    target.tv_money_title = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tv_money_title'", TextView.class);
    target.tv_money_value = Utils.findRequiredViewAsType(source, R.id.tv_money_value, "field 'tv_money_value'", TextView.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.mRvPayType = Utils.findRequiredViewAsType(source, R.id.rv_pay_type, "field 'mRvPayType'", RecyclerView.class);
    target.tvAgreeMent = Utils.findRequiredViewAsType(source, R.id.tv_pay_agreement, "field 'tvAgreeMent'", TextView.class);
    target.alipayCoin = Utils.findRequiredViewAsType(source, R.id.alipay_coin, "field 'alipayCoin'", TextView.class);
  }

  @Override
  public void unbind() {
    TopUpMoneyActivity target = this.target;
    // A second unbind() call fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_money_title = null;
    target.tv_money_value = null;
    target.rv_list = null;
    target.iv_back = null;
    target.mRvPayType = null;
    target.tvAgreeMent = null;
    target.alipayCoin = null;
  }
}
