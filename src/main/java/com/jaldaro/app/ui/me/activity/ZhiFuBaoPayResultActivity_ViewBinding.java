/*
 * Connects ZhiFuBaoPayResultActivity's annotated field and click method to its views. The
 * constructor looks up tv_money, iv_back and tv_sure, and routes clicks on the last two through
 * debouncing listeners to onClick. unbind reverses this once, clearing the field and the
 * listeners.
 */
package com.jaldaro.app.ui.me.activity;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jaldaro.app.R;

public class ZhiFuBaoPayResultActivity_ViewBinding implements Unbinder {
  private ZhiFuBaoPayResultActivity target;

  private View view_iv_back;
  private View view_tv_sure;

  public ZhiFuBaoPayResultActivity_ViewBinding(ZhiFuBaoPayResultActivity target) {
    // Without a given source view, lookups run against the window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ZhiFuBaoPayResultActivity_ViewBinding(final ZhiFuBaoPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view_iv_back = view;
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
    ZhiFuBaoPayResultActivity target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;

    // Listeners are removed and references dropped, so the views no longer point back at the
    // activity.
    view_iv_back.setOnClickListener(null);
    view_iv_back = null;
    view_tv_sure.setOnClickListener(null);
    view_tv_sure = null;
  }
}
