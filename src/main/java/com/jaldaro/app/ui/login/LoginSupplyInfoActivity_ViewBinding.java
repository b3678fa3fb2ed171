/*
 * Connects a LoginSupplyInfoActivity to its views. The two-argument constructor looks up the pager
 * and the title in the given root view and writes them into the activity's fields. It also sends
 * taps on the back button to the activity's onClick through a debouncing listener. unbind reverses
 * this once, clearing those fields and detaching the listener.
 */
package com.jaldaro.app.ui.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.NoScrollViewPager;

public class LoginSupplyInfoActivity_ViewBinding implements Unbinder {
  private LoginSupplyInfoActivity target;

  private View view2131296544;

  public LoginSupplyInfoActivity_ViewBinding(LoginSupplyInfoActivity target) {
    // With no explicit root, the lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LoginSupplyInfoActivity_ViewBinding(final LoginSupplyInfoActivity target, View source) {
    this.target = target;

    View view;
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", NoScrollViewPager.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131296544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginSupplyInfoActivity target = this.target;
    // Because the first call nulls target, a second unbind call throws, so each binding must be
    // unbound exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpContent = null;
    target.tvTitle = null;

    view2131296544.setOnClickListener(null);
    view2131296544 = null;
  }
}
