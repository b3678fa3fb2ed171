/*
 * Binds the four view fields of IdentityHeadActivity to views found by id under the given root,
 * which by default is the window's decor view, and sets them back to null in unbind.
 * findRequiredViewAsType throws if an id is missing or its view has the wrong type.
 */
package com.jaldaro.app.ui.identity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class IdentityHeadActivity_ViewBinding implements Unbinder {
  private IdentityHeadActivity target;

  public IdentityHeadActivity_ViewBinding(IdentityHeadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IdentityHeadActivity_ViewBinding(IdentityHeadActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvToIdentHead = Utils.findRequiredViewAsType(source, R.id.tv_to_identity_head, "field 'tvToIdentHead'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvUndateHead = Utils.findRequiredViewAsType(source, R.id.tv_undate_head, "field 'tvUndateHead'", TextView.class);
  }

  @Override
  public void unbind() {
    IdentityHeadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind throw IllegalStateException instead
    // of running again.
    this.target = null;

    target.toolbar = null;
    target.tvToIdentHead = null;
    target.ivHead = null;
    target.tvUndateHead = null;
  }
}
