/*
 * Wires AccountCardActivity to its layout. The constructor finds vp_main and stores it in vpMain,
 * and sends iv_back clicks to onClick through a DebouncingOnClickListener, which filters repeated
 * rapid clicks. The one-argument constructor searches the window's decor view. unbind drops these
 * references and the listener.
 */
package com.jaldaro.app.ui.acountCard.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.MyViewPager;

public class AccountCardActivity_ViewBinding implements Unbinder {
  private AccountCardActivity target;

  private View viewIvBack;

  public AccountCardActivity_ViewBinding(AccountCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AccountCardActivity_ViewBinding(final AccountCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not a MyViewPager, so a
    // layout change surfaces here and not as a later null.
    target.vpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'vpMain'", MyViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    AccountCardActivity target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpMain = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
