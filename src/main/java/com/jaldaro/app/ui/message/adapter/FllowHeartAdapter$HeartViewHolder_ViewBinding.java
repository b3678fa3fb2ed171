/*
 * Copies the heart holder's circular head view out of the inflated item view into the holder when
 * constructed. It releases that reference again on unbind.
 */
package com.jaldaro.app.ui.message.adapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public class FllowHeartAdapter$HeartViewHolder_ViewBinding implements Unbinder {
  private FllowHeartAdapter.HeartViewHolder target;

  public FllowHeartAdapter$HeartViewHolder_ViewBinding(FllowHeartAdapter.HeartViewHolder target,
      View source) {
    this.target = target;

    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
  }

  @Override
  public void unbind() {
    FllowHeartAdapter.HeartViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call throws instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvHead = null;
  }
}
