/*
 * ButterKnife binding that fills HistoryViewHolder's gift icon, gift name, cost and time views
 * from the item view by id, and clears them when unbound.
 */
package com.jaldaro.app.adapter.tree;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class TreeGiftHistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private TreeGiftHistoryAdapter.HistoryViewHolder target;

  public TreeGiftHistoryAdapter$HistoryViewHolder_ViewBinding(
      TreeGiftHistoryAdapter.HistoryViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or holds another view type; the quoted field name
    // goes into the error message.
    target.mIvGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'mIvGift'", ImageView.class);
    target.mTvGiftName = Utils.findRequiredViewAsType(source, R.id.tv_gift_name, "field 'mTvGiftName'", TextView.class);
    target.mTvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'mTvCost'", TextView.class);
    target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'mTvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TreeGiftHistoryAdapter.HistoryViewHolder target = this.target;
    // Only the first unbind succeeds; afterwards target is null and another call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvGift = null;
    target.mTvGiftName = null;
    target.mTvCost = null;
    target.mTvTime = null;
  }
}
