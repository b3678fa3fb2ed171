/*
 * ButterKnife binding that fills PollViewHolder's two TextView fields from the item view by id and
 * clears them again on unbind.
 */
package com.jaldaro.app.adapter.tree;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jaldaro.app.R;

public class TreeAutoPollAdapter$PollViewHolder_ViewBinding implements Unbinder {
  private TreeAutoPollAdapter.PollViewHolder target;

  public TreeAutoPollAdapter$PollViewHolder_ViewBinding(TreeAutoPollAdapter.PollViewHolder target,
      View source) {
    this.target = target;

    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'mTvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    TreeAutoPollAdapter.PollViewHolder target = this.target;
    // Unbinding twice throws, since target is nulled on the first call; the fields are then nulled
    // so the holder drops its view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvContent = null;
  }
}
