/*
 * Wires AcountAddFragment's views. The three row layouts are looked up as required views, cast to
 * LinearLayout and stored in the fragment's fields; each gets a debouncing listener that forwards
 * to onClick. The three title TextViews are looked up by type. unbind reverses this once, clearing
 * the fragment's fields and the listeners, and a second call throws IllegalStateException.
 */
package com.jaldaro.app.ui.acountCard.Fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class AcountAddFragment_ViewBinding implements Unbinder {
  private AcountAddFragment target;

  /**
   * Kept so unbind can detach the click listeners after the fragment's own fields are nulled.
   */
  private View alipayLayoutView;
  private View bankLayoutView;
  private View wechatLayoutView;

  public AcountAddFragment_ViewBinding(final AcountAddFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the inflated layout, so the layout must
    // contain every bound id.
    view = Utils.findRequiredView(source, R.id.ll_add_zhifb, "field 'llAddAlipay' and method 'onClick'");
    target.llAddAlipay = Utils.castView(view, R.id.ll_add_zhifb, "field 'llAddAlipay'", LinearLayout.class);
    alipayLayoutView = view;
    // The debouncing listener passes the clicked view itself, which is the value onClick switches
    // on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_yinlian, "field 'llAddBank' and method 'onClick'");
    target.llAddBank = Utils.castView(view, R.id.ll_add_yinlian, "field 'llAddBank'", LinearLayout.class);
    bankLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_add_wechat, "field 'llAddWeChat' and method 'onClick'");
    target.llAddWeChat = Utils.castView(view, R.id.ll_add_wechat, "field 'llAddWeChat'", LinearLayout.class);
    wechatLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeChatTitle = Utils.findRequiredViewAsType(source, R.id.tv_wechat_title, "field 'tvWeChatTitle'", TextView.class);
    target.tvBankTitle = Utils.findRequiredViewAsType(source, R.id.tv_bank_title, "field 'tvBankTitle'", TextView.class);
    target.tvAlipayTitle = Utils.findRequiredViewAsType(source, R.id.tv_alipay_title, "field 'tvAlipayTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AcountAddFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind call fail the check above.
    this.target = null;

    target.llAddAlipay = null;
    target.llAddBank = null;
    target.llAddWeChat = null;
    target.tvWeChatTitle = null;
    target.tvBankTitle = null;
    target.tvAlipayTitle = null;

    alipayLayoutView.setOnClickListener(null);
    alipayLayoutView = null;
    bankLayoutView.setOnClickListener(null);
    bankLayoutView = null;
    wechatLayoutView.setOnClickListener(null);
    wechatLayoutView = null;
  }
}
