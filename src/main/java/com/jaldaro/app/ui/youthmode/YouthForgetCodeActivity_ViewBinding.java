/*
 * Butter Knife view binding for the code screen: it finds the three required views by id and
 * assigns them to the activity's fields, and unbind sets those fields back to null.
 */
package com.jaldaro.app.ui.youthmode;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.VerCodeInputView;

public class YouthForgetCodeActivity_ViewBinding implements Unbinder {
  private YouthForgetCodeActivity target;

  public YouthForgetCodeActivity_ViewBinding(YouthForgetCodeActivity target) {
    // The default source is the window's decor view, so the activity's layout must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public YouthForgetCodeActivity_ViewBinding(YouthForgetCodeActivity target, View source) {
    this.target = target;

    target.viv_code = Utils.findRequiredViewAsType(source, R.id.viv_code, "field 'viv_code'", VerCodeInputView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
  }

  @Override
  public void unbind() {
    YouthForgetCodeActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viv_code = null;
    target.tv_phone = null;
    target.tv_time = null;
  }
}
