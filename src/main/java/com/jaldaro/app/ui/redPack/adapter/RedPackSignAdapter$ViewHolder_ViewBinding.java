/*
 * Finds the six views of a reward day cell by resource id and stores them in the holder's fields
 * when constructed, then clears those fields in unbind. The holder's constructor triggers this
 * through ButterKnife.bind.
 */
package com.jaldaro.app.ui.redPack.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class RedPackSignAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RedPackSignAdapter.ViewHolder target;

  public RedPackSignAdapter$ViewHolder_ViewBinding(RedPackSignAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong class makes this throw, naming the field in the message.
    target.tips = Utils.findRequiredViewAsType(source, R.id.tips, "field 'tips'", TextView.class);
    target.mIvCheckTop = Utils.findRequiredViewAsType(source, R.id.iv_check_top, "field 'mIvCheckTop'", ImageView.class);
    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    target.mTvGiftNum = Utils.findRequiredViewAsType(source, R.id.tv_gift_num, "field 'mTvGiftNum'", TextView.class);
    // This view is used only for setting its alpha, so it is looked up without a type check.
    target.viewGift = Utils.findRequiredView(source, R.id.view_gift, "field 'viewGift'");
  }

  @Override
  public void unbind() {
    RedPackSignAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes a repeated unbind throw.
    this.target = null;

    target.tips = null;
    target.mIvCheckTop = null;
    target.mTvNum = null;
    target.mIvGift = null;
    target.mTvGiftNum = null;
    target.viewGift = null;
  }
}
