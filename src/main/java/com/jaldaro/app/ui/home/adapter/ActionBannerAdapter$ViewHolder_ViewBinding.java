/*
 * Binds the image view of an ActionBannerAdapter holder from its item view, and clears that
 * reference again when unbind is called.
 */
package com.jaldaro.app.ui.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class ActionBannerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActionBannerAdapter.ViewHolder target;

  public ActionBannerAdapter$ViewHolder_ViewBinding(ActionBannerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActionBannerAdapter.ViewHolder target = this.target;
    // A second unbind call throws, because the first one already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
  }
}
