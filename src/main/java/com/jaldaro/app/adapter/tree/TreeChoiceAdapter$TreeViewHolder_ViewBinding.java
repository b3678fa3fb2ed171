/*
 * ButterKnife binding that fills TreeViewHolder's count and cost TextViews by id;
 * findRequiredViewAsType throws if either id is missing or holds another view type.
 */
package com.jaldaro.app.adapter.tree;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class TreeChoiceAdapter$TreeViewHolder_ViewBinding implements Unbinder {
  private TreeChoiceAdapter.TreeViewHolder target;

  public TreeChoiceAdapter$TreeViewHolder_ViewBinding(TreeChoiceAdapter.TreeViewHolder target,
      View source) {
    this.target = target;

    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
  }

  @Override
  public void unbind() {
    TreeChoiceAdapter.TreeViewHolder target = this.target;
    // A second unbind throws; after the first, both fields are nulled so the holder no longer
    // holds its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCount = null;
    target.tvCost = null;
  }
}
