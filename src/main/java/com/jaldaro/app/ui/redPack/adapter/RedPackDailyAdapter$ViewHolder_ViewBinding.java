/*
 * Finds the six views of a daily-task row by resource id and stores them in the holder's fields
 * when constructed, then clears those fields in unbind. The holder's constructor triggers this
 * through ButterKnife.bind.
 */
package com.jaldaro.app.ui.redPack.adapter;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public class RedPackDailyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPackDailyAdapter.ViewHolder target;

  public RedPackDailyAdapter$ViewHolder_ViewBinding(RedPackDailyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the inflated row or the view is not of the given
    // class; the quoted field name is used in that error message.
    target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", CirImageView.class);
    target.mTvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'mTvText'", TextView.class);
    target.mTvReward = Utils.findRequiredViewAsType(source, R.id.tv_reward, "field 'mTvReward'", TextView.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'mProgress'", ProgressBar.class);
    target.mTvProgressNote = Utils.findRequiredViewAsType(source, R.id.tv_progress_note, "field 'mTvProgressNote'", TextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'mTvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    RedPackDailyAdapter.ViewHolder target = this.target;
    // Unbinding can happen only once, because the target reference is cleared before the fields
    // are nulled; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvImg = null;
    target.mTvText = null;
    target.mTvReward = null;
    target.mProgress = null;
    target.mTvProgressNote = null;
    target.mTvStatus = null;
  }
}
