/*
 * ButterKnife binding that fills TreeRankViewHolder's rank number, round avatar, nick name and
 * wish count views by id, and nulls them on unbind.
 */
package com.jaldaro.app.adapter.tree;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;
import com.jaldaro.app.view.CirImageView;

public class TreeRankAdapter$TreeRankViewHolder_ViewBinding implements Unbinder {
  private TreeRankAdapter.TreeRankViewHolder target;

  public TreeRankAdapter$TreeRankViewHolder_ViewBinding(TreeRankAdapter.TreeRankViewHolder target,
      View source) {
    this.target = target;

    target.mTvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'mTvNum'", TextView.class);
    // The avatar is looked up as CirImageView, so the layout must use that class at iv_head or
    // binding throws.
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", CirImageView.class);
    target.mTvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nick_name, "field 'mTvNickName'", TextView.class);
    target.mTvWishCount = Utils.findRequiredViewAsType(source, R.id.tv_wish_count, "field 'mTvWishCount'", TextView.class);
  }

  @Override
  public void unbind() {
    TreeRankAdapter.TreeRankViewHolder target = this.target;
    // Throws if unbind already ran, since target is cleared on the first call and the fields
    // nulled after it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNum = null;
    target.mIvHead = null;
    target.mTvNickName = null;
    target.mTvWishCount = null;
  }
}
