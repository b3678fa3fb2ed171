/*
 * Fills FastFloatBoxView's wave and avatar fields from a source view by id, and clears them in
 * unbind.
 */
package com.jaldaro.app.ui.fastMatch;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;
import com.jaldaro.app.view.ExtendWaveView;

public class FastFloatBoxView_ViewBinding implements Unbinder {
  private FastFloatBoxView target;

  /**
   * Both ids must exist in the inflated layout with these types, or findRequiredViewAsType fails.
   */
  public FastFloatBoxView_ViewBinding(FastFloatBoxView target, View source) {
    this.target = target;

    target.waveView = Utils.findRequiredViewAsType(source, R.id.wave_view, "field 'waveView'", ExtendWaveView.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
  }

  @Override
  public void unbind() {
    FastFloatBoxView target = this.target;
    // Unbinding twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveView = null;
    target.mIvHead = null;
  }
}
