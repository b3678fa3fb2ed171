/*
 * Looks up MyRechargeTipDialog's four @BindView fields in the window's decor view and clears them
 * again in unbind. It attaches no click listeners, so the button's action comes only from the
 * dialog's setButtonListener.
 */
package com.jaldaro.app.dialog;

import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.jaldaro.app.R;

public class MyRechargeTipDialog_ViewBinding implements Unbinder {
  private MyRechargeTipDialog target;

  public MyRechargeTipDialog_ViewBinding(MyRechargeTipDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyRechargeTipDialog_ViewBinding(final MyRechargeTipDialog target, View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id. ivClose is typed as a plain View, so any view
    // type with the iv_close id fits.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvSure = Utils.findRequiredViewAsType(source, R.id.tv_sure, "field 'tvSure'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", View.class);
  }

  @Override
  public void unbind() {
    MyRechargeTipDialog target = this.target;
    // Unbinding twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvSure = null;
    target.ivClose = null;
  }
}
