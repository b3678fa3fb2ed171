/*
 * Binds MoonActionRuleDialog's tvContent and routes its iv_close clicks to the dialog's onClick;
 * unbind undoes both.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.jaldaro.app.R;

public class MoonActionRuleDialog_ViewBinding implements Unbinder {
  private MoonActionRuleDialog target;

  private View view_iv_close;

  public MoonActionRuleDialog_ViewBinding(MoonActionRuleDialog target) {
    // The one-argument form searches the dialog window's decor view, so the content view must
    // already be set when binding.
    this(target, target.getWindow().getDecorView());
  }

  public MoonActionRuleDialog_ViewBinding(final MoonActionRuleDialog target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is absent from the layout, naming the field or
    // method in the message.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view_iv_close = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MoonActionRuleDialog target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    view_iv_close.setOnClickListener(null);
    view_iv_close = null;
  }
}
