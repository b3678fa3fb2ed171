/*
 * Butter Knife view binding for the second-password screen: it assigns inputView and tvNext and
 * routes clicks on tv_next and iv_back to the activity's one onClick, which switches on the view
 * id. unbind clears the fields and detaches both listeners.
 */
package com.jaldaro.app.ui.youthmode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.VerCodeInputView;

public class YouthSecondPasswordActivity_ViewBinding implements Unbinder {
  private YouthSecondPasswordActivity target;

  private View tvNextView;

  private View ivBackView;

  public YouthSecondPasswordActivity_ViewBinding(YouthSecondPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YouthSecondPasswordActivity_ViewBinding(final YouthSecondPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // Every view is required; a missing id makes Utils throw while binding.
    target.inputView = Utils.findRequiredViewAsType(source, R.id.input_view, "field 'inputView'", VerCodeInputView.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    // DebouncingOnClickListener passes each click to onClick through doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // iv_back is bound only for its click; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    YouthSecondPasswordActivity target = this.target;
    // The target is cleared first, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputView = null;
    target.tvNext = null;

    // The views are kept in fields so their listeners can be detached here, which stops them from
    // holding the activity after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
