/*
 * Finds the five views of a sign-in day cell by resource id and stores them in the holder's fields
 * when constructed, then clears those fields in unbind. The holder's constructor triggers this
 * through ButterKnife.bind.
 */
package com.jaldaro.app.ui.redPack.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class RedPackSignAdapter$SignViewHolder_ViewBinding implements Unbinder {
  private RedPackSignAdapter.SignViewHolder target;

  public RedPackSignAdapter$SignViewHolder_ViewBinding(RedPackSignAdapter.SignViewHolder target,
      View source) {
    this.target = target;

    // This lookup has no class check, because the field is declared as a plain View; the other
    // lookups throw if the view has the wrong class.
    target.mIvCheckTop = Utils.findRequiredView(source, R.id.iv_check_top, "field 'mIvCheckTop'");
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
    target.mClMain = Utils.findRequiredViewAsType(source, R.id.cl_main, "field 'mClMain'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RedPackSignAdapter.SignViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails at the null check above.
    this.target = null;

    target.mIvCheckTop = null;
    target.mTvNum = null;
    target.mIvGift = null;
    target.mTvGiftNum = null;
    target.mClMain = null;
  }
}
