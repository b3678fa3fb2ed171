/*
 * ButterKnife binding that fills WinViewHolder's gift image, name, coin and count views from the
 * item view by id, and clears them on unbind.
 */
package com.jaldaro.app.adapter.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class TreeGiftAdapter$WinViewHolder_ViewBinding implements Unbinder {
  private TreeGiftAdapter.WinViewHolder target;

  public TreeGiftAdapter$WinViewHolder_ViewBinding(TreeGiftAdapter.WinViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, naming the
    // field in the message.
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvCoin = Utils.findRequiredViewAsType(source, R.id.tv_coin, "field 'mTvCoin'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  public void unbind() {
    TreeGiftAdapter.WinViewHolder target = this.target;
    // Unbinding again after target was cleared throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGift = null;
    target.mTvName = null;
    target.mTvCoin = null;
    target.tvNum = null;
  }
}
